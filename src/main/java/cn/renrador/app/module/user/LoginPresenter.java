/*
 * Drives the login screen, covering an account-and-password login through UserRepository and QQ,
 * Weibo and WeChat logins whose authorization results come back to onComplete or onError. Each
 * social path starts in a loginBy method, which checks that the platform app is installed, shows
 * progress and hands this object to the platform SDK as its listener. onComplete reads the
 * platform's user profile, maps it into a parameter map and passes it to regist, so a successful
 * profile fetch ends in a server registration. Outcomes reach the view through loginState, and
 * loginSub and registSub track the latest request of each kind.
 */
package cn.renrador.app.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.renrador.app.R;
import cn.renrador.app.api.SinaApi;
import cn.renrador.app.api.WChatApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.http.JsonConverterFactory;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.app.utils.PreferencesUtil;
import cn.renrador.model.entity.UserEntity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 用户登录页面
 */
public class LoginPresenter extends LoginAuthCallback implements LoginContract.Presenter {
    /**
     * Receives the outcome of each login attempt through loginState and supplies the Context used
     * for strings, toasts and SDK calls.
     */
    private LoginContract.View iView;
    private UserRepository userRepository;
    /**
     * Each holds the latest request of its kind, so a new call can pass the previous one to
     * unsubscribe before replacing it.
     */
    private Subscription loginSub, registSub;
    //tencent qq
    private Tencent mTencent;

    /**
     * Base URLs for the Retrofit clients that onComplete builds; each Weibo or WeChat completion
     * builds a fresh client against one of them.
     */
    private final String WCHAT_BASE_URL = "https://api.weixin.qq.com/";
    private final String SINA_BASE_URL = "https://api.weibo.com/";

