/*
 * Exposes RecordNoteModule.provideHistoryNoteAdapter as a Dagger Factory. Each get() calls the
 * module method again, which builds a new NoteHistoryAdapter.
 */
package cn.renrador.app.noteboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordNoteModule_ProvideHistoryNoteAdapterFactory
        implements Factory<NoteHistoryAdapter> {
    private final RecordNoteModule module;

    public RecordNoteModule_ProvideHistoryNoteAdapterFactory(RecordNoteModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NoteHistoryAdapter get() {
        // The provider method is not marked nullable, so a null adapter is turned into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideHistoryNoteAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoteHistoryAdapter> create(RecordNoteModule module) {
        return new RecordNoteModule_ProvideHistoryNoteAdapterFactory(module);
    }
}
