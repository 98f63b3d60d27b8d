/*
 * Binds the share sheet's six platform buttons, their six icons and the ViewAnimator onto a
 * WXEntryActivity, and clears them again on unbind.
 */
package cn.renrador.app.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing from the layout, so
    // a layout change that drops an id fails here rather than later.
    target.wechat = Utils.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat_fav = Utils.findRequiredView(source, R.id.wechat_fav, "field 'wechat_fav'");
    target.wecircle = Utils.findRequiredView(source, R.id.wecircle, "field 'wecircle'");
    target.qq = Utils.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qzone = Utils.findRequiredView(source, R.id.qzone, "field 'qzone'");
    target.sina = Utils.findRequiredView(source, R.id.sina, "field 'sina'");
    // The AsType lookups also cast, and fail when the view found is not of the given class.
    target.va = Utils.findRequiredViewAsType(source, R.id.va, "field 'va'", ViewAnimator.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_wechat_fav = Utils.findRequiredViewAsType(source, R.id.iv_wechat_fav, "field 'iv_wechat_fav'", ImageView.class);
    target.iv_wecircle = Utils.findRequiredViewAsType(source, R.id.iv_we_chart_circle, "field 'iv_wecircle'", ImageView.class);
    target.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    target.iv_qzone = Utils.findRequiredViewAsType(source, R.id.iv_qzone, "field 'iv_qzone'", ImageView.class);
    target.iv_sina = Utils.findRequiredViewAsType(source, R.id.iv_sina, "field 'iv_sina'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat = null;
    target.wechat_fav = null;
    target.wecircle = null;
    target.qq = null;
    target.qzone = null;
    target.sina = null;
    target.va = null;
    target.iv_wechat = null;
    target.iv_wechat_fav = null;
    target.iv_wecircle = null;
    target.iv_qq = null;
    target.iv_qzone = null;
    target.iv_sina = null;
  }
}
