/*
 * Wires the six insert and import buttons of the insert dialog to the dialog's one onClick, each
 * behind a debouncing listener, without storing the buttons in the dialog itself. The binding
 * holds each button in its own field only so that unbind can clear its listener again. Calling
 * unbind twice throws, and the dialog's onClick has to branch on the id of the view it is passed.
 */
package cn.renrador.app.module.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class InsertDialog_ViewBinding implements Unbinder {
  private InsertDialog target;

  private View view2131690311;

  private View view2131690312;

  private View view2131690313;

  private View view2131690314;

  private View view2131690315;

  private View view2131690316;

  @UiThread
  public InsertDialog_ViewBinding(final InsertDialog target, View source) {
    this.target = target;

    View view;
    // Only a click handler is bound here, so the description names just the method; a missing id
    // still throws when the binding is built.
    view = Utils.findRequiredView(source, R.id.btn_insert_page, "method 'onClick'");
    view2131690311 = view;
    // All six listeners forward to the same target method, so the dialog learns which button was
    // tapped only from the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insert_photo, "method 'onClick'");
    view2131690312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insert_video, "method 'onClick'");
    view2131690313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_import_word, "method 'onClick'");
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_import_ppt, "method 'onClick'");
    view2131690315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_import_pdf, "method 'onClick'");
    view2131690316 = view;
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
    // There are no dialog fields to null here, so only the target reference and the six listeners
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131690311.setOnClickListener(null);
    view2131690311 = null;
    view2131690312.setOnClickListener(null);
    view2131690312 = null;
    view2131690313.setOnClickListener(null);
    view2131690313 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690315.setOnClickListener(null);
    view2131690315 = null;
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
  }
}
