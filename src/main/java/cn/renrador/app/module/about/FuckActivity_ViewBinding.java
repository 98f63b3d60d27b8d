/*
 * Binds FuckActivity's back button, title texts and content container from a view tree, and clears
 * them again on unbind. The one-argument constructor binds from the window's decor view, so
 * setContentView must already have run. The back button is kept in a field so that unbind can
 * remove its click listener. unbind works once and throws on a second call.
 */
package cn.renrador.app.module.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class FuckActivity_ViewBinding implements Unbinder {
  private FuckActivity target;

  private View view2131689600;

  @UiThread
  public FuckActivity_ViewBinding(FuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuckActivity_ViewBinding(final FuckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when backBut is missing from source. The description names the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.backBut, "field 'backBut' and method 'onViewClicked'");
    target.backBut = Utils.castView(view, R.id.backBut, "field 'backBut'", ImageView.class);
    view2131689600 = view;
    // The debouncing listener drops further clicks until the main thread runs the reset it posts,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a second unbind fails the check above.
    this.target = null;

    target.backBut = null;
    target.titleText = null;
    target.titleRight = null;
    target.contentView = null;

    view2131689600.setOnClickListener(null);
    view2131689600 = null;
  }
}
