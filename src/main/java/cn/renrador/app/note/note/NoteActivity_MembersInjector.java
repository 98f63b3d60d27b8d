/*
 * Fills the injectable fields NoteActivity inherits, one class level at a time, from four
 * Providers given at creation. injectMembers calls the static helpers of BaseActivity,
 * BasePenServiceActivity and BaseNoteActivity in that order, base class first. The DAO session
 * provider is used twice: once for BasePenServiceActivity's field and once for BaseNoteActivity's.
 */
package cn.renrador.app.note.note;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.base.BasePenServiceActivity_MembersInjector;
import cn.renrador.app.noteboard.BaseNoteActivity_MembersInjector;
import cn.renrador.app.noteboard.BaseNoteContract;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteActivity_MembersInjector implements MembersInjector<NoteActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<BaseNoteContract.Presenter> mNotePresenterProvider;
  private final Provider<RenraDorService> renraDorServiceProvider;

  public NoteActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BaseNoteContract.Presenter> mNotePresenterProvider,
      Provider<RenraDorService> renraDorServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert mNotePresenterProvider != null;
    this.mNotePresenterProvider = mNotePresenterProvider;
    assert renraDorServiceProvider != null;
    this.renraDorServiceProvider = renraDorServiceProvider;
  }

  public static MembersInjector<NoteActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BaseNoteContract.Presenter> mNotePresenterProvider,
      Provider<RenraDorService> renraDorServiceProvider) {
    return new NoteActivity_MembersInjector(
        userRepositoryProvider, daoSessionProvider, mNotePresenterProvider, renraDorServiceProvider);
  }

  @Override
  public void injectMembers(NoteActivity instance) {
    // A null activity is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePenServiceActivity_MembersInjector.injectDaoSession(instance, daoSessionProvider);
    BaseNoteActivity_MembersInjector.injectMNotePresenter(instance, mNotePresenterProvider);
    BaseNoteActivity_MembersInjector.injectRenraDorService(instance, renraDorServiceProvider);
    // Second use of daoSessionProvider, this time for BaseNoteActivity's own DAO session field.
    BaseNoteActivity_MembersInjector.injectDaoSession(instance, daoSessionProvider);
  }
}
