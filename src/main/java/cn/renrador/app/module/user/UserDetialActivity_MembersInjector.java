/*
 * Fills UserDetialActivity's injected fields: the base class's user repository through
 * BaseActivity_MembersInjector, then presenter from its provider. Each injectMembers call asks the
 * providers again, so the provider's scope decides whether a presenter instance is shared.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetialActivity_MembersInjector implements MembersInjector<UserDetialActivity> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserDetialContract.Presenter> presenterProvider;

    public UserDetialActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<UserDetialContract.Presenter> presenterProvider) {
        // Checked only when assertions are enabled at runtime.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserDetialActivity> create(Provider<UserRepository> userRepositoryProvider, Provider<UserDetialContract.Presenter> presenterProvider) {
        return new UserDetialActivity_MembersInjector(userRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(UserDetialActivity instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only presenter and leaves the repository field untouched.
     */
    public static void injectPresenter(UserDetialActivity instance, Provider<UserDetialContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
