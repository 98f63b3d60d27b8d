/*
 * Phone-number registration screen: the user requests an SMS code, then submits the phone number,
 * the code and a confirmed password through RegistPresenter. ButterKnife binds the views and the
 * text listeners, which clear field errors and enable the code and commit buttons as the input
 * allows. onClick validates locally in a fixed order before any network call, and the ViewAnimator
 * shows child 1 while registration is pending. The presenter answers through the
 * RegistContract.View methods to lock the phone field during the code countdown, flag code errors,
 * and finish on success.
 */
package cn.renrador.app.module.user;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.Utils;

import javax.inject.Inject;

public class RegistActivity extends BaseActivity implements View.OnClickListener, RegistContract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw_confirm)
    EditText et_psw_confirm;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.input_phone)
    TextInputLayout input_phone;
    @BindView(R.id.input_code)
    TextInputLayout input_code;
    @BindView(R.id.input_psw)
    TextInputLayout input_psw;
    @BindView(R.id.input_confirm_psw)
    TextInputLayout input_confirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.activity_regist)
    LinearLayout activityRegist;
    @BindView(R.id.anim_view)
    ViewAnimator viewAnimator;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Filled by inject() below through DaggerRegistComponent; it must be set before onCreate calls
     * syncTime.
     */
    @Inject
    RegistPresenter presenter;

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Builds a new RegistComponent for this activity. RegistModule(this) is how the graph
        // obtains the activity, and baseActivityComponent supplies the bindings the component
        // depends on.
        DaggerRegistComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .registModule(new RegistModule(this))
                .build()
                .inject(this);
    }

    @OnTextChanged(value = R.id.et_phone,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void btnCodeStatusListener(CharSequence text){
        // Runs after every edit of et_phone, so the code button is enabled only while
        // Utils.isPhoneNumber accepts the current text.
        btn_code.setEnabled(Utils.isPhoneNumber(text.toString()));
    }
    @OnTextChanged(value = {R.id.et_phone,R.id.et_code,R.id.et_psw,R.id.et_psw_confirm},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void clearErrorStatus(){
        // Any edit in the four fields hides every error message, not only the one on the edited
        // field.
        input_phone.setErrorEnabled(false);
        input_code.setErrorEnabled(false);
        input_psw.setErrorEnabled(false);
        input_confirm.setErrorEnabled(false);
        // These lengths are untrimmed, so a field holding only spaces still enables commit.
        // onClick's trimmed checks then reject it; for example, a phone of three spaces trims to
        // length 0, which is below 8.
        btn_commit.setEnabled(et_phone.getText().length()>0
                &&et_code.getText().length()>0
                &&et_psw.getText().length()>0
                &&et_psw_confirm.getText().length()>0);
    }
    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // bind must follow setContentView so the @BindView ids resolve in the inflated layout; the
        // toolbar calls below use the bound fields.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.act_title_regist);
        // The Toolbar's own title is cleared so the heading appears only in toolbarTitle.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter.syncTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                if (Utils.isNetworkAvailable(this)) {
                    // The button is disabled before the request so a second tap cannot send
                    // another code, and codeResult or phoneCodeStatus later decides whether it is
                    // enabled again. With no network, the button stays enabled and only a toast is
                    // shown.
                    btn_code.setEnabled(false);
                    presenter.getCode(et_phone.getText().toString().trim());
                }else {
                    Toast.makeText(RegistActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_commit:
                String phone = et_phone.getText().toString().trim();
                // The checks run in this order and stop at the first failure, which is flagged on
                // that field's own TextInputLayout: phone shorter than 8 characters, empty code,
                // password shorter than 6, confirmation mismatch. Example: the phone "1234567" has
                // 7 characters and fails here even if every other field is valid.
                if (phone.length()<8){
                    input_phone.setErrorEnabled(true);
                    input_phone.setError(getString(R.string.alert_phone_number_error));
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (code.length()==0){
                    input_code.setErrorEnabled(true);
                    input_code.setError(getString(R.string.alert_phone_code_error));
                    return;
                }
                String psw = et_psw.getText().toString().trim();
                if (psw.length()<6){
                    input_psw.setErrorEnabled(true);
                    input_psw.setError(getString(R.string.alert_psw_len_error));
                    return;
                }
                String psw_confirm = et_psw_confirm.getText().toString().trim();
                // Both values are already trimmed, so passwords that differ only in surrounding
                // spaces count as equal, and psw is sent trimmed.
                if (!TextUtils.equals(psw, psw_confirm)){
                    input_confirm.setErrorEnabled(true);
                    input_confirm.setError(getString(R.string.alert_psw_confirm_error));
                    return;
                }
                if (Utils.isNetworkAvailable(this)) {
                    // userInfo comes from BaseActivity. Child 1 stays shown until verifyResult,
                    // verifyResultCode or commitResult switches back to child 0.
                    presenter.regist(userInfo.getFileIdent(), code, phone, psw);
                    viewAnimator.setDisplayedChild(1);
                }else {
                    PPWriteToast.show(R.string.net_error,Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPhoneNum() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        et_phone.setText(phoneNum);
    }

    @Override
    public void codeResult(boolean success, String msg) {
        // After a successful send, the phone number and the code button are locked; after a
        // failure, both become usable again.
        et_phone.setEnabled(!success);
        btn_code.setEnabled(!success);
    }

    @Override
    public void verifyResult(boolean success) {
        // Only a failure shows the code error; a success just returns to the form.
        if (!success){
            input_code.setErrorEnabled(true);
            input_code.setError(getString(R.string.alert_code_error));
        }
        viewAnimator.setDisplayedChild(0);
    }

    @Override
    public void verifyResultCode(int code) {
        Toast.makeText(this,"验证失败",Toast.LENGTH_SHORT).show();
        viewAnimator.setDisplayedChild(0);
    }

    @Override
    public void commitResult(boolean success, String msg) {
        if (success){
            // finish() does not end this method, so after a success the toast still shows and the
            // animator is still reset.
            finish();
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        viewAnimator.setDisplayedChild(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter on every destroy, including those caused by
        // configuration changes.
        presenter.destory();
    }

    @Override
    public void phoneCodeStatus(boolean isTicking, String msg) {
        // While isTicking is true, the phone field and the code button are locked and msg replaces
        // the button label; when it is false, both unlock and msg still replaces the label.
        et_phone.setEnabled(!isTicking);
        btn_code.setEnabled(!isTicking);
        btn_code.setText(msg);
    }
}
