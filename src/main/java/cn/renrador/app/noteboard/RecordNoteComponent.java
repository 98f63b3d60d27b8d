/*
 * Per-activity Dagger component that combines the base activity component with the note and record
 * modules; it injects RecordNoteActivity and exposes its presenters, history adapter and settings.
 */
package cn.renrador.app.noteboard;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.model.entity.SettingEntity;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class, modules = {BaseNoteModule.class, RecordNoteModule.class})
public interface RecordNoteComponent {
    void inject(RecordNoteActivity activity);

    BaseNoteContract.Presenter getNoteActivityPresenter();

    RecordNoteContract.Presenter getRecordActivityPresenter();

    NoteHistoryAdapter provideHistoryNoteAdapter();

    SettingEntity getSettingEntity();


}
