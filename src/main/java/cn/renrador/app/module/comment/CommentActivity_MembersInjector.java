/*
 * Fills the injectable fields of CommentActivity from four providers. The user repository goes
 * through the BaseActivity injector; the presenter, layout manager and adapter are written
 * straight into the activity's package-visible fields. The DaggerCommentComponent calls create
 * once and then calls injectMembers for each activity it injects.
 */
package cn.renrador.app.module.comment;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CommentActivity_MembersInjector
        implements MembersInjector<CommentActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommentPresenter> presenterProvider;

    private final Provider<LinearLayoutManager> layoutManagerProvider;

    private final Provider<CommentAdapter> adapterProvider;

    /**
     * Each provider is checked with assert, which only fails when assertions are enabled.
     * Otherwise a null provider shows up only later, at injection time.
     */
    public CommentActivity_MembersInjector(
            Provider<UserRepository> userRepositoryProvider,
            Provider<CommentPresenter> presenterProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<CommentAdapter> adapterProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<CommentActivity> create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<CommentPresenter> presenterProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<CommentAdapter> adapterProvider) {
        return new CommentActivity_MembersInjector(
                userRepositoryProvider,
                presenterProvider,
                layoutManagerProvider,
                adapterProvider);
    }

    /**
     * A null activity is refused at once with NullPointerException. The parent class's field is
     * filled before the subclass fields.
     */
    @Override
    public void injectMembers(CommentActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectUserRepository(
                instance, userRepositoryProvider);
        // Each get goes to the provider again. Whether the same instance comes back depends on the
        // provider, for example a DoubleCheck wrapper in the component.
        instance.presenter = presenterProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.adapter = adapterProvider.get();
    }

    /**
     * These static helpers inject a single field, reading the provider once per call.
     */
    public static void injectPresenter(
            CommentActivity instance, Provider<CommentPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectLayoutManager(
            CommentActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
        instance.layoutManager = layoutManagerProvider.get();
    }

    public static void injectAdapter(
            CommentActivity instance, Provider<CommentAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
