/*
 * Adapts the QQ listener (IUiListener) and the Weibo listener into two abstract callbacks tagged
 * with the platform, so a subclass handles every social result in one onComplete and one onError.
 * WChat has no adapter here; LoginActivity calls onComplete with WChat itself.
 */
package cn.renrador.app.module.user;

import android.os.Bundle;

import cn.renrador.app.base.BaseActivityPresenter;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public abstract class LoginAuthCallback extends BaseActivityPresenter implements IUiListener, WeiboAuthListener {
    public enum PlatFrom {
        WChat,  QQ,  Sina
    }
    @Override
    public void onComplete(Object o) {
        // The QQ payload is passed on untyped.
        onComplete(PlatFrom.QQ,o);
    }

    @Override
    public void onError(UiError uiError) {
        onError(PlatFrom.QQ,uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        // A QQ cancel is reported as an error with the text "Cancel".
        onError(PlatFrom.QQ,"Cancel");
    }

    @Override
    public void onComplete(Bundle bundle) {
        onComplete(PlatFrom.Sina, bundle);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        onError(PlatFrom.Sina, e.getMessage());
    }

    public abstract void onComplete(PlatFrom from, Object msg);

    public abstract void onError(PlatFrom from, String msg);

}
