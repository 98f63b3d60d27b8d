/*
 * Shows the signed-in user's profile and counters, and opens other screens from its menu entries.
 * onCreate injects the presenter, onCreateView inflates and binds the layout only once, and
 * onViewCreated registers for sticky EventBus messages, which onDestroyView unregisters. User info
 * arriving by event is rendered at once and then refreshed through the presenter, which reports
 * back through initUserInfo and initUserPublish. The userInfo field decides whether clicks go to
 * the login screen or to user-only screens.
 */
package cn.renrador.app.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseFragment;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.message.ServerVideoMessage;
import cn.renrador.app.message.UserInfoMessage;
import cn.renrador.app.message.VideoMessage;
import cn.renrador.app.module.about.AboutActivity;
import cn.renrador.app.module.device.DeviceManageActivity;
import cn.renrador.app.module.iresource.ResourceTypeListActivity;
import cn.renrador.app.module.iresource.ServerVideoActivity;
import cn.renrador.app.module.setting.SettingActivity;
import cn.renrador.app.module.user.LoginActivity;
import cn.renrador.app.module.user.UserDetialActivity;
import cn.renrador.model.entity.UserEntity;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMeFragment extends BaseFragment implements TabMeContract.View {

    /**
     * Bound by ButterKnife when the root view is first inflated; the bindings keep pointing at
     * that view because it is reused.
     */
    @BindView(R.id.item_my_class)
    ViewGroup item_my_class;
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.tv_class_count)
    TextView tv_class_count;
    @BindView(R.id.tv_like_me_count)
    TextView tv_like_me_count;

    @BindView(R.id.tv_my_devices)
    TextView tv_my_devices;
    @BindView(R.id.item_my_resource)
    ViewGroup item_my_resource;

    @BindView(R.id.tv_live_count)
    protected TextView tv_live_count;

    @BindView(R.id.item_about)
    ViewGroup item_about;
    @BindView(R.id.item_setting)
    ViewGroup item_setting;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    /**
     * Set by the component in onCreate, before any view or event callback runs.
     */
    @Inject
    protected TabMeContract.Presenter presenter;

    /**
     * Inflated once and returned again on later onCreateView calls, so bindings and counter text
     * survive view recreation.
     */
    protected View rootView;
    /**
     * Null or isEmpty() means logged out; written by both onUserInfoLoaded and initUserInfo.
     */
    protected UserEntity userInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity is rejected at attach time with a RuntimeException.
        if (!(context instanceof MainActivity)) {
            throw new RuntimeException("MainActivityView");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here rather than in onCreateView so the presenter exists before the
        // event subscribers below can fire.
        DaggerTabMeComponent.builder()
                .applicationComponent(getAppComponent())
                .tabMeModule(new TabMeModule(this))
                .build().inject(this);
    }

    protected int getLayoutRes(){
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutRes(), container, false);
            ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sticky events already posted are delivered right after registering. Registration must
        // stay paired with the unregister in onDestroyView, since EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUserInfoLoaded(UserInfoMessage msg){
        // A null user still goes through initUserInfo, which resets the screen to the logged-out
        // state; the presenter calls run only for a non-null user. The message is not removed, so
        // it is replayed each time the view registers again.
        userInfo = msg.getUserInfo();
        initUserInfo(userInfo);
        if (userInfo != null) {
            presenter.getUserInfo(userInfo);
            reload();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onVideoChanged(VideoMessage msg){
        // Code 0 subtracts one from the shown count and any other code adds one. Example: text "3"
        // with code 0 becomes 2; empty text fails to parse, so code 5 shows 1.
        int count = 1;
        if (msg.getCode() == 0) {
            count = -1;
        }
        try {
            count += Integer.parseInt(tv_live_count.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tv_live_count.setText(String.valueOf(count));
        // Removing the sticky message keeps it from being counted again on the next registration.
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onServiceVideoChanged(ServerVideoMessage msg) {
        if (msg.getCode() != 0) {
            // Any non-zero code asks the presenter to reload the current userInfo.
            presenter.getUserInfo(userInfo);
        }
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering first stops event handlers from reaching the presenter after it is
        // destroyed.
        presenter.destory();
    }

    private void reload(){
        // Starts from skip 0; called only after onUserInfoLoaded has checked that userInfo is
        // non-null.
        presenter.getServerClassCount(userInfo.getUserID(),userInfo.getSession(),0);
    }

    @Override
    public void initUserInfo(UserEntity user) {
        // Stored before the check so isLogined() reflects the user being rendered.
        userInfo = user;
        if (isLogined()) {
            String url = user.getAvatar();
            // The default circle avatar shows while loading and when the URL fails, and the loaded
            // image is cropped to a circle.
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.ic_avatar_default_circle)
                    .error(R.mipmap.ic_avatar_default_circle)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(iv_login);
            tv_title.setText(user.getUserName());
            tv_subtitle.setText(user.getAbout());
            tv_subtitle.setVisibility(View.VISIBLE);
            tv_like_me_count.setText(String.valueOf(user.getLikeCount()));
            tv_class_count.setText(String.valueOf(user.getVideoCount()));
            // Integer division truncates: a getLiveHour() of 150000 shows 2.
            tv_live_count.setText(String.valueOf(user.getLiveHour()/60000));
        }else{
            tv_like_me_count.setText("");
            tv_class_count.setText("");
            iv_login.setImageResource(R.mipmap.ic_avatar_default_circle);
            tv_title.setText(getString(R.string.login_regist));
            tv_subtitle.setVisibility(View.GONE);
            tv_live_count.setText("0");
        }
        // Runs after both branches; a positive local count replaces the live-count text set above.
        // Example: getLiveHour() of 120000 gives 2, then a local count of 5 shows 5, while a local
        // count of 0 keeps 2.
        int videoCount = presenter.getLocalClassCount(CacheConfig.Dir.DIR_NAME_VIDEO);
        if (videoCount > 0) {
            tv_live_count.setText(String.valueOf(videoCount));
        }
    }

    @Override
    public void initUserPublish(int count) {
        // Replaces the class count that initUserInfo set from getVideoCount().
        tv_class_count.setText(String.valueOf(count));
    }

    private boolean isLogined(){
        // Both null and an empty user entity count as logged out.
        return userInfo != null && !userInfo.isEmpty();
    }

    @OnClick({R.id.item_my_device,R.id.item_my_class,R.id.item_setting,
            R.id.item_my_live,R.id.item_my_resource,R.id.item_about,
            R.id.iv_login})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.item_my_device:
                // The device, resource, setting and about entries open without a login check.
                startActivity(new Intent(getContext(), DeviceManageActivity.class));
                break;
            case R.id.item_my_class:
                // A logged-out user is sent to the login screen instead of the user-only screen.
                if (isLogined()) {
                    ServerVideoActivity.launch(getActivity());
                }else{
                    LoginActivity.launch(getActivity());
                }
                break;
            case R.id.item_my_live:
                if (!isLogined()) {
                    LoginActivity.launch(getActivity(),0);
                    return;
                }
                break;
            case R.id.item_my_resource:
                ResourceTypeListActivity.launch(getContext());
                break;
            case R.id.item_setting:
                startActivity(new Intent(getContext(),SettingActivity.class));
                break;
            case R.id.item_about:
                startActivity(new Intent(getActivity(),AboutActivity.class));
                break;
            case R.id.iv_login:
                // Tapping the avatar opens login when logged out and the user detail screen
                // otherwise.
                if (!isLogined()) {
                    LoginActivity.launch(getContext());
                    return;
                }
                UserDetialActivity.launch(getContext());
                break;
        }
    }
}
