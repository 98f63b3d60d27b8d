/*
 * Login screen that takes either a name and password or one of three social sign-ins and hands
 * each to LoginPresenter, which reports back through the LoginContract.View methods. inject builds
 * a LoginComponent whose module holds this activity. WeChat results arrive as AuthorMessage events
 * over EventBus, which are received only between onStart and onStop. QQ and Sina results come
 * through onActivityResult. The social buttons are made unclickable while a sign-in is in flight
 * and become clickable again when any result arrives. On success the activity sets RESULT_OK and
 * finishes.
 */
package cn.renrador.app.module.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.message.AuthorMessage;
import cn.renrador.app.utils.PreferencesUtil;
import cn.renrador.app.utils.Utils;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.utils.log.CLog;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity
        implements View.OnClickListener, LoginContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.input_user_name)
    TextInputLayout inputUserName;
    @BindView(R.id.input_psw)
    TextInputLayout inputPsw;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.tv_forgot_psw)
    TextView tvForgotPsw;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @Inject
    LoginPresenter presenter;
    @Inject
    IWXAPI api;//微信
    @Inject
    SsoHandler mSsoHandler;//新浪
    @Inject
    Tencent mTencent;//QQ

    @BindView(R.id.iv_wchat)
    ImageView iv_wchat;
    @BindView(R.id.iv_sina)
    ImageView iv_sina;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;

    ProgressDialog pd;

    /**
     * Starts the screen without waiting for a result, so the RESULT_OK set on success goes unused.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Use this form when the caller must know that login succeeded. The result is RESULT_OK only
     * after loginState(true, ...).
     */
    public static void launch(Activity act, int requestCode) {
        act.startActivityForResult(new Intent(act, LoginActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login);

        // Must come after setContentView so the @BindView fields find their views; the toolbar
        // calls below depend on them.
        ButterKnife.bind(this);

        toolbar.setTitle("");//设置主标题
        toolbarTitle.setText(R.string.act_title_login);

        toolbar.setNavigationIcon(R.drawable.btn_back_white);//设置导航栏图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//设置导航栏图标的点击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A single dialog, reused by showProgress and loginState for the life of the activity.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to the visible period, so an AuthorMessage posted while the
        // activity is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume because a client app may be installed or removed while this
        // screen is in the background.
        iv_qq.setEnabled(mTencent.isSupportSSOLogin(this));
        iv_sina.setEnabled(mSsoHandler.isWeiboAppInstalled());
        iv_wchat.setEnabled(api.isWXAppInstalled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthorResult(AuthorMessage msg) {
        // Any code other than 1 counts as failure and only hides the progress dialog. Code 1
        // passes the message text to the presenter as a WeChat result.
        if (msg.getCode() != 1) {
            showProgress(false);
        } else {
            presenter.onComplete(LoginAuthCallback.PlatFrom.WChat, msg.getMsg());
        }
        // Makes the social buttons clickable again whatever the outcome, undoing the lock set in
        // onClick.
        enableSocialButton(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Made clickable again before dispatching, so a cancelled or failed social flow does not
        // leave the buttons locked.
        enableSocialButton(true);
        // QQ login request code
        if (requestCode == 11101) {
            // The presenter is the Tencent listener, so this result reaches LoginAuthCallback's QQ
            // methods. Every other request code goes to the Sina handler.
            Tencent.onActivityResultData(requestCode, resultCode, data, presenter);
        } else {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // LoginModule receives this activity so it can be provided both as LoginActivity and as
        // LoginContract.View. The rest of the bindings come from baseActivityComponent.
        DaggerLoginComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @OnTextChanged(value = {R.id.et_username, R.id.et_psw},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onTextChanged(CharSequence text) {
        // Runs after either field changes and enables submit only when both fields are non-empty.
        // For example, name "a" with an empty password keeps the button disabled.
        btn_commit.setEnabled((et_username.length() > 0) && (et_psw.length() > 0));
    }

    @Override
    public void onClick(View v) {
        // Each social case locks all three social buttons until a result comes back through
        // onAuthorResult or onActivityResult.
        switch (v.getId()) {//点击事件
            case R.id.btn_commit:
                // The network check guards only the name-and-password path; the social cases call
                // the presenter directly.
                if (Utils.isNetworkAvailable(this)) {
                    presenter.login(et_username.getText().toString(), et_psw.getText().toString());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_forgot_psw:
                ForgotPswActivity.launch(this);
                break;

            case R.id.iv_wchat:
                presenter.loginByWchat(api);
                enableSocialButton(false);
                break;
            case R.id.iv_qq:
                presenter.loginByQQ(mTencent);
                enableSocialButton(false);
                break;
            case R.id.iv_sina:
                presenter.loginBySina(mSsoHandler);
                enableSocialButton(false);
                break;
        }
        // Runs for every clicked view, including views that match no case.
        hideSoftinputPan(v);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftinputPan(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Changes clickability rather than enabled state, so the availability set in onResume stays as
     * it is.
     */
    private void enableSocialButton(boolean clickable) {
        iv_qq.setClickable(clickable);
        iv_sina.setClickable(clickable);
        iv_wchat.setClickable(clickable);
    }

    @Override
    public String getUserKeyFloder() {
        // Reads the userInfo field that setUserEntity assigns.
        return userInfo.getFileIdent();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void setUserEntity(UserEntity userEntity) {
        // Stores the entity in the inherited userInfo field, which getUserKeyFloder reads, and
        // logs its string form.
        userInfo = userEntity;
        CLog.json(userEntity.toString());
    }

    @Override
    public void loginState(boolean success, String msg) {
        // Dismisses the dialog in both branches before acting on the result.
        pd.dismiss();
        if (success) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // On failure, false is passed to PreferencesUtil.recordLoginType and the message is
            // shown. The screen stays open for another attempt.
            PreferencesUtil.recordLoginType(false);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            pd.show();
        } else {
            pd.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
