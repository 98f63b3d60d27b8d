/*
 * Binds the eraser dialog's three buttons. Each one is looked up in the source view, stored in a
 * field of the dialog and routed through a debouncing listener to the dialog's single onClick,
 * which has to tell them apart by the view it receives. The binding keeps its own reference to
 * each button so that unbind can detach the listeners later. Unbind may run once, and afterwards
 * the dialog's button fields are null.
 */
package cn.renrador.app.module.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class EraserDialog_ViewBinding implements Unbinder {
  private EraserDialog target;

  private View view2131690301;

  private View view2131690302;

  private View view2131690303;

  @UiThread
  public EraserDialog_ViewBinding(final EraserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and the method when the
    // layout has no such id, so a missing id fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.btn_clean_path, "field 'btnCleanPath' and method 'onClick'");
    target.btnCleanPath = Utils.castView(view, R.id.btn_clean_path, "field 'btnCleanPath'", TextView.class);
    view2131690301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean_img, "field 'btnCleanImg' and method 'onClick'");
    target.btnCleanImg = Utils.castView(view, R.id.btn_clean_img, "field 'btnCleanImg'", TextView.class);
    view2131690302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean_all, "field 'btnCleanAll' and method 'onClick'");
    target.btnCleanAll = Utils.castView(view, R.id.btn_clean_all, "field 'btnCleanAll'", TextView.class);
    view2131690303 = view;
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
    EraserDialog target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCleanPath = null;
    target.btnCleanImg = null;
    target.btnCleanAll = null;

    view2131690301.setOnClickListener(null);
    view2131690301 = null;
    view2131690302.setOnClickListener(null);
    view2131690302 = null;
    view2131690303.setOnClickListener(null);
    view2131690303 = null;
  }
}
