/*
 * Binds CommentActivity's input, send button, list, swipe refresh, progress layout and va from a
 * view tree, and routes each text change in the input to the activity's onTextChanged. The input
 * view and its TextWatcher are both kept in fields, because unbind must remove that same watcher
 * instance. The one-argument constructor reads the decor view, so the content view must already be
 * set. unbind can run once only.
 */
package cn.renrador.app.module.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.ProgressLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View view2131689690;
  private TextWatcher view2131689690TextWatcher;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception if et_content is missing or is not an
    // AppCompatEditText.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'onTextChanged'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    view2131689690 = view;
    view2131689690TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards anything, so the activity hears each edit once, after the
        // edit is applied. castParam casts the Editable to the CharSequence the handler takes, and
        // its arguments name the methods for the error message if the cast fails.
        target.onTextChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onTextChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131689690TextWatcher);
    target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressLayout'", ProgressLayout.class);
    target.va = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'va'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the clean-up.
    this.target = null;

    // The fields are cleared first. The watcher is then removed with the same instance that was
    // added, so later edits no longer reach the activity.
    target.et_content = null;
    target.iv_send = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressLayout = null;
    target.va = null;

    ((TextView) view2131689690).removeTextChangedListener(view2131689690TextWatcher);
    view2131689690TextWatcher = null;
    view2131689690 = null;
  }
}
