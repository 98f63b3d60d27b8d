/*
 * Sends the password-change request and reports the outcome to ModifyPswActivity through
 * modifyResult. The request runs on the IO scheduler, results are handled on the Android main
 * thread, and the subscription is kept in the inherited subscription field. An error is shown as a
 * toast and turned into an empty response, which the subscriber reports as -1. A non-empty body is
 * parsed as JSON into a Head and mapped by its status.
 */
package cn.renrador.app.module.user;

import android.text.TextUtils;
import android.widget.Toast;

import cn.renrador.app.api.UserInfoApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.Head;
import cn.renrador.model.entity.UserEntity;

import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ModifyPswPresenter extends BaseActivityPresenter implements ModifyPswContract.Presenter{
    private ModifyPswActivity mActivity;
    public ModifyPswPresenter(ModifyPswActivity activity){
        mActivity = activity;
    }
    @Override
    public void modifyUserPasswd(UserEntity user, String oldpassd, String newpassd) {
        // The user must be non-null, because its ID and session are read when the call is built,
        // before anything is scheduled.
        subscription = HttpService.generateWithPublicParams(UserInfoApi.class)
                .modifyUserPasswd(user.getUserID(),user.getSession(),oldpassd,newpassd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // This onErrorReturn comes after observeOn, so it runs on the main thread,
                        // where a Toast may be shown. Returning an empty string sends the error to
                        // the -1 branch below.
                        Toast.makeText(mActivity,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                        return "";
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String resStr) {
                        // Empty means either the error path above fired or the server sent an
                        // empty body; in both cases the view gets -1.
                        if (TextUtils.isEmpty(resStr)){
                            mActivity.modifyResult(-1);
                        }else{
                            Gson gson = new Gson();
                            Head head = gson.fromJson(resStr,Head.class);
                            // Server status 1 maps to 0, the view's success code; a failed 0 maps to
                            // -1, and any other status is passed through unchanged.
                            if (head.status==1){
                                mActivity.modifyResult(0);
                            }else {
                                mActivity.modifyResult(head.status==0 ? -1 : head.status);
                            }
                        }
                    }
                });
    }
}
