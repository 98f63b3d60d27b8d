/*
 * Drives the registration screen: it requests an SMS code, runs a 60-second resend countdown that
 * survives the screen being recreated, then verifies the code and submits the new account. getCode
 * stores the "status" string of its reply in resCode, and regist sends that value back with the
 * user's code, so resCode is null until a getCode reply has parsed. The send time and phone number
 * are kept in SharedPreferences; syncTime reads them back and restarts TimerHandler with the
 * seconds left. TimerHandler reposts itself once per second and updates the view until the count
 * reaches zero, and destory clears its queue.
 */
package cn.renrador.app.module.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.renrador.app.R;
import cn.renrador.app.api.LoginApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.UserEntity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegistPresenter extends BaseActivityPresenter implements RegistContract.Presenter {
    private RegistContract.View iView;
    /**
     * Holds the epoch second at which the last code was sent, not a remaining count; syncTime
     * derives the remainder from it.
     */
    private final String TIME_REMAIN = "regist_get_phone_code_remain";
    /**
     * Phone number the last code went to, restored into the view by syncTime while the countdown
     * is still running.
     */
    private final String REQUEST_CODE_PHONE_NUM = "REGIST_REQUEST_CODE_PHONE_NUM";
    private SharedPreferences sp;

    private LoginApi api;
   /**
    * "status" field from the getCode reply, passed as the first argument to verifyCode in regist.
    */
   private String resCode;


    public RegistPresenter(RegistContract.View iView, SharedPreferences preferences) {
        this.iView = iView;
        sp = preferences;
        // Handler's no-argument constructor binds to the current thread's Looper, so the presenter
        // must be built on a thread that has one, normally the main thread.
        timer = new TimerHandler(iView.getContext());


        // Every request goes through this one API instance, created with the shared public
        // parameters.
        api = HttpService.generateWithPublicParams(LoginApi.class);
    }

    /**
     * 同步获取验证码倒计时
     */
    @Override
    public void syncTime() {
        // Seconds, the same unit that getCode stores under TIME_REMAIN.
        long now = System.currentTimeMillis() / 1000;
        long lastTime = sp.getLong(TIME_REMAIN, 0);
        // Example: code sent at second 1000 and now is 1042 gives offset 18, and the handler then
        // shows 17. With nothing stored, lastTime is 0, offset is far below zero and nothing
        // happens.
        long offset = (lastTime + 60) - now;
        if (offset > 0) {
            iView.setPhoneNum(sp.getString(REQUEST_CODE_PHONE_NUM, ""));
            Message msg = timer.obtainMessage();
            msg.what = MSG_TICK;
            // arg1 carries the seconds left; the handler subtracts one before showing it.
            msg.arg1 = (int) offset;
            msg.sendToTarget();
        }
    }


    /**
     * Assigned in the constructor; the field has no initializer, so declaring it here has no
     * effect on order.
     */
    private TimerHandler timer;
    /**
     * The only message type the timer handles.
     */
    private final int MSG_TICK = 0;

    /**
     * 倒计时
     */
    class TimerHandler extends Handler {
        /**
         * Used only as a liveness check; the view is reached through the enclosing presenter's
         * iView.
         */
        private WeakReference<Context> mActivityRef = null;

        public TimerHandler(Context context) {
            mActivityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the context is collected, no next message is posted, so the chain stops by
            // itself.
            if (mActivityRef.get() == null)
                return;
            switch (msg.what) {
                case MSG_TICK:
                    int remain = msg.arg1;
                    // Trace: arg1 60 shows 59 and reposts 59 after 1000 ms; arg1 1 gives 0, which
                    // restores the default label and enables the button, so the visible count runs
                    // 59 down to 1.
                    int nextTime = remain - 1;
                    if (nextTime > 0) {
                        iView.phoneCodeStatus(true, iView.getContext().getString(R.string.timer_msg, nextTime));
                        Message next = obtainMessage();
                        next.what = MSG_TICK;
                        next.arg1 = nextTime;
                        sendMessageDelayed(next, 1000);
                    } else {
                        iView.phoneCodeStatus(false, iView.getContext().getString(R.string.get_phone_code));
                    }
                    break;
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 电话号码
     */
    @Override
    public void getCode(String phone) {
        // Cancels an earlier request still in flight, so only the newest reply updates the view
        // and starts the timer.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = api.getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // Returning null lets the subscriber below skip the reply through its null
                        // check.
                        iView.codeResult(false, throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A reply without "status" throws here, before the success message
                                // or the stored time, and the catch reports it as a failure.
                                resCode = jsonObject.getString("status");
                                iView.codeResult(true, iView.getContext().getString(R.string.alert_get_phone_code_success));
                                // Saves the send time and the phone number shown in the view, not
                                // the phone argument, so syncTime can resume the countdown later.
                                sp.edit()
                                        .putLong(TIME_REMAIN, System.currentTimeMillis() / 1000)
                                        .putString(REQUEST_CODE_PHONE_NUM, iView.getPhoneNum())
                                        .apply();

                                Message msg = timer.obtainMessage();
                                msg.what = MSG_TICK;
                                // Starts the countdown at the full 60 seconds.
                                msg.arg1 = 60;
                                msg.sendToTarget();
                            } catch (Exception e) {
                                e.printStackTrace();
                                iView.codeResult(false, e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 注册
     *
     * @param code       验证码
     * @param phone      电话号码
     * @param psw        密码
     */
    @Override
    public void regist(final String userKeyFloder,String code, final String phone, final String psw) {
        // Three stages: verifyCode on the io scheduler, the status check on the main thread, then
        // the regist call on io. Each stage reports its own failures through an onErrorReturn.
        subscription = api.verifyCode(resCode, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // Null becomes false in the map below, so registration is not attempted.
                        iView.verifyResult(false);
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        if (s == null) {
                            return false;
                        }
                        try {
                            JSONObject res = new JSONObject(s);

                            // A status above zero counts as verified. Zero or a negative value
                            // goes to verifyResultCode so the view can pick a message; for example
                            // -1 calls verifyResultCode(-1).
                            boolean result = res.getInt("status") > 0;
                            if (result) {
                                iView.verifyResult(true);
                            } else {
                                iView.verifyResultCode(res.getInt("status"));
                            }
                            return result;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(Boolean aBoolean) {
                        if (!aBoolean) return null;
                        // Only the password, the phone and the folder id carry input; the other
                        // account fields are sent empty or as "0".
                        LinkedHashMap<String, String> param = new HttpService.ParamBuilder()
                                .put("Account", "")
                                .put("Password", psw)
                                .put("UserName", "")
                                .put("PhoneNumber", phone)
                                .put("ExtID", "")
                                .put("ExtSource", "0")
                                .put("Sex", "0")
                                .put("Avatar", "")
                                .put("FileIdent", userKeyFloder)
                                .build();
                        return api.regist(param);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                    @Override
                    public UserEntity call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Catches errors from the regist call and from the stages before it.
                        // Returning null stops the subscriber at its null check.
                        iView.commitResult(false, throwable.getMessage());
                        return null;

                    }
                })
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        if (userEntity == null) return;
                        // A non-empty entity means the account was created; an empty one carries
                        // the server's error text.
                        if (!userEntity.isEmpty()) {
                            iView.commitResult(true, iView.getContext().getString(R.string.alert_regist_success));
                        } else {
                            iView.commitResult(false, userEntity.getError());
                        }
                    }
                });
    }

    @Override
    public void destory() {
        super.destory();
        // Removes pending ticks so the handler stops reposting after the presenter is destroyed.
        timer.removeCallbacksAndMessages(null);
    }
}
