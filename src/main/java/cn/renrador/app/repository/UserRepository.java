/*
 * Wraps the login API and the locally stored user record in Rx streams that deliver on the Android
 * main thread. Login and registration turn failures into a placeholder user. They persist the
 * result through saveUser and then post it as a sticky UserInfoMessage on the default EventBus, so
 * subscribers that register later still get the latest user. Logout replaces the stored record
 * with a fresh one.
 */
package cn.renrador.app.repository;

import android.content.Context;

import cn.renrador.app.api.LoginApi;
import cn.renrador.app.common.UserInfoManager;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.message.UserInfoMessage;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.utils.log.CLog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserRepository {

    private LoginApi loginApi;

    public UserRepository() {
        loginApi = HttpService.generateWithPublicParams(LoginApi.class);
    }

    /**
     * Observable.just runs loadUserInfo right away on the calling thread, when this method is
     * called; subscribeOn only moves the emission.
     */
    public Observable<UserEntity> getUser(Context ctx) {
        return Observable.just(UserInfoManager.loadUserInfo(ctx))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the server to verify the user's session. On any error the message is logged and the
     * given user is emitted instead of an error.
     */
    public Observable<UserEntity> invalideUserInfo(final UserEntity userEntity) {
        return loginApi.verifySession(userEntity.getUserID(), userEntity.getSession())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                    @Override
                    public UserEntity call(Throwable throwable) {
                        CLog.d(throwable.getMessage());
                        return userEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the user on the io scheduler and then re-emits the same object.
     */
    public Observable<UserEntity> saveUser(final UserEntity user) {
        return Observable.just(user)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity userEntity) {
                        UserInfoManager.saveUserInfo(user);
                        return Observable.just(userEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Delays the server response by one second. On failure, an empty user whose error is "-1002"
     * is still saved and posted, so subscribers see a value rather than an error.
     */
    public Observable<UserEntity> login(String userName, String psw) {
        return loginApi.login(userName, psw)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                    @Override
                    public UserEntity call(Throwable throwable) {
                        UserEntity userEntity = new UserEntity();
                        userEntity.setError("-1002");
                        return userEntity;
                    }
                })
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity userEntity) {
                        return saveUser(userEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity userEntity) {
                        // Posted before the error field below is changed, but as the same object,
                        // so the sticky message and the emitted user share one instance.
                        EventBus.getDefault().postSticky(new UserInfoMessage(userEntity));
                        // A non-empty user gets error "0". An empty one keeps its error, such as
                        // "-1002" from the fallback above.
                        if (!userEntity.isEmpty()) {
                            userEntity.setError("0");
                        }
                        return Observable.just(userEntity);
                    }
                });
    }

    /**
     * Emits true only when the returned user is not empty. On failure an empty UserEntity is
     * saved, posted and reported as false.
     */
    public Observable<Boolean> regist(Map<String, String> param) {
        return loginApi.regist(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                    @Override
                    public UserEntity call(Throwable throwable) {
                        return new UserEntity();
                    }
                })
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity userEntity) {
                        return saveUser(userEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UserEntity, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UserEntity userEntity) {
                        EventBus.getDefault().postSticky(new UserInfoMessage(userEntity));
                        return Observable.just(!userEntity.isEmpty());
                    }
                });
    }

    /**
     * generatorNewUserInfo runs at call time because of Observable.just; only saving the fresh
     * record happens on io.
     */
    public Observable<UserEntity> loginOut(final Context ctx) {
        return Observable.just(UserInfoManager.generatorNewUserInfo(ctx))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity userEntity) {
                        UserInfoManager.saveUserInfo(userEntity);
                        return Observable.just(userEntity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
