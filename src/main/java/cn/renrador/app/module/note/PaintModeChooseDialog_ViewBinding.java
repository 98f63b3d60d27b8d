/*
 * Routes clicks on the pen, pressure-pen and finger buttons to the dialog's shared onClick through
 * debouncing listeners. It keeps each button so that unbind can remove its listener. Nothing is
 * assigned to the dialog, and unbind throws if it is called a second time.
 */
package cn.renrador.app.module.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class PaintModeChooseDialog_ViewBinding implements Unbinder {
  private PaintModeChooseDialog target;

  private View view2131690321;

  private View view2131690322;

  private View view2131690323;

  @UiThread
  public PaintModeChooseDialog_ViewBinding(final PaintModeChooseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pen, "method 'onClick'");
    view2131690321 = view;
    // The debouncing listener drops further clicks on debounced views until the main thread has
    // finished with the current one, so quick taps on two modes do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pen_pressure, "method 'onClick'");
    view2131690322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finger, "method 'onClick'");
    view2131690323 = view;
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
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131690321.setOnClickListener(null);
    view2131690321 = null;
    view2131690322.setOnClickListener(null);
    view2131690322 = null;
    view2131690323.setOnClickListener(null);
    view2131690323 = null;
  }
}
