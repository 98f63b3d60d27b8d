/*
 * Fills a RecordNoteActivity's injected fields from one Provider per dependency. create or the
 * constructor stores the eight providers, and each injectMembers call pulls a value from every one
 * of them. Fields declared in the base activity classes are set first through their own injectors,
 * followed by the note presenter, pen service, DAO session and this activity's own fields. The
 * static inject methods each set a single field, for injecting one dependency without the others.
 */
package cn.renrador.app.noteboard;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.base.BasePenServiceActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.model.entity.SettingEntity;
import cn.renrador.pen.RenraDorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordNoteActivity_MembersInjector implements MembersInjector<RecordNoteActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<BaseNoteContract.Presenter> mNotePresenterProvider;
  private final Provider<RenraDorService> renraDorServiceProvider;
  private final Provider<NoteHistoryAdapter> noteHistoryAdapterProvider;
  private final Provider<SettingEntity> settingEntityProvider;
  private final Provider<RecordNoteContract.Presenter> mRecordPresenterProvider;
  private final Provider<LinearLayoutManager> noteHistoryManagerProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * fails later at get().
   */
  public RecordNoteActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BaseNoteContract.Presenter> mNotePresenterProvider,
      Provider<RenraDorService> renraDorServiceProvider,
      Provider<NoteHistoryAdapter> noteHistoryAdapterProvider,
      Provider<SettingEntity> settingEntityProvider,
      Provider<RecordNoteContract.Presenter> mRecordPresenterProvider,
      Provider<LinearLayoutManager> noteHistoryManagerProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert mNotePresenterProvider != null;
    this.mNotePresenterProvider = mNotePresenterProvider;
    assert renraDorServiceProvider != null;
    this.renraDorServiceProvider = renraDorServiceProvider;
    assert noteHistoryAdapterProvider != null;
    this.noteHistoryAdapterProvider = noteHistoryAdapterProvider;
    assert settingEntityProvider != null;
    this.settingEntityProvider = settingEntityProvider;
    assert mRecordPresenterProvider != null;
    this.mRecordPresenterProvider = mRecordPresenterProvider;
    assert noteHistoryManagerProvider != null;
    this.noteHistoryManagerProvider = noteHistoryManagerProvider;
  }

  /**
   * Static factory that forwards the providers unchanged and in the same order as the constructor.
   */
  public static MembersInjector<RecordNoteActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BaseNoteContract.Presenter> mNotePresenterProvider,
      Provider<RenraDorService> renraDorServiceProvider,
      Provider<NoteHistoryAdapter> noteHistoryAdapterProvider,
      Provider<SettingEntity> settingEntityProvider,
      Provider<RecordNoteContract.Presenter> mRecordPresenterProvider,
      Provider<LinearLayoutManager> noteHistoryManagerProvider) {
    return new RecordNoteActivity_MembersInjector(
        userRepositoryProvider,
        daoSessionProvider,
        mNotePresenterProvider,
        renraDorServiceProvider,
        noteHistoryAdapterProvider,
        settingEntityProvider,
        mRecordPresenterProvider,
        noteHistoryManagerProvider);
  }

  @Override
  public void injectMembers(RecordNoteActivity instance) {
    // A null activity fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields are assigned.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    BasePenServiceActivity_MembersInjector.injectDaoSession(instance, daoSessionProvider);
    // get() returns whatever the binding supplies, either a new or a scoped instance; this
    // injector keeps no copy of it.
    instance.mNotePresenter = mNotePresenterProvider.get();
    instance.renraDorService = renraDorServiceProvider.get();
    instance.daoSession = daoSessionProvider.get();
    instance.noteHistoryAdapter = noteHistoryAdapterProvider.get();
    instance.settingEntity = settingEntityProvider.get();
    instance.mRecordPresenter = mRecordPresenterProvider.get();
    instance.noteHistoryManager = noteHistoryManagerProvider.get();
  }

  /**
   * Sets only the history adapter, pulling a value from the provider at call time.
   */
  public static void injectNoteHistoryAdapter(
      RecordNoteActivity instance, Provider<NoteHistoryAdapter> noteHistoryAdapterProvider) {
    instance.noteHistoryAdapter = noteHistoryAdapterProvider.get();
  }

  public static void injectSettingEntity(
      RecordNoteActivity instance, Provider<SettingEntity> settingEntityProvider) {
    instance.settingEntity = settingEntityProvider.get();
  }

  public static void injectMRecordPresenter(
      RecordNoteActivity instance,
      Provider<RecordNoteContract.Presenter> mRecordPresenterProvider) {
    instance.mRecordPresenter = mRecordPresenterProvider.get();
  }

  public static void injectNoteHistoryManager(
      RecordNoteActivity instance, Provider<LinearLayoutManager> noteHistoryManagerProvider) {
    instance.noteHistoryManager = noteHistoryManagerProvider.get();
  }
}
