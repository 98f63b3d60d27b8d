/*
 * Connects the four buttons of a LocalVideoDialog to its one onClicked handler, which tells them
 * apart by the view it receives. The constructor finds each button in source by id, keeps it and
 * gives it a debouncing listener. unbind() clears target and then removes every listener and view,
 * and can run only once.
 */
package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class LocalVideoDialog_ViewBinding implements Unbinder {
  private LocalVideoDialog target;

  private View viewBtnPublish;

  private View viewBtnEdit;

  private View viewBtnSelect;

  private View viewBtnShare;

  @UiThread
  public LocalVideoDialog_ViewBinding(final LocalVideoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, and the text names what
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClicked'");
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClicked'");
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onClicked'");
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoDialog target = this.target;
    // A second unbind() fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their hold on target, so the buttons no longer keep the dialog
    // alive.
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
