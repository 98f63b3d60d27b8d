/*
 * Drives the password-reset screen by sending two requests through LoginApi and reporting each
 * outcome to the view. getCode asks for a verification code and keeps the reply's "status" in
 * resCode. commit later sends that value along with the phone, code and new password, so a
 * successful code request is expected before commit. Each request runs on the io scheduler and
 * delivers its result on the main thread. A newer request of the same kind cancels the one still
 * pending.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.R;
import cn.renrador.app.api.LoginApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgotPswPresenter extends BaseActivityPresenter implements ForgotPswContract.Presenter {
    ForgotPswContract.View view;
    Gson mGson;

    /**
     * Starts at -1 and holds the "status" of the last successfully parsed code reply. commit
     * passes whatever value it holds at that moment, so a commit made before any code reply sends
     * -1.
     */
    private int resCode = -1;

    /**
     * Kept apart from the inherited subscription so a pending code request and a pending reset
     * request can run side by side and be cancelled separately.
     */
    Subscription commitSubsription;

    @Inject
    public ForgotPswPresenter(ForgotPswContract.View view, Gson gson) {
        this.view = view;
        this.mGson = gson;
    }

    @Override
    public void getCode(String phone) {
        // Cancels a still-running code request so that only the latest one reports to the view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = HttpService
                .generateWithPublicParams(LoginApi.class)
                .getCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // Reports the failure to the view, then yields null so the subscriber
                        // below skips it instead of the stream ending in an error.
                        view.codeResult(false, throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A null here comes only from the error path above, which has already told
                        // the view.
                        if (s != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Any reply with an integer "status" counts as success, whatever
                                // its value; the value is only saved for commit. If the JSON does
                                // not parse or the key is missing, the catch reports a failure
                                // instead.
                                resCode = jsonObject.getInt("status");
                                view.codeResult(true, view.getContext().getString(R.string.alert_get_phone_code_success));

                            } catch (Exception e) {
                                e.printStackTrace();
                                view.codeResult(false, e.getMessage());
                            }

                        }

                    }
                });

    }

    @Override
    public void commit(String phone, String code, String psw) {
        // Cancels a still-running reset request so that only the latest commit reports to the
        // view.
        if (commitSubsription != null && !commitSubsription.isUnsubscribed()) {
            commitSubsription.unsubscribe();
        }
        commitSubsription = HttpService
                .generateWithPublicParams(LoginApi.class)
                .resetPsw(resCode, code, phone, psw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // Same pattern as getCode: tell the view, then emit null so the subscriber
                        // ignores it.
                        view.commitResult(false, throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int status = jsonObject.getInt("status");
                                // Only status 1 means the reset succeeded. Any other value, for
                                // example 0, shows the failure text followed by a full-width colon
                                // and the number, as in "…：0".
                                if (status == 1) {
                                    view.commitResult(true, view.getContext().getString(R.string.alert_reset_psw_success));
                                } else {
                                    view.commitResult(false, view.getContext().getString(R.string.alert_reset_psw_fail) + "：" + status);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                view.commitResult(false, e.getMessage());
                            }

                        }

                    }
                });

    }

    @Override
    public void destory() {
        super.destory();
        // commitSubsription is a field of this class, so it is cancelled here after the base
        // teardown has run.
        if (commitSubsription != null && !commitSubsription.isUnsubscribed()) {
            commitSubsription.unsubscribe();
        }
    }
}
