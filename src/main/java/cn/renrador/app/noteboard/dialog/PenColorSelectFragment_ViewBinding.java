/*
 * Binds six colour views in the fragment's layout to the fragment's single `onClick`, which tells
 * them apart by view id. The listeners are removed again in `unbind`. `unbind` may run only once.
 */
package cn.renrador.app.noteboard.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class PenColorSelectFragment_ViewBinding implements Unbinder {
  private PenColorSelectFragment target;

  private View viewColor1;

  private View viewColor2;

  private View viewColor3;

  private View viewColor4;

  private View viewColor5;

  private View viewColor6;

  @UiThread
  public PenColorSelectFragment_ViewBinding(final PenColorSelectFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from the layout, naming the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.color_1, "method 'onClick'");
    viewColor1 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current click has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_2, "method 'onClick'");
    viewColor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_3, "method 'onClick'");
    viewColor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_4, "method 'onClick'");
    viewColor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_5, "method 'onClick'");
    viewColor5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_6, "method 'onClick'");
    viewColor6 = view;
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
    PenColorSelectFragment target = this.target;
    // A second `unbind` throws, because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared first, so a failure below still marks the bindings as cleared.
    this.target = null;


    // Removing the listeners stops the views from holding a reference to the fragment.
    viewColor1.setOnClickListener(null);
    viewColor1 = null;
    viewColor2.setOnClickListener(null);
    viewColor2 = null;
    viewColor3.setOnClickListener(null);
    viewColor3 = null;
    viewColor4.setOnClickListener(null);
    viewColor4 = null;
    viewColor5.setOnClickListener(null);
    viewColor5 = null;
    viewColor6.setOnClickListener(null);
    viewColor6 = null;
  }
}
