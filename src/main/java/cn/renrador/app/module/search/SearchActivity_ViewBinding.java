/*
 * Binds the search screen by looking up the toolbar, title, search field and button, tag layout,
 * list and progress animator and assigning them to the activity. Every edit of the search field is
 * routed to the activity's onTextChanged. The one-argument constructor binds against the window's
 * decor view, so the content view must be set first. unbind nulls the activity's fields and
 * detaches the watcher, and it throws if run twice.
 */
package cn.renrador.app.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131689720;
  private TextWatcher view2131689720TextWatcher;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onTextChanged'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    view2131689720 = view;
    // Only afterTextChanged forwards, and the other two callbacks stay empty, so the activity gets
    // one call per edit carrying the field's resulting text.
    view2131689720TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam hands the Editable on as the CharSequence that the activity's method takes.
        target.onTextChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onTextChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131689720TextWatcher);
    // These views get no listeners, so findRequiredViewAsType finds and type-checks each one in a
    // single step and nothing needs to be kept for unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.tagProgressView = Utils.findRequiredViewAsType(source, R.id.tag_progress_view, "field 'tagProgressView'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy because this.target has already been cleared.
    target.et_search = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.activitySearch = null;
    target.btn_search = null;
    target.tagFlowLayout = null;
    target.rlv = null;
    target.tagProgressView = null;

    ((TextView) view2131689720).removeTextChangedListener(view2131689720TextWatcher);
    view2131689720TextWatcher = null;
    view2131689720 = null;
  }
}
