/*
 * Binds the progress layout, the RecyclerView and the swipe-refresh layout of a
 * LocalVideoActivity, all of which must be present. Only if the root contains a list_item view are
 * its clicks sent to the activity's onClick. unbind clears the fields, and the listener when one
 * was set, and may run only once.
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

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  /**
   * Stays null when the root has no list_item view; unbind checks this.
   */
  private View viewListItem;

  @UiThread
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
    // Binds from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source) {
    this.target = target;

    View view;
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressLayout'", ProgressLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Unlike the lookups above, a plain findViewById does not throw: a missing view just leaves
    // the click unbound.
    view = source.findViewById(R.id.list_item);
    if (view != null) {
      viewListItem = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.rlv = null;
    target.swipeRefreshLayout = null;

    // The null check mirrors the optional lookup in the constructor.
    if (viewListItem != null) {
      viewListItem.setOnClickListener(null);
      viewListItem = null;
    }
  }
}
