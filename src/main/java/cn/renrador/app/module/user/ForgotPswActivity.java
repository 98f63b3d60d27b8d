/*
 * Screen for resetting a password by phone: the user requests an SMS code, then submits phone,
 * code and a confirmed new password. Both requests go through the injected presenter, which
 * reports back through codeResult and commitResult. After a successful code request, the send time
 * in seconds and the phone number are saved to timer preferences. syncTime reads them in onCreate
 * to resume a 60-second cooldown. The handler drives the countdown by decrementing a seconds count
 * and reposting itself every second, keeping the phone field and code button disabled until it
 * reaches zero.
 */
package cn.renrador.app.module.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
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
import cn.renrador.app.anotations.TimerSP;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.utils.Utils;
import cn.renrador.app.utils.handler.WHandler;

import javax.inject.Inject;

public class ForgotPswActivity extends BaseActivity implements View.OnClickListener,ForgotPswContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw_confirm)
    EditText et_psw_confirm;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.input_code)
    TextInputLayout input_code;
    @BindView(R.id.input_phone)
    TextInputLayout input_phone;
    @BindView(R.id.input_confirm_psw)
    TextInputLayout input_confirm;
    @BindView(R.id.input_psw)
    TextInputLayout input_psw;
    @Inject
    ForgotPswPresenter presenter;
    @TimerSP
    @Inject
    SharedPreferences sp;
    @BindView(R.id.anim_view)
    ViewAnimator viewAnimator;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Despite the name, this key stores the epoch second when a code was last sent successfully,
     * not a remaining count.
     */
    private final String TIME_REMAIN="get_phone_code_remain";
    /**
     * Key for the phone number the last successful code was sent to, restored together with the
     * cooldown.
     */
    private final String REQUEST_CODE_PHONE_NUM="REQUEST_CODE_PHONE_NUM";

    public static void launch(Context ctx){
        ctx.startActivity(new Intent(ctx,ForgotPswActivity.class));
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        DaggerForgotPswComponent.builder()
                .baseActivityComponent(baseActivityComponent)
                .forgotPswModule(new ForgotPswModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_psw);
        // Views must be bound before the toolbar setup and syncTime below, which both touch bound
        // fields.
        ButterKnife.bind(this);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.act_title_forgot_psw);
        // Runs after binding because it may fill et_phone and post a tick that updates btn_code.
        syncTime();
        viewAnimator.setDisplayedChild(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destory();
        // Drops any pending tick so the handler stops updating views once the activity is
        // destroyed.
        timer.removeCallbacksAndMessages(null);
    }
    /**
     * The code button enables only above 8 characters, e.g. 9 digits enable it and 8 do not.
     */
    @OnTextChanged(value = R.id.et_phone,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void btnCodeStatusListener(CharSequence c){
        btn_code.setEnabled(c.length()>8);
    }
    @OnTextChanged(value ={R.id.et_phone,R.id.et_code,
            R.id.et_psw,R.id.et_psw_confirm},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void clearErrorStatus(CharSequence s){
        input_phone.setErrorEnabled(false);
        input_code.setErrorEnabled(false);
        input_psw.setErrorEnabled(false);
        input_confirm.setErrorEnabled(false);
        btn_commit.setEnabled(et_phone.getText().length()>0
                &&et_code.getText().length()>0
                &&et_psw.getText().length()>0
                &&et_psw_confirm.getText().length()>0);
    }

    @Override
    public void onClick(View v) {
        // Checked before either button is handled, so offline clicks change no view state.
        if(!Utils.isNetworkAvailable(this)){
            Toast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()){
            case R.id.btn_code:
                // Disabled until codeResult either restarts the countdown or re-enables it after a
                // failure, which prevents repeat requests.
                btn_code.setEnabled(false);
                //get  phone code
                presenter.getCode(et_phone.getText().toString().trim());
                break;
            case R.id.btn_commit:
                // Fields are checked in order (phone, code, password, confirmation); the first
                // failure shows its error and stops the commit.
                String phone = et_phone.getText().toString().trim();
                if(phone.length()<8){
                    input_phone.setErrorEnabled(true);
                    input_phone.setError(getString(R.string.alert_phone_number_error));
                    break;
                }
                String code = et_code.getText().toString().trim();
                if(code.length()==0){
                    input_code.setErrorEnabled(true);
                    input_code.setError(getString(R.string.alert_phone_code_error));
                    break;
                }
                String psw = et_psw.getText().toString().trim();
                // Length is measured after trim, so "12345 " counts as 5 and fails the 6-character
                // minimum.
                if(psw.length()<6){
                    input_psw.setErrorEnabled(true);
                    input_psw.setError(getString(R.string.alert_psw_len_error));
                    break;
                }
                String psw_confirm = et_psw_confirm.getText().toString().trim();
                if(!TextUtils.equals(psw,psw_confirm)){
                    input_confirm.setErrorEnabled(true);
                    input_confirm.setError(getString(R.string.alert_psw_confirm_error));
                    break;
                }

                //commit
                presenter.commit(phone,code,psw);
                // Child 1 stays shown until commitResult switches back to child 0.
                viewAnimator.setDisplayedChild(1);

                break;
        }
    }
    /**
     * The only message type the handler reacts to.
     */
    private final int MSG_TICK=0;
    /**
     * sync time
     */
    private void syncTime(){
        // Remaining seconds = stored send time + 60 - now; e.g. sent at 1000, now 1045, gives 15.
        // With no stored value the default 0 makes it negative, so nothing starts.
        long currentTime = System.currentTimeMillis()/1000;
        long remainTime=sp.getLong(TIME_REMAIN,0)
                +60-currentTime;
        if(remainTime>0){
            et_phone.setText(sp.getString(REQUEST_CODE_PHONE_NUM,""));
            Message msg = timer.obtainMessage();
            msg.what=MSG_TICK;
            // The tick decrements before displaying, so a stored 15 first shows 14.
            msg.arg1= (int) remainTime;
            msg.sendToTarget();
        }
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    /**
     * Each tick decrements arg1, shows it on the button and reposts after 1000 ms while above
     * zero. From 60 this shows 59 down to 1, then at 0 it re-enables both views and restores the
     * label.
     */
    WHandler timer=new WHandler(this) {
        @Override
        public void onMessage(Message msg) {
            switch (msg.what){
                case MSG_TICK:
                    int second = msg.arg1;
                    second--;
                    et_phone.setEnabled(second<=0);
                    btn_code.setEnabled(second<=0);
                    if(second>0){
                        btn_code.setText(getString(R.string.timer_msg,second));

                        Message timeMsg = obtainMessage();
                        timeMsg.what=MSG_TICK;
                        timeMsg.arg1=second;
                        sendMessageDelayed(timeMsg,1000);
                    }else{
                        btn_code.setText(getString(R.string.get_phone_code));
                    }
                    break;
            }
        }
    };
    @Override
    public void codeResult(boolean success, String message) {
        // On success the button stays disabled and the countdown takes over; on failure it is
        // re-enabled for a retry.
        btn_code.setEnabled(!success);
        if(success){
            // Persisted so syncTime can resume the cooldown after the activity is recreated; apply
            // writes asynchronously.
            sp.edit()
                    .putLong(TIME_REMAIN, System.currentTimeMillis()/1000)
                    .putString(REQUEST_CODE_PHONE_NUM,et_phone.getText().toString().trim())
                    .apply();
            Message msg = timer.obtainMessage();
            msg.what=MSG_TICK;
            // 60 matches the +60 used in syncTime, so a resumed and a fresh countdown end at the
            // same moment.
            msg.arg1=60;
            msg.sendToTarget();
        }else{
            Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void commitResult(boolean success, String message) {
        // finish does not return, so the toast and the switch back to the form run in both cases.
        if(success){
            finish();
        }
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        viewAnimator.setDisplayedChild(0);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
