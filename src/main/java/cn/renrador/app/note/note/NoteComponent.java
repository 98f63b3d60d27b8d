/*
 * Declares NoteActivity's Dagger component, scoped per activity, drawing on BaseNoteModule and on
 * what BaseActivityComponent exposes.
 */
package cn.renrador.app.note.note;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.noteboard.BaseNoteModule;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class, modules = BaseNoteModule.class)
public interface NoteComponent {
    void inject(NoteActivity activity);
}
