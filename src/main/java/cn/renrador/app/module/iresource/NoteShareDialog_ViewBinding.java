package cn.renrador.app.module.iresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class NoteShareDialog_ViewBinding implements Unbinder {
  private NoteShareDialog target;

  private View view2131690331;

  private View view2131690332;

  @UiThread
  public NoteShareDialog_ViewBinding(final NoteShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_share_photo, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.ibtn_share_photo, "field 'image'", ImageView.class);
    view2131690331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
    view2131690332 = view;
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
    NoteShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    view2131690331.setOnClickListener(null);
    view2131690331 = null;
    view2131690332.setOnClickListener(null);
    view2131690332 = null;
  }
}
