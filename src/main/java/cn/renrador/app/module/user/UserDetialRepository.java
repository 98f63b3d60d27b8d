/*
 * Loads and saves user detail data by combining the remote user info API, avatar upload through
 * FileUploadManager, and local storage through UserRepository. Both methods return Observables
 * that do their work on the io scheduler and deliver on the Android main thread, so callers only
 * subscribe. A failed detail request falls back to the user passed in. Upload, request and
 * response-parsing failures in an update all end as a single false.
 */
package cn.renrador.app.module.user;

import android.text.TextUtils;

import cn.renrador.app.api.UserInfoApi;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.filepersistent.UpLoadCallback;
import cn.renrador.model.entity.UserEntity;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 用户详情-Repository
 */

public class UserDetialRepository {

    /**
     * The API proxy is built from HttpService once, when the repository is created, and is shared
     * by both methods.
     */
    private UserInfoApi userInfoApi = HttpService.generateWithPublicParams(UserInfoApi.class);

    //文件上传管理器
    private FileUploadManager fileUpManager;

    private UserRepository userRepository;

    public UserDetialRepository(FileUploadManager fileUpManager, UserRepository userRepository) {
        this.fileUpManager = fileUpManager;
        this.userRepository = userRepository;
    }

    /**
     * Fetches the user by ID and session. The resulting user, which is the server's or the
     * argument itself when the request fails, is handed to saveUser, and the stream emits what
     * saveUser emits.
     */
    public Observable<UserEntity> getUserDetial(final UserEntity user) {
        return userInfoApi.getUserInfo(user.getUserID(), user.getSession())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                    @Override
                    public UserEntity call(Throwable throwable) {
                        return user;
                    }
                })
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity userEntity) {
                        return userRepository.saveUser(userEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> updateUserInfo(final UserEntity user, final File avatarFile) {
        // The upload sits inside Observable.create, so it starts only on subscription. Its
        // callback emits the user with the new avatar address (the host plus the returned key) or
        // an error. Without a usable file, the user is emitted unchanged.
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(final Subscriber<? super UserEntity> subscriber) {
                if (null != avatarFile && avatarFile.exists()) {
                    fileUpManager.uploadAvatar(user.getFileIdent(), avatarFile, true, new UpLoadCallback() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                            if (info.isOK()) {
                                // On success the local file is removed and the user updated before
                                // it is emitted, so the next step posts the new avatar.
                                avatarFile.delete();
                                user.setUpdateTime(System.currentTimeMillis());
                                user.setAvatar(HttpService.host("http://avatar.example/") + key);
                                subscriber.onNext(user);
                            } else {
                                subscriber.onError(new Throwable("fail"));
                            }
                        }
                    });
                } else {
                    subscriber.onNext(user);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                    @Override
                    public UserEntity call(Throwable throwable) {
                        return null;
                    }
                })
                .flatMap(new Func1<UserEntity, Observable<String>>() {
                    @Override
                    public Observable<String> call(UserEntity userEntity) {
                        // A failed avatar upload posts nothing and reports false below.
                        if (userEntity == null) {
                            return Observable.just(null);
                        }
                        // Example: an avatar ending in a.jpg?v=2 is posted as a.jpg. An index of 0
                        // or -1 leaves the value whole.
                        String avatar = user.getAvatar();
                        int index = avatar.indexOf("?");
                        if (index > 0) {//去掉?后面的参数
                            avatar = avatar.substring(0, index);
                        }
                        user.setUpdateTime(System.currentTimeMillis() / 1000);
                        // Optional fields are joined to an empty string, so a null about, phone or
                        // email is sent as the text null.
                        return userInfoApi.updateUser(user.getUserID(), user.getSession(),
                                user.getSex(), user.getUserName(), avatar, "" + user.getAbout(),
                                "" + user.getPhoneNumber(), "" + user.getEmail());
                    }
                })
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        return null;
                    }
                })
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String res) {
                        try {
                            // Only a JSON body with status 1 counts as success. In that case the
                            // updated user is saved locally through a subscription nobody waits
                            // on, and then true is returned. An empty response, any other status,
                            // or unparsable JSON gives false.
                            if (TextUtils.isEmpty(res)) {
                                return false;
                            } else {
                                JSONObject js = new JSONObject(res);
                                int status = js.getInt("status");
                                if (status == 1) {
                                    userRepository.saveUser(user).subscribe();
                                }
                                return status == 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
