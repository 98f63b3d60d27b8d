/*
 * Wires a LoginActivity to its views: each bound field of the activity gets the view with the
 * matching id from a source view. The username and password fields also get a TextWatcher that
 * passes the edited text to the activity's onTextChanged. The constructor has to run once the
 * layout is in place, because every lookup throws when its id is missing. unbind undoes all of it
 * exactly once: it clears the activity's fields and detaches both watchers through the references
 * kept here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrador.app.R;

/**
 * ButterKnife binding: looks up the login form and watches both fields, so the commit button
 * follows what is typed. Clicks come from the layout's android:onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * The username view and its watcher are kept so unbind removes this exact watcher instance;
   * removing any other instance would leave this one attached.
   */
  private View view2131690174;
  private TextWatcher view2131690174TextWatcher;

  private View view2131690166;
  private TextWatcher view2131690166TextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or the view has another type. A layout lacking any of these
    // views therefore fails here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    // The view is fetched untyped first so it can serve both as the EditText field and as the
    // TextView that the watcher is attached to below.
    view = Utils.findRequiredView(source, R.id.et_username, "field 'et_username' and method 'onTextChanged'");
    target.et_username = Utils.castView(view, R.id.et_username, "field 'et_username'", EditText.class);
    view2131690174 = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the activity
    // hears of an edit once, after the text has changed.
    view2131690174TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam turns the Editable into a CharSequence. The activity receives that field's
        // full text but not which field changed, because both watchers call the same method.
        target.onTextChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onTextChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131690174TextWatcher);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", TextInputLayout.class);
    target.inputPsw = Utils.findRequiredViewAsType(source, R.id.input_psw, "field 'inputPsw'", TextInputLayout.class);
    // Follows the same pattern as the username field, and the same onTextChanged handles password
    // edits.
    view = Utils.findRequiredView(source, R.id.et_psw, "field 'et_psw' and method 'onTextChanged'");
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
        target.onTextChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onTextChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131690166TextWatcher);
    target.tvForgotPsw = Utils.findRequiredViewAsType(source, R.id.tv_forgot_psw, "field 'tvForgotPsw'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    target.iv_wchat = Utils.findRequiredViewAsType(source, R.id.iv_wchat, "field 'iv_wchat'", ImageView.class);
    target.iv_sina = Utils.findRequiredViewAsType(source, R.id.iv_sina, "field 'iv_sina'", ImageView.class);
    target.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails fast here instead of working on views the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity and any later unbind hits
    // the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.activityLogin = null;
    target.et_username = null;
    target.inputUserName = null;
    target.inputPsw = null;
    target.et_psw = null;
    target.tvForgotPsw = null;
    target.btn_commit = null;
    target.tvRegist = null;
    target.iv_wchat = null;
    target.iv_sina = null;
    target.iv_qq = null;

    ((TextView) view2131690174).removeTextChangedListener(view2131690174TextWatcher);
    // After removal, the stored watcher and view are dropped too, so this binding holds no views
    // either.
    view2131690174TextWatcher = null;
    view2131690174 = null;

    ((TextView) view2131690166).removeTextChangedListener(view2131690166TextWatcher);
    view2131690166TextWatcher = null;
    view2131690166 = null;
  }
}
