/*
 * Presenter for the user detail screen: it forwards load and update requests to the repository and
 * passes each result to the view when it arrives. The two requests keep separate subscriptions, so
 * starting one never cancels the other.
 */
package cn.renrador.app.module.user;

import android.net.Uri;

import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.utils.UriDecoder;

import java.io.File;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 用户详细信息Presenter
 */

public class UserDetialPresenter extends BaseActivityPresenter implements UserDetialContract.Presenter {

    private UserDetialContract.View iView;

    private UserDetialRepository repository;

    private Subscription updateSub;
    private Subscription userInfoSub;

    public UserDetialPresenter(UserDetialContract.View v, UserDetialRepository r) {
        this.iView = v;
        this.repository = r;
    }

    @Override
    public void updateUserInfo(UserEntity user, Uri avatar) {
        // The avatar Uri is copied to a file named after the user ID, for example 42.jpg. The
        // repository skips the upload when that file is null or does not exist.
        File avatarFile = UriDecoder.instance(iView.getContext()).decodeToFile(avatar, user.getUserID() + ".jpg");
        // The previous update is cancelled first, so only the latest request reports back to the
        // view.
        unsubscribe(updateSub);
        updateSub = repository.updateUserInfo(user, avatarFile)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean res) {
                        iView.onUpdateResult(res);
                    }
                });
        collectSubscribes(updateSub);
    }

    @Override
    public void getUserInfo(UserEntity user) {
        // As with updates, an earlier load still in flight is dropped so that an older answer
        // cannot overwrite a newer one.
        unsubscribe(userInfoSub);
        userInfoSub = repository.getUserDetial(user).subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                iView.setUpUserInfo(userEntity);
            }
        });
        collectSubscribes(userInfoSub);
    }
}
