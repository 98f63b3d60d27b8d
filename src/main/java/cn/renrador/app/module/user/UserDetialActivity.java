/*
 * Shows the user entity held by the base activity as userInfo and lets the user edit name,
 * signature, sex and avatar. setMode toggles between view and edit mode. The text watchers and the
 * radio listener write straight into userInfo, and isChanged compares a hash of
 * userInfo.toString() with the one taken when the data was last shown, enabling save only on a
 * difference or a picked avatar. Saving hands userInfo and the avatar Uri to the injected
 * presenter. Its callback either posts a sticky EventBus message with the new info or redisplays
 * the entity, and leaving edit mode by going back reloads userInfo from the local database.
 */
package cn.renrador.app.module.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.common.ImagePickerDia;
import cn.renrador.app.message.UserInfoMessage;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.PreferencesUtil;
import cn.renrador.app.utils.Utils;
import cn.renrador.model.entity.UserEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class UserDetialActivity extends BaseActivity implements UserDetialContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ImagePickerDia.ImagePickerListener {
    /**
     * Assigned during inject() through the Dagger component built below.
     */
    @Inject
    UserDetialContract.Presenter presenter;

    @BindView(R.id.va_btn)
    ViewAnimator va_btn;
    @BindView(R.id.iv_user_logo)
    ImageView iv_user;
    @BindView(R.id.iv_pick_img)
    ImageView iv_pick_img;
    @BindView(R.id.et_name)
    AppCompatEditText et_name;
    @BindView(R.id.et_sign)
    AppCompatEditText et_sign;
    @BindView(R.id.rp_sex)
    RadioGroup radioGroup;
    @BindView(R.id.rb_fm)
    AppCompatRadioButton rb_fm;
    @BindView(R.id.rb_m)
    AppCompatRadioButton rb_m;
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.psw)
    View psw;

    @BindView(R.id.female)
    TextView female;

    /**
     * Controls whether the edit menu item shows and what back does.
     */
    private boolean isEditMode = false;

    /**
     * Set by setUpUserInfo; isChanged compares the current hash against it.
     */
    private int mInfoHash;//用户信息的hash值

    /**
     * 添加用户图像Uri
     */
    private Uri avatarUri = Uri.EMPTY;

    /**
     * Shown while an update runs and dismissed by onUpdateResult, onError or onDestroy.
     */
    ProgressDialog pd;

    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, UserDetialActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must run before any bound field is used.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
        radioGroup.setOnCheckedChangeListener(this);
        // setText in setUpUserInfo also fires this watcher, writing the same value back into
        // userInfo.
        et_name.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                userInfo.setUserName(s.toString());
                btn_save.setEnabled(isChanged());
            }
        });
        et_sign.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                userInfo.setAbout(s.toString());
                btn_save.setEnabled(isChanged());
            }
        });

        // The password row is hidden for this login type.
        if (PreferencesUtil.loginFrom3()) {
            psw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUserInfoLoaded(UserEntity userEntity) {
        super.onUserInfoLoaded(userEntity);
        // Runs when the base class delivers the loaded user, filling the form and taking the
        // baseline hash.
        setUpUserInfo(userEntity);
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Builds the per-activity component from the shared base component and a module holding
        // this activity, then fills the @Inject fields.
        DaggerUserDetialComponent
                .builder()
                .baseActivityComponent(baseActivityComponent)
                .userDetialModule(new UserDetialModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user_info, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The edit item is hidden while editing; invalidateOptionsMenu in setMode makes this run
        // again.
        menu.findItem(R.id.action_edit).setVisible(!isEditMode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_edit:
                setMode(true);
                break;
        }
        // Reports every item as handled, including ids not listed above.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pick_img:
                // The picked image comes back through onImagePickResult.
                ImagePickerDia.newInstance().show(getSupportFragmentManager(), ImagePickerDia.class.getName());
                break;
            case R.id.psw:
                startActivity(new Intent(this, ModifyPswActivity.class));
                break;
            case R.id.btn_login_out:
                // Records the login type as false before logging out and closing the screen.
                PreferencesUtil.recordLoginType(false);
                loginOut();
                finish();
                break;
            case R.id.btn_save:
                // Checks the network first, so no progress dialog appears when offline.
                if(Utils.isNetworkAvailable(getContext())){
                    pd.show();
                    presenter.updateUserInfo(userInfo, avatarUri);
                }else {
                    PPWriteToast.show(R.string.net_error,Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void onUpdateResult(boolean result) {
        if (pd.isShowing()) pd.dismiss();
        // Success leaves edit mode; failure stays in it so the user can retry.
        setMode(!result);
        Toast.makeText(UserDetialActivity.this, result ? R.string.alert_update_success : R.string.alert_update_error, Toast.LENGTH_SHORT).show();
        if (result) {
            EventBus.getDefault().postSticky(new UserInfoMessage(userInfo));
        } else {
            // userInfo still holds the user's edits, so the form keeps them and the baseline hash
            // is taken again.
            setUpUserInfo(userInfo);
        }
    }

    @Override
    public void onBackPressed() {
        if (isEditMode) {
            setMode(false);
            // The watchers wrote the edits into userInfo; the stored user brings back the saved
            // state.
            getAppComponent().getDaoSession().getUserEntityDao().refresh(userInfo);
            setUpUserInfo(userInfo);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setUpUserInfo(UserEntity user) {
        et_name.setText(user.getUserName());
        et_sign.setText(user.getAbout());
        // Sex 2 checks rb_m and sex 1 checks rb_fm; any other value shows viewAnimator child 1 and
        // checks neither.
        if (user.getSex() == 2) {
            viewAnimator.setDisplayedChild(0);
            rb_m.setChecked(true);
        } else if (user.getSex() == 1) {
            viewAnimator.setDisplayedChild(0);
            rb_fm.setChecked(true);
        } else {
            viewAnimator.setDisplayedChild(1);
        }
        // This compares against the hash from the previous call, since mInfoHash is updated only
        // below, or reacts to a picked avatar. A picked avatar wins over the stored one.
        if (isChanged()) {
            Glide
                    .with(this)
                    .load(avatarUri != Uri.EMPTY ? avatarUri : user.getAvatar())
                    .placeholder(R.mipmap.ic_avatar_default_circle)
                    .error(R.mipmap.ic_avatar_default_circle)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(iv_user);
        }
        // From here isChanged stays false until userInfo or avatarUri changes.
        mInfoHash =  user.toString().hashCode();
    }

    /**
     * 检查是否有用户信息被更改
     */
    private boolean isChanged() {
        // Uri.EMPTY is compared by reference, so any picked Uri counts as a change.
        return avatarUri != Uri.EMPTY || userInfo.toString().hashCode() != mInfoHash;
    }

    private void setMode(boolean editMode) {
        // Shows child 0 in both modes; setUpUserInfo shows child 1 only when sex is neither 1 nor
        // 2.
        viewAnimator.setDisplayedChild(0);
        // With no sex set, save is enabled whatever isChanged says.
        if (userInfo.getSex() != 1 && userInfo.getSex() != 2) {
            btn_save.setEnabled(true);
        }
        isEditMode = editMode;
        iv_pick_img.setVisibility(editMode ? View.VISIBLE : View.GONE);
        et_name.setEnabled(editMode);
        et_sign.setEnabled(editMode);
        rb_fm.setEnabled(editMode);
        rb_m.setEnabled(editMode);
        // The password row is hidden while editing and shown again in view mode.
        psw.setVisibility(editMode ? View.GONE : View.VISIBLE);
        va_btn.setDisplayedChild(editMode ? 1 : 0);
        invalidateOptionsMenu();
        // Puts the cursor at the end of the name.
        et_name.setSelection(et_name.getText().length());
    }

    @Override
    public void onError(String message) {
        if (pd.isShowing()) pd.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd.isShowing()) pd.dismiss();
        // Lets the presenter release its work after the dialog is gone.
        presenter.destory();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_fm maps to 1 and any other checked id to 2, matching the codes read in setUpUserInfo.
        userInfo.setSex(checkedId == R.id.rb_fm ? 1 : 2);
        btn_save.setEnabled(isChanged());
    }

    @Override
    public void onImagePickResult(Uri path) {
        Glide.with(this).load(path).error(R.mipmap.ic_avatar_default).bitmapTransform(new CropCircleTransformation(this)).into(iv_user);
        // The Uri the presenter receives on save; setting it also makes isChanged true.
        avatarUri = path;
        btn_save.setEnabled(isChanged());
    }


    /**
     * Provides empty bodies for two callbacks, so the listeners in onCreate implement only
     * afterTextChanged.
     */
    static abstract class TextListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
