/*
 * Binds the five views RecordNoteActivity needs by id, after the base class has bound its own.
 * unbind clears them before the base bindings, so the activity keeps no view references. Every
 * lookup is required, so a layout missing one of these ids throws during binding.
 */
package cn.renrador.app.noteboard;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.NoteBottomBar;
import cn.renrador.app.widget.NoteHistoryView;
import cn.renrador.app.widget.NoteToolView;

public class RecordNoteActivity_ViewBinding extends BaseNoteActivity_ViewBinding {
  private RecordNoteActivity target;

  @UiThread
  public RecordNoteActivity_ViewBinding(RecordNoteActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordNoteActivity_ViewBinding(RecordNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.noteToolView = Utils.findRequiredViewAsType(source, R.id.noteToolView, "field 'noteToolView'", NoteToolView.class);
    target.noteBottomBar = Utils.findRequiredViewAsType(source, R.id.noteBottomBar, "field 'noteBottomBar'", NoteBottomBar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.noteHistoryView = Utils.findRequiredViewAsType(source, R.id.noteHistoryView, "field 'noteHistoryView'", NoteHistoryView.class);
    target.drawerNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'drawerNavigation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordNoteActivity target = this.target;
    // A second unbind throws instead of clearing twice. The target reference is dropped first,
    // then this class's fields, then the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteToolView = null;
    target.noteBottomBar = null;
    target.drawerLayout = null;
    target.noteHistoryView = null;
    target.drawerNavigation = null;

    super.unbind();
  }
}
