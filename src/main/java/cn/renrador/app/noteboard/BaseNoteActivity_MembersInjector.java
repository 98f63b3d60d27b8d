/*
 * Fills a BaseNoteActivity's injected fields from four providers. `create` builds the injector.
 * `injectMembers` fills the base activities' fields through their own injectors and then sets this
 * class's presenter, pen service and DaoSession. The static single-field methods set one field
 * each.
 */
package cn.renrador.app.noteboard;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.base.BasePenServiceActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNoteActivity_MembersInjector implements MembersInjector<BaseNoteActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<BaseNoteContract.Presenter> mNotePresenterProvider;
  private final Provider<RenraDorService> renraDorServiceProvider;

  public BaseNoteActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BaseNoteContract.Presenter> mNotePresenterProvider,
      Provider<RenraDorService> renraDorServiceProvider) {
    // Asserts run only with assertions enabled, so a null provider is otherwise caught only at
    // `get()`.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert mNotePresenterProvider != null;
    this.mNotePresenterProvider = mNotePresenterProvider;
    assert renraDorServiceProvider != null;
    this.renraDorServiceProvider = renraDorServiceProvider;
  }

  public static MembersInjector<BaseNoteActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BaseNoteContract.Presenter> mNotePresenterProvider,
      Provider<RenraDorService> renraDorServiceProvider) {
    return new BaseNoteActivity_MembersInjector(
        userRepositoryProvider, daoSessionProvider, mNotePresenterProvider, renraDorServiceProvider);
  }

  @Override
  public void injectMembers(BaseNoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base classes are filled first, from the user repository up to the pen-service layer.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePenServiceActivity_MembersInjector.injectDaoSession(instance, daoSessionProvider);
    instance.mNotePresenter = mNotePresenterProvider.get();
    instance.renraDorService = renraDorServiceProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that inject field by field.
   */
  public static void injectMNotePresenter(
      BaseNoteActivity instance, Provider<BaseNoteContract.Presenter> mNotePresenterProvider) {
    instance.mNotePresenter = mNotePresenterProvider.get();
  }

  public static void injectRenraDorService(
      BaseNoteActivity instance, Provider<RenraDorService> renraDorServiceProvider) {
    instance.renraDorService = renraDorServiceProvider.get();
  }

  /**
   * Sets only this class's own `daoSession`, not the base class's.
   */
  public static void injectDaoSession(
      BaseNoteActivity instance, Provider<DaoSession> daoSessionProvider) {
    instance.daoSession = daoSessionProvider.get();
  }
}
