/*
 * Lets a signed-in user change their password. A click on the commit button first checks the
 * network, then validates the three fields in order, and only then calls the presenter and shows a
 * progress dialog. The presenter answers through modifyResult, which dismisses the dialog and, on
 * success, logs the user out and closes the screen. Confirming the relogin alert deletes every
 * stored UserEntity row and finishes the activity.
 */
package cn.renrador.app.module.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.Utils;
import cn.renrador.model.db.DaoSession;
import cn.renrador.utils.StringUtil;

import javax.inject.Inject;

public class ModifyPswActivity extends BaseActivity implements View.OnClickListener, ModifyPswContract.View {

    @BindView(R.id.oldPWord)
    EditText oldPWord;//原密码
    @BindView(R.id.newPWord)
    EditText newPWord;//第一次输入的新密码
    @BindView(R.id.checkNewPWord)
    EditText checkNewPWord;//第二次输入的新密码

    @BindView(R.id.input_oldPWord)
    TextInputLayout input_oldPWord;
    @BindView(R.id.input_newPWord)
    TextInputLayout input_newPWord;
    @BindView(R.id.input_checkNewPWord)
    TextInputLayout input_checkNewPWord;

    @BindView(R.id.commitModifyBut)
    Button commitModifyBut;
    /**
     * Built through the component in inject, and used only when validation passes.
     */
    @Inject
    ModifyPswPresenter presenter;

    //加载等待界面
    private ProgressDialog mProgressDialog;

    /**
     * Used only in onAlertMsgConfirmHandler, to remove the stored user records.
     */
    @Inject
    DaoSession mDaoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_ppe);
        // Binding must come before clearErrorStatus, because the TextInputLayout fields are null
        // until it runs.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        clearErrorStatus();
    }

    @Override
    protected void inject(BaseActivityComponent component) {
        // Creates the screen's component from the shared base component and a module wrapping this
        // activity, then fills the injected fields.
        DaggerModifyPswComponent.builder()
            .baseActivityComponent(component)
            .modifyPswModule(new ModifyPswModule(this))
            .build()
            .inject(this);
    }

    @OnClick({R.id.commitModifyBut})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitModifyBut:
                // Without a network, only a toast appears; no validation is done and no request is
                // sent.
                if ( !Utils.isNetworkAvailable(ModifyPswActivity.this) ) {
                    PPWriteToast.show(getString(R.string.net_error), Toast.LENGTH_SHORT);
                    return;
                }
                if ( checkInfo() ) {
                    // The dialog is shown only after the request is handed to the presenter, so
                    // modifyResult checks mProgressDialog for null before dismissing it.
                    presenter.modifyUserPasswd(userInfo, oldPWord.getText().toString(),
                        newPWord.getText().toString());
                    mProgressDialog = ProgressDialog.show(ModifyPswActivity.this, "",
                        getString(R.string.loading), true);
                }
                break;
        }
    }

    @Override
    public void modifyResult(int result) {
        if ( mProgressDialog != null ) {
            mProgressDialog.dismiss();
        }
        // 0 means success and -1003 selects the old-password error text; every other code shows a
        // generic update error.
        if ( result == 0 ) {
            alertMsg(getString(R.string.user_relogin_info), false,
                R.string.user_relogin_info);
            // After success the user is logged out and the screen closes, so no further edits can
            // be made here.
            loginOut();
            finish();
        } else if ( result == -1003 ) {
            PPWriteToast.show(getString(R.string.befor_pwd_error), Toast.LENGTH_SHORT);
        } else {
            PPWriteToast.show(getString(R.string.error_update), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onAlertMsgConfirmHandler(int flag) {
        // Every UserEntity row is deleted, whichever flag the alert passes.
        mDaoSession.getUserEntityDao().deleteAll();
        finish();
    }

    /**
     * 检测编辑框的输入
     *
     * @return boolean
     */
    private boolean checkInfo() {
        // The checks run in field order and stop at the first failure. For example, with a valid
        // old password and an empty new one, the old field's error is cleared, the new field shows
        // its empty error, the confirm field is left as it was, and the result is false.
        boolean infoIsTrue = false;
        if ( StringUtil.isEmpty(oldPWord.getText().toString()) ) {
            //错误提醒
            input_oldPWord.setErrorEnabled(true);
            input_oldPWord.setError(getString(R.string.user_null_oldpws));
        } else {
            if ( !StringUtil.isPwd(oldPWord.getText().toString()) ) {
                //错误提醒
                input_oldPWord.setErrorEnabled(true);
                input_oldPWord.setError(getString(R.string.user_ispws_oldpws));
            } else {
                //无错误提醒
                input_oldPWord.setErrorEnabled(false);

                if ( StringUtil.isEmpty(newPWord.getText().toString()) ) {
                    //错误提示
                    input_newPWord.setErrorEnabled(true);
                    input_newPWord.setError(getString(R.string.user_null_newpws));
                } else {
                    if ( !StringUtil.isPwd(newPWord.getText().toString()) ) {
                        //错误提示
                        input_newPWord.setErrorEnabled(true);
                        input_newPWord.setError(getString(R.string.user_ispws_newpws));
                    } else {
                        //无错误提示
                        input_newPWord.setErrorEnabled(false);
                        if ( StringUtil.isEmpty(checkNewPWord.getText().toString()) ) {
                            //错误提示
                            input_checkNewPWord.setErrorEnabled(true);
                            input_checkNewPWord.setError(getString(R.string.user_null_checknewpws));
                        } else {
                            if ( !StringUtil.isPwd(checkNewPWord.getText().toString()) ) {
                                //错误提示
                                input_checkNewPWord.setErrorEnabled(true);
                                input_checkNewPWord.setError(
                                    getString(R.string.user_ispws_checknewpws));
                            } else {
                                // Both new-password entries must match exactly, and this
                                // comparison runs only after each has passed the isPwd check.
                                if ( !checkNewPWord.getText().toString().equals(newPWord.getText().toString()) ) {
                                    //错误提示
                                    input_checkNewPWord.setErrorEnabled(true);
                                    input_checkNewPWord.setError(
                                        getString(R.string.user_isnewpws_password_error));
                                } else {
                                    //无错误提醒
                                    input_checkNewPWord.setErrorEnabled(false);
                                    infoIsTrue = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return infoIsTrue;
    }

    /**
     * 清除错误提醒
     */
    private void clearErrorStatus() {
        // Turns off error display on all three fields so the screen opens without leftover
        // messages.
        input_oldPWord.setErrorEnabled(false);
        input_newPWord.setErrorEnabled(false);
        input_checkNewPWord.setErrorEnabled(false);
    }
}
