/*
 * Binds ServerVideoActivity's four view fields by ID and routes retry-button clicks to onReTry
 * through a DebouncingOnClickListener. The one-argument constructor searches from the window's
 * decor view, so the content view must be set before binding. unbind nulls the fields, detaches
 * the click listener and may be called only once.
 */
package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.ProgressLayout;

public class ServerVideoActivity_ViewBinding implements Unbinder {
  private ServerVideoActivity target;

  /**
   * Holds the retry button so that unbind can remove its listener.
   */
  private View view2131689947;

  @UiThread
  public ServerVideoActivity_ViewBinding(ServerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerVideoActivity_ViewBinding(final ServerVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has another type. The quoted text names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.my_video_progress_view, "field 'progressLayout'", ProgressLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A single view serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onReTry'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    view2131689947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReTry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerVideoActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressLayout = null;
    target.swipeRefreshLayout = null;
    target.btnRetry = null;

    // Detaching the listener stops the button from holding on to the activity through onReTry.
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
  }
}
