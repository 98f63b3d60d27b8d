/*
 * Binds a CreateNoteDialog's name field and its four buttons from a given root view, and sends
 * every button's click to the dialog's onClick. The constructor writes the views into the dialog's
 * fields and keeps each clickable view in a field of its own. This lets unbind, which may run only
 * once and only after construction, detach every listener and drop every reference.
 */
package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class CreateNoteDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the bindings as cleared.
   */
  private CreateNoteDialog target;

  /**
   * Held only so that unbind can remove this view's click listener; the other three view fields
   * serve the same purpose.
   */
  private View viewCreateCancle;

  private View viewCreatNewNote;

  private View viewCibtnP;

  private View viewCibtnL;

  @UiThread
  public CreateNoteDialog_ViewBinding(final CreateNoteDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the view is missing or has the wrong type, so
    // a layout change shows up at bind time rather than as a later null.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_cancle, "field 'createCancle' and method 'onClick'");
    target.createCancle = Utils.castView(view, R.id.create_cancle, "field 'createCancle'", Button.class);
    viewCreateCancle = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been let through on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creat_new_note, "field 'creatNewNote' and method 'onClick'");
    target.creatNewNote = Utils.castView(view, R.id.creat_new_note, "field 'creatNewNote'", Button.class);
    viewCreatNewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cibtn_p, "field 'cibtn_p' and method 'onClick'");
    target.cibtn_p = Utils.castView(view, R.id.cibtn_p, "field 'cibtn_p'", CheckableImageButton.class);
    viewCibtnP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cibtn_l, "field 'cibtn_l' and method 'onClick'");
    target.cibtn_l = Utils.castView(view, R.id.cibtn_l, "field 'cibtn_l'", CheckableImageButton.class);
    viewCibtnL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNoteDialog target = this.target;
    // A second unbind fails here instead of silently clearing the dialog's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createCancle = null;
    target.creatNewNote = null;
    target.et_name = null;
    target.cibtn_p = null;
    target.cibtn_l = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    viewCreateCancle.setOnClickListener(null);
    viewCreateCancle = null;
    viewCreatNewNote.setOnClickListener(null);
    viewCreatNewNote = null;
    viewCibtnP.setOnClickListener(null);
    viewCibtnP = null;
    viewCibtnL.setOnClickListener(null);
    viewCibtnL = null;
  }
}
