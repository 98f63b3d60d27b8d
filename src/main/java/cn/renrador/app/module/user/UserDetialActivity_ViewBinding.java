/*
 * Binds UserDetialActivity's view fields by resource id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as its root, so it must run after
 * setContentView. Each lookup throws with the field name in its message if the view is missing or
 * of another type.
 */
package cn.renrador.app.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;

public class UserDetialActivity_ViewBinding implements Unbinder {
  private UserDetialActivity target;

  @UiThread
  public UserDetialActivity_ViewBinding(UserDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetialActivity_ViewBinding(UserDetialActivity target, View source) {
    this.target = target;

    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'iv_user'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rp_sex, "field 'radioGroup'", RadioGroup.class);
    target.rb_fm = Utils.findRequiredViewAsType(source, R.id.rb_fm, "field 'rb_fm'", AppCompatRadioButton.class);
    target.rb_m = Utils.findRequiredViewAsType(source, R.id.rb_m, "field 'rb_m'", AppCompatRadioButton.class);
    target.et_sign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'et_sign'", AppCompatEditText.class);
    target.va_btn = Utils.findRequiredViewAsType(source, R.id.va_btn, "field 'va_btn'", ViewAnimator.class);
    target.iv_pick_img = Utils.findRequiredViewAsType(source, R.id.iv_pick_img, "field 'iv_pick_img'", ImageView.class);
    // Kept as a plain View, so no type check is made.
    target.psw = Utils.findRequiredView(source, R.id.psw, "field 'psw'");
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetialActivity target = this.target;
    // A second unbind throws; target is cleared first so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.et_name = null;
    target.radioGroup = null;
    target.rb_fm = null;
    target.rb_m = null;
    target.et_sign = null;
    target.va_btn = null;
    target.iv_pick_img = null;
    target.psw = null;
    target.btn_save = null;
    target.viewAnimator = null;
    target.female = null;
  }
}
