/*
 * Binds TabClassFragment's views and click handlers to a root view and clears them again. The
 * constructor looks up each required view by id, casts it to its field's type and assigns it. It
 * also attaches debouncing click listeners that call search() and onReTry(). unbind nulls the
 * target's view fields and detaches both listeners, and it can run only once.
 */
package cn.renrador.app.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.ProgressLayout;

public class TabClassFragment_ViewBinding implements Unbinder {
  private TabClassFragment target;

  /**
   * These two fields keep the clicked views only so unbind can remove their listeners.
   */
  private View view2131689947;

  private View view2131690059;

  @UiThread
  public TabClassFragment_ViewBinding(final TabClassFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the id is missing or the view has
    // the wrong type.
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.recyclerviewTags, "field 'recyclerViewTags'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.tag_progress_view, "field 'progressLayout'", ProgressLayout.class);
    // iv_search is both a bound field and a click source, so it is found once, cast separately and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'search'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131690059 = view;
    // A debouncing listener ignores rapid repeat clicks, so one tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onReTry'");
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
    TabClassFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTags = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.progressLayout = null;
    target.iv_search = null;
    target.tv_title = null;

    // Detaching the listeners drops their references to the fragment held by the views.
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
  }
}
