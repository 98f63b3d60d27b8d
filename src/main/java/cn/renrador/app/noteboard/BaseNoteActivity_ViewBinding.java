/*
 * Connects BaseNoteActivity's whiteboard, progress layout and retry button to views under a root
 * view. It also routes retry-button clicks through a debouncing listener to target.onClick. unbind
 * may be called once: it nulls those fields and detaches the listener.
 */
package cn.renrador.app.noteboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.views.widget.WhiteBoardView;

public class BaseNoteActivity_ViewBinding implements Unbinder {
  private BaseNoteActivity target;

  private View view2131689947;

  @UiThread
  public BaseNoteActivity_ViewBinding(BaseNoteActivity target) {
    // The decor view is the lookup root, so this only works after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseNoteActivity_ViewBinding(final BaseNoteActivity target, View source) {
    this.target = target;

    View view;
    target.whiteBoardView = Utils.findRequiredViewAsType(source, R.id.whiteBoardView, "field 'whiteBoardView'", WhiteBoardView.class);
    target.noteProgressView = Utils.findRequiredViewAsType(source, R.id.noteProgressView, "field 'noteProgressView'", ProgressLayout.class);
    // The retry view is both a field and a click source, so it is found once, cast to Button for
    // the field, and the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'retryBut' and method 'onClick'");
    target.retryBut = Utils.castView(view, R.id.btn_retry, "field 'retryBut'", Button.class);
    view2131689947 = view;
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
    BaseNoteActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whiteBoardView = null;
    target.noteProgressView = null;
    target.retryBut = null;

    // Detaching the listener drops the reference it holds to the activity.
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
  }
}
