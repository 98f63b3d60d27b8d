/*
 * Binds the fragment's `valueText` field and routes the left and right buttons to its `onClick`,
 * which tells them apart by view id. `unbind` reverses both steps and may run only once.
 */
package cn.renrador.app.noteboard.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class PenWeightSelectFragment_ViewBinding implements Unbinder {
  private PenWeightSelectFragment target;

  private View viewLeftBut;

  private View viewRightBut;

  @UiThread
  public PenWeightSelectFragment_ViewBinding(final PenWeightSelectFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView.
    target.valueText = Utils.findRequiredViewAsType(source, R.id.valueText, "field 'valueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftBut, "method 'onClick'");
    viewLeftBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBut, "method 'onClick'");
    viewRightBut = view;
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
    PenWeightSelectFragment target = this.target;
    // A second `unbind` throws, because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's field so it no longer points at the view after unbinding.
    target.valueText = null;

    viewLeftBut.setOnClickListener(null);
    viewLeftBut = null;
    viewRightBut.setOnClickListener(null);
    viewRightBut = null;
  }
}
