/*
 * Connects the password reset screen to its views. The constructor finds each required view,
 * assigns it to the activity, and attaches an after-text watcher to the code, password, confirm
 * and phone fields. Every edit of those four fields calls clearErrorStatus, and a phone edit calls
 * btnCodeStatusListener first. The binding keeps each watched field with its watcher so that
 * unbind can remove exactly those watchers; unbind nulls every activity field and may run only
 * once.
 */
package cn.renrador.app.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;

/**
 * ButterKnife binding: looks up the reset form and watches its four fields; the phone field also
 * drives the code button. Clicks come from the layout's android:onClick.
 */
public class ForgotPswActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its guard against a second call.
   */
  private ForgotPswActivity target;

  /**
   * Each watched field is paired with its own watcher, since removeTextChangedListener needs the
   * same instance that was added.
   */
  private View view2131690163;
  private TextWatcher view2131690163TextWatcher;

  private View view2131690166;
  private TextWatcher view2131690166TextWatcher;

  private View view2131690168;
  private TextWatcher view2131690168TextWatcher;

  private View view2131690161;
  private TextWatcher view2131690161TextWatcher;

  @UiThread
  public ForgotPswActivity_ViewBinding(ForgotPswActivity target) {
    // The decor view covers the whole window, so setContentView must have run before this
    // constructor, or the first required lookup throws an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPswActivity_ViewBinding(final ForgotPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts; a missing id or a view of another class
    // throws, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    // findRequiredView plus castView is used instead where a listener is attached, because the
    // uncast view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'clearErrorStatus'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", EditText.class);
    view2131690163 = view;
    view2131690163TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam passes the Editable on as the CharSequence parameter that clearErrorStatus
        // declares; because onTextChanged and beforeTextChanged are empty, only finished edits are
        // reported.
        target.clearErrorStatus(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "clearErrorStatus", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131690163TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_psw, "field 'et_psw' and method 'clearErrorStatus'");
    target.et_psw = Utils.castView(view, R.id.et_psw, "field 'et_psw'", EditText.class);
    view2131690166 = view;
    view2131690166TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The password field reports to the same clearErrorStatus as the code field, so that
        // method gets the text without learning which field changed.
        target.clearErrorStatus(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "clearErrorStatus", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131690166TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_psw_confirm, "field 'et_psw_confirm' and method 'clearErrorStatus'");
    target.et_psw_confirm = Utils.castView(view, R.id.et_psw_confirm, "field 'et_psw_confirm'", EditText.class);
    view2131690168 = view;
    view2131690168TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.clearErrorStatus(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "clearErrorStatus", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131690168TextWatcher);
    // The phone field is the only one bound to two methods, and both share this one watcher.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone', method 'btnCodeStatusListener', and method 'clearErrorStatus'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    view2131690161 = view;
    view2131690161TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Both calls receive the same Editable, in this order, within a single afterTextChanged.
        target.btnCodeStatusListener(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "btnCodeStatusListener", 0));
        target.clearErrorStatus(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "clearErrorStatus", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131690161TextWatcher);
    // The input layouts, animator and progress bar get no listeners, so nothing about them is
    // stored in the binding.
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", TextInputLayout.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", TextInputLayout.class);
    target.input_confirm = Utils.findRequiredViewAsType(source, R.id.input_confirm_psw, "field 'input_confirm'", TextInputLayout.class);
    target.input_psw = Utils.findRequiredViewAsType(source, R.id.input_psw, "field 'input_psw'", TextInputLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'viewAnimator'", ViewAnimator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the activity's fields can
    // still be nulled after the guard is reset.
    ForgotPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of the bound views, and any use of these fields needs a
    // new binding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.root = null;
    target.btn_code = null;
    target.btn_commit = null;
    target.et_code = null;
    target.et_psw = null;
    target.et_psw_confirm = null;
    target.et_phone = null;
    target.input_code = null;
    target.input_phone = null;
    target.input_confirm = null;
    target.input_psw = null;
    target.viewAnimator = null;
    target.progressBar = null;

    ((TextView) view2131690163).removeTextChangedListener(view2131690163TextWatcher);
    // With the watcher already removed, dropping both references leaves the binding holding no
    // views.
    view2131690163TextWatcher = null;
    view2131690163 = null;

    ((TextView) view2131690166).removeTextChangedListener(view2131690166TextWatcher);
    view2131690166TextWatcher = null;
    view2131690166 = null;

    ((TextView) view2131690168).removeTextChangedListener(view2131690168TextWatcher);
    view2131690168TextWatcher = null;
    view2131690168 = null;

    ((TextView) view2131690161).removeTextChangedListener(view2131690161TextWatcher);
    view2131690161TextWatcher = null;
    view2131690161 = null;
  }
}
