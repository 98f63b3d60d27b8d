package cn.renrador.app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.common.UserInfoManager;
import cn.renrador.app.message.UserInfoMessage;
import cn.renrador.app.module.user.LoginActivity;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.UserEntity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Base of the app's screens: injects the screen through its component, loads the current user
 * into userInfo and, unless the screen allows it, sends a signed-out user to the login screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    @Inject
    UserRepository userRepository;

    protected UserEntity userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(DaggerBaseActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build());
        loadUserInfo(this);
    }

    /**
     * A screen that comes back, after a sign-in for one, holds the current user.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        userInfo = UserInfoManager.loadUserInfo(this);
    }

    protected abstract void inject(BaseActivityComponent baseActivityComponent);

    /**
     * Whether a signed-out user is sent to the login screen, closing this one.
     */
    protected boolean shouldKickToLogin() {
        return true;
    }

    protected void loadUserInfo(Context ctx) {
        userRepository.getUser(ctx).subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                userInfo = userEntity;
                EventBus.getDefault().postSticky(new UserInfoMessage(userEntity));
                if (userEntity.isEmpty() && shouldKickToLogin()) {
                    LoginActivity.launch(BaseActivity.this);
                    finish();
                    return;
                }
                onUserInfoLoaded(userEntity);
            }
        });
    }

    /**
     * Called on the main thread once userInfo holds the current user.
     */
    protected void onUserInfoLoaded(UserEntity userEntity) {
    }

    /**
     * Signs the user out: the stored user becomes a new signed-out one.
     */
    protected void loginOut() {
        userRepository.loginOut(this).subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                userInfo = userEntity;
                EventBus.getDefault().postSticky(new UserInfoMessage(userEntity));
            }
        });
    }

    public ApplicationComponent getAppComponent() {
        return ((RenraDorApplication) getApplication()).getAppComponent();
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected void alertMsg(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.confirm, null).show();
    }

    protected void alertMsg(String msg, boolean cancelable, int flag) {
        alertMsg(msg, cancelable, flag, R.string.confirm);
    }

    /**
     * A message whose confirm button, labelled confirmText, hands flag to onAlertMsgConfirmHandler;
     * cancelable adds a cancel button.
     */
    protected void alertMsg(String msg, boolean cancelable, final int flag, int confirmText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onAlertMsgConfirmHandler(flag);
                    }
                });
        if (cancelable) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }

    public void onAlertMsgConfirmHandler(int flag) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
