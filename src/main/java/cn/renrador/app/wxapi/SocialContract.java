package cn.renrador.app.wxapi;

import android.app.Activity;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;

public interface SocialContract {

    /**
     * Where a share goes: WeChat chat, Moments, WeChat favourites, Weibo, QQ and QZone.
     */
    enum SharePlatForm {
        WeChat, WeCircle, WeChatFav, Sina, QQ, Qzone
    }

    /**
     * Implemented by WXEntryActivity. It is the QQ listener and the Weibo handler of a share.
     */
    interface View extends IUiListener, IWeiboHandler.Response {

        Activity getActivity();
    }

    interface Presenter {

        IWXAPI getApi();

        IWeiboShareAPI getWeiboShareAPI();

        boolean isWeChatInstalled();

        boolean isQQInstalled();

        boolean isSinaInstalled();

        void share(SharePlatForm platForm, Shareable entity);
    }
}
