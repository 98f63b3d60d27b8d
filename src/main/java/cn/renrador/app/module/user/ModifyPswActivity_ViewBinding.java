/*
 * Connects ModifyPswActivity's annotated fields to views in its layout and routes clicks on the
 * commit button to the activity's onClick. The constructor looks up every view by id and keeps the
 * button so its listener can be removed later. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package cn.renrador.app.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  private ModifyPswActivity target;

  private View commitModifyButView;

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails during binding
    // rather than leaving a null field.
    target.input_oldPWord = Utils.findRequiredViewAsType(source, R.id.input_oldPWord, "field 'input_oldPWord'", TextInputLayout.class);
    target.oldPWord = Utils.findRequiredViewAsType(source, R.id.oldPWord, "field 'oldPWord'", EditText.class);
    target.input_newPWord = Utils.findRequiredViewAsType(source, R.id.input_newPWord, "field 'input_newPWord'", TextInputLayout.class);
    target.newPWord = Utils.findRequiredViewAsType(source, R.id.newPWord, "field 'newPWord'", EditText.class);
    target.input_checkNewPWord = Utils.findRequiredViewAsType(source, R.id.input_checkNewPWord, "field 'input_checkNewPWord'", TextInputLayout.class);
    target.checkNewPWord = Utils.findRequiredViewAsType(source, R.id.checkNewPWord, "field 'checkNewPWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitModifyBut, "field 'commitModifyBut' and method 'onClick'");
    target.commitModifyBut = Utils.castView(view, R.id.commitModifyBut, "field 'commitModifyBut'", Button.class);
    // The button is kept apart from the field so unbind can detach its listener after the field
    // has been cleared.
    commitModifyButView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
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
    ModifyPswActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_oldPWord = null;
    target.oldPWord = null;
    target.input_newPWord = null;
    target.newPWord = null;
    target.input_checkNewPWord = null;
    target.checkNewPWord = null;
    target.commitModifyBut = null;

    // Detaching the listener stops later clicks from calling into the unbound activity.
    commitModifyButView.setOnClickListener(null);
    commitModifyButView = null;
  }
}
