/*
 * Binds the progress layout, the list and the swipe-to-refresh view of a LocalDocumentActivity
 * from a root view, and makes a click on the progress layout call onReTry. The one-argument
 * constructor binds from the window's decor view, so it must run after the content view is set.
 * unbind clears the fields and the listener and may be called only once.
 */
package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.ProgressLayout;

/**
 * ButterKnife binding of a LocalDocumentActivity: its views and the retry click.
 */
public class LocalDocumentActivity_ViewBinding implements Unbinder {
  private LocalDocumentActivity target;

  /**
   * The progress layout, kept in view2131689700 so that unbind can detach its click listener.
   */
  private View view2131689700;

  @UiThread
  public LocalDocumentActivity_ViewBinding(LocalDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalDocumentActivity_ViewBinding(final LocalDocumentActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up untyped first and then
    // cast; a missing view or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.local_res_progress, "field 'progressLayout' and method 'onReTry'");
    target.progressLayout = Utils.castView(view, R.id.local_res_progress, "field 'progressLayout'", ProgressLayout.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReTry();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDocumentActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.recyclerview = null;
    target.swipRefresh = null;

    // Detaching the listener stops the progress layout from keeping the activity reachable after
    // unbind.
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
  }
}
