/*
 * Exposes RecordNoteModule.providePresenter as a Dagger Factory. On every get() the DaoSession is
 * first pulled from its own Provider, then handed to the module, which builds a new presenter each
 * time.
 */
package cn.renrador.app.noteboard;

import cn.renrador.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordNoteModule_ProvidePresenterFactory
        implements Factory<RecordNoteContract.Presenter> {
    private final RecordNoteModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public RecordNoteModule_ProvidePresenterFactory(
            RecordNoteModule module, Provider<DaoSession> daoSessionProvider) {
        // Java asserts run only when assertions are enabled at runtime; otherwise null arguments
        // are not rejected at construction.
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public RecordNoteContract.Presenter get() {
        // The session is resolved before the module is called. A null presenter becomes a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(daoSessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordNoteContract.Presenter> create(
            RecordNoteModule module, Provider<DaoSession> daoSessionProvider) {
        return new RecordNoteModule_ProvidePresenterFactory(module, daoSessionProvider);
    }
}