    /**
     * Marked for injection, so the dependency graph builds the presenter with the view and
     * repository it needs.
     */
    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository) {
        iView = view;
        this.userRepository = userRepository;
    }

    //注册
    private void regist(Map<String, String> param) {
        // registSub is handed to unsubscribe before it is overwritten, and the new subscription is
        // passed to collectSubscribes once it exists.
        unsubscribe(registSub);
        registSub = userRepository.regist(param)
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isSuccess) {
                    // A false result is reported with the network-error text, while success uses a
                    // fixed English message.
                    String message = isSuccess ? "Success!" : iView.getContext().getString(R.string.net_error);
                    iView.loginState(isSuccess, message);
                }
            });
        collectSubscribes(registSub);
    }

    //本软件登录
    @Override
    public void login(final String userName, String psw) {
        // Progress is turned on here and is not turned off anywhere in this method.
        iView.showProgress(true);

        // The same replace-then-collect order as in regist, applied to loginSub.
        unsubscribe(loginSub);
        loginSub = userRepository.login(userName, psw)
            .subscribe(new Action1<UserEntity>() {
                @Override
                public void call(UserEntity userEntity) {
                    // The entity reaches the view before its code is checked, so the view holds it
                    // even when the login fails.
                    iView.setUserEntity(userEntity);
                    // parseInt throws NumberFormatException for a null or non-numeric error code,
                    // so getError must return an integer string.
                    int errorCode = Integer.parseInt(userEntity.getError());
                    // 0 is success and -2002 is a wrong account or password. Every other code,
                    // the failed request's -1002 included, is shown as a network error.
                    if ( errorCode == 0 ) {
                        iView.loginState(true, "Success!");
                        //记录登录用户信息
                        EventBus.getDefault().post(userEntity);
                    } else if ( errorCode == -2002 ) {
                        iView.loginState(false,
                            iView.getContext().getString(R.string.account_pwd_error));
                    } else {
                        iView.loginState(false,
                            iView.getContext().getString(R.string.net_error));
                    }
                }
            });
        collectSubscribes(loginSub);
    }

    //腾讯QQ登录
    @Override
    public void loginByQQ(Tencent tencent) {
        // The view's Context must be a LoginActivity, because this cast and the login call below
        // throw ClassCastException for any other Context.
        if ( tencent.isSupportSSOLogin((LoginActivity) iView.getContext()) ) {
            iView.showProgress(true);
            // mTencent is set only here, so a QQ result in onComplete depends on this method
            // having run first, both for the UserInfo call and for initQQOpenidAndToken.
            mTencent = tencent;
            //授权，这里选择all
            mTencent.login((LoginActivity) iView.getContext(), "all", this);

        } else {
            Toast.makeText(iView.getContext(), R.string.alert_qq_app_not_install, Toast.LENGTH_SHORT)
                .show();
        }
    }

    //新浪微博登录
    @Override
    public void loginBySina(SsoHandler ssoHandler) {
        // If the Weibo app is missing, no progress is shown and only a toast appears.
        if ( ssoHandler.isWeiboAppInstalled() ) {
            iView.showProgress(true);
            // Passes this object as the authorization listener, so the result comes back to
            // onComplete or onError.
            ssoHandler.authorize(this);
        } else {
            Toast.makeText(iView.getContext(),
                R.string.alert_sina_app_not_intstall, Toast.LENGTH_SHORT).show();
        }
    }

    //微信登录
    @Override
    public void loginByWchat(IWXAPI api) {
        // Follows the same pattern as the other platforms: progress is shown only when the app
        // exists, otherwise a toast explains why nothing happens.
        if ( api.isWXAppInstalled() ) {
            iView.showProgress(true);
            //微信登录授权
            SendAuth.Req req = new SendAuth.Req();
            // Requests profile access, which the later getUserInfo call in the WeChat branch of
            // onComplete relies on.
            req.scope = "snsapi_userinfo";
            req.state = "renrador_request";

            // Nothing is returned from this request here; the WeChat branch of onComplete later
            // receives the authorization code as a String.
            api.sendReq(req);
        } else {
            Toast.makeText(iView.getContext(),
                R.string.alert_wechat_app_not_install, Toast.LENGTH_SHORT).show();
        }
    }

    //授权错误处理
    @Override
    public void onError(PlatFrom platFrom, String msg) {
        // All three platforms report the same social-login error text, and progress is hidden
        // afterwards whichever platform failed.
        switch (platFrom) {
            case QQ:
                iView.loginState(false,
                    iView.getContext().getString(R.string.social_login_error));
                break;
            case Sina:
                iView.loginState(false,
                    iView.getContext().getString(R.string.social_login_error));
                break;
            case WChat:
                iView.loginState(false,
                    iView.getContext().getString(R.string.social_login_error));
                break;
        }
        iView.showProgress(false);
    }

    //授权完成
    @Override
    public void onComplete(PlatFrom platFrom, Object o) {
        // The login type is recorded before any platform branch runs, so it is written even if the
        // profile fetch or registration later fails.
        PreferencesUtil.recordLoginType(true);
        switch (platFrom) {
            case QQ:

                // Continues only if access_token, expires_in and openid could all be read from the
                // result; otherwise the view gets a fixed access_token error.
                if ( initQQOpenidAndToken((JSONObject) o) ) {
                    // UserInfo is built from the token that initQQOpenidAndToken has just stored
                    // on mTencent.
                    UserInfo info = new UserInfo(iView.getContext(), mTencent.getQQToken());
                    info.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object object) {
                            try {
                                JSONObject jsonObject = (JSONObject) object;
                                String userName = jsonObject.getString("nickname");
                                // A missing nickname, figureurl_qq_2 or gender key makes getString
                                // throw, which the catch below reports as a data error.
                                String avatar = jsonObject.getString("figureurl_qq_2");
                                String gender = jsonObject.getString("gender");
                                //登录用户的QQ唯一标识
                                String openid = ((JSONObject) o).getString("openid");
                                // The builder yields a LinkedHashMap, so parameters keep the order
                                // they are put in.
                                LinkedHashMap<String, String> param = new HttpService.ParamBuilder()
                                    .put("Account", "")//QQ登录不上传
                                    .put("Password", "")//密码不上传
                                    .put("UserName", userName)//第三方获取的用户名称
                                    .put("PhoneNumber", "")//电话号码
                                    .put("ExtID", openid)//QQ的唯一用户标识
                                    .put("ExtSource", "3")//1代表新浪微博来源,3代表QQ
                                    .put("Sex", getSex(gender))//性别
                                    .put("Avatar", avatar)//用户头像
                                    .put("FileIdent", iView.getUserKeyFloder())//用户key，用于建立用户文件夹使用
                                    .build();
                                // Registration replaces any earlier regist request, and its result
                                // goes to loginState.
                                regist(param);
                            } catch (Exception e) {
                                // Any failure while reading the profile or building the map ends
                                // here, so no registration is sent.
                                e.printStackTrace();
                                iView.loginState(false,
                                    iView.getContext().getString(R.string.data_error));
                            }
                        }

                        @Override
                        public void onError(final UiError uiError) {
                            iView.loginState(false,
                                iView.getContext().getString(R.string.social_login_error));
                        }

                        @Override
                        public void onCancel() {
                            iView.loginState(false,
                                iView.getContext().getString(R.string.login_cancel));
                        }

                    });
                } else {
                    iView.loginState(false, "Get access_token error.");
                }

                break;
            case Sina:
                // For Weibo the completion object is a Bundle carrying access_token and uid.
                Bundle bundle = (Bundle) o;
                String access_token = bundle.getString("access_token");
                final String uid = bundle.getString("uid");

                Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(SINA_BASE_URL)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

                final SinaApi sinaApi = retrofit.create(SinaApi.class);
                // The request runs on an io thread, and its result, including the null fallback
                // below, is delivered on the main thread.
                subscription = sinaApi.getUserInfo(access_token, uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    //网络异常处理
                    .onErrorReturn(new Func1<Throwable, JSONObject>() {
                        @Override
                        public JSONObject call(Throwable throwable) {
                            // On a network failure the error is shown and null is emitted, and the
                            // subscriber skips registration for a null profile.
                            iView.loginState(false,
                                iView.getContext().getString(R.string.net_error));
                            return null;
                        }
                    })
                    .subscribe(new Action1<JSONObject>() {
                        @Override
                        public void call(JSONObject jsonObject) {
                            if ( jsonObject != null ) {
                                String fkey = iView.getUserKeyFloder();
                                try {
                                    String userName = jsonObject.getString("name");
                                    // cover_image_phone is read as the avatar; like name and
                                    // gender, a missing key throws JSONException and is reported
                                    // as a data error.
                                    String avatar = jsonObject.getString("cover_image_phone");
                                    String gender = jsonObject.getString("gender");

                                    // Unlike the QQ branch, ExtID here holds the Weibo
                                    // access_token rather than a user id, and ExtSource is 1.
                                    LinkedHashMap<String, String> param = new HttpService.ParamBuilder()
                                        .put("Account", "")//sina登录不上传
                                        .put("Password", "")//密码不上传
                                        .put("UserName", userName)//sina获取的用户名称
                                        .put("PhoneNumber", "")//电话号码
                                        .put("ExtID", access_token)//sina的access_token
                                        .put("ExtSource", "1")//1代表sina来源,3代表QQ
                                        .put("Sex", getSex(gender))//性别
                                        .put("Avatar", avatar)//用户头像
                                        .put("FileIdent", fkey)//用户key，用于建立用户文件夹使用
                                        .build();
                                    regist(param);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    iView.loginState(false,
                                        iView.getContext().getString(R.string.data_error));
                                }

                            }
                        }
                    });

                break;
            case WChat:
                // For WeChat the completion object is the authorization code String.
                String code = (String) o;
                Retrofit retrofitWchat = new Retrofit.Builder()
                    .baseUrl(WCHAT_BASE_URL)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

                //根据code获取到的token和userinfo
                final WChatApi wapi = retrofitWchat.create(WChatApi.class);
                String appid = "YOUR_WECHAT_APP_ID";
                String secret = "YOUR_WECHAT_APP_SECRET";
                // The two requests are chained: getToken exchanges the code on an io thread, then
                // flatMap reads access_token and openid from it and calls getUserInfo, also on io,
                // and only the final profile moves to the main thread.
                subscription = wapi.getToken(appid, secret, code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<JSONObject, Observable<JSONObject>>() {
                        @Override
                        public Observable<JSONObject> call(JSONObject jsonObject) {
                            String token = null, openid = null;
                            try {
                                token = jsonObject.getString("access_token");
                                openid = jsonObject.getString("openid");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return wapi.getUserInfo(token, openid);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Func1<Throwable, JSONObject>() {
                        @Override
                        public JSONObject call(Throwable throwable) {
                            iView.loginState(false,
                                iView.getContext().getString(R.string.net_error));
                            return null;
                        }
                    })
                    .subscribe(new Action1<JSONObject>() {
                        @Override
                        public void call(JSONObject jsonObject) {
                            if ( jsonObject != null ) {
                                try {

                                    // The sex value is sent as WeChat returns it, without getSex,
                                    // and ExtSource is 3, the same value the QQ branch sends.
                                    LinkedHashMap<String, String> param = new HttpService.ParamBuilder()
                                        .put("Account", "")//微信登录不上传
                                        .put("Password", "")//密码不上传
                                        .put("UserName", jsonObject.getString("nickname"))//微信获取的用户名称
                                        .put("PhoneNumber", "")//电话号码
                                        .put("ExtID", jsonObject.getString("openid"))//微信的唯一用户标识
                                        .put("ExtSource", "3")
                                        .put("Sex", jsonObject.getString("sex"))//性别
                                        .put("Avatar", jsonObject.getString("headimgurl"))//用户头像
                                        .put("FileIdent", iView.getUserKeyFloder())//用户key，用于建立用户文件夹使用
                                        .build();
                                    // Hands the WeChat profile to the same registration path the
                                    // QQ and Weibo branches use.
                                    regist(param);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    iView.loginState(false,
                                        iView.getContext().getString(R.string.data_error));
                                }
                            }
                        }
                    });
                break;
        }

    }

    /**
     * Maps gender text to the server's codes: 男 or m give 1, 女 or f give 2, and anything else
     * gives 0, so an unrecognized value such as unknown becomes 0. A null gender makes the String
     * switch throw NullPointerException.
     */
    private String getSex(String gender) {
        String sex;
        switch (gender) {
            case "男":
                sex = "1";
                break;
            case "女":
                sex = "2";
                break;
            case "m":
                sex = "1";
                break;
            case "f":
                sex = "2";
                break;
            default:
                sex = "0";
                break;
        }
        return sex;
    }

    private boolean initQQOpenidAndToken(JSONObject jsonObject) {
        // The result is true once all three keys have been read, even if some values are empty;
        // the emptiness check decides only whether they are stored on mTencent.
        boolean isSuccess = false;
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // Token and openid are stored only when all three values are non-empty, so an empty
            // value leaves mTencent's earlier state untouched.
            if ( !TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(
                openId) ) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }
}
