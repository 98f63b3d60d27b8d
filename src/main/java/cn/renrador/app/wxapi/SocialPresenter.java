/*
 * Routes a share request to WeChat, Weibo, QQ or QZone, and reports whether each client app is
 * installed. The WeChat and Tencent apis come in through the constructor, while the Weibo api is
 * created here from the view's activity. QQ and QZone report back to the view, which serves as
 * their listener.
 */
package cn.renrador.app.wxapi;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * Sends a Shareable to the platform the user picked. The result comes back to the view: from QQ
 * through its listener, from WeChat and Weibo through WXEntryActivity's intent.
 */
public class SocialPresenter implements SocialContract.Presenter {

    /** The key the app is known by to Weibo. */
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    private SocialContract.View view;
    private IWXAPI api;
    private Tencent tencent;
    private IWeiboShareAPI weiboShareAPI;

    public SocialPresenter(SocialContract.View view, IWXAPI api, Tencent tencent) {
        this.view = view;
        this.api = api;
        this.tencent = tencent;
        // The view must already return its activity, because the Weibo api is created from it at
        // construction time.
        weiboShareAPI = WeiboShareSDK.createWeiboAPI(view.getActivity(), WEIBO_APP_KEY);
    }

    @Override
    public IWXAPI getApi() {
        return api;
    }

    @Override
    public IWeiboShareAPI getWeiboShareAPI() {
        return weiboShareAPI;
    }

    @Override
    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    @Override
    public boolean isQQInstalled() {
        // QQ counts as installed when Tencent reports single sign-on support for this activity.
        return tencent.isSupportSSOLogin(view.getActivity());
    }

    @Override
    public boolean isSinaInstalled() {
        return weiboShareAPI.isWeiboAppInstalled();
    }

    @Override
    public void share(SocialContract.SharePlatForm platForm, Shareable entity) {
        // Each of the six platforms has its own case, so no value falls through; a null platForm
        // throws NullPointerException at the switch.
        switch (platForm) {
            case WeChat:
                shareToWX(entity, SendMessageToWX.Req.WXSceneSession);
                break;
            case WeCircle:
                shareToWX(entity, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case WeChatFav:
                shareToWX(entity, SendMessageToWX.Req.WXSceneFavorite);
                break;
            case Sina:
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                request.multiMessage = entity.toWeiboMessage();
                weiboShareAPI.sendRequest(view.getActivity(), request);
                break;
            case QQ:
                tencent.shareToQQ(view.getActivity(), entity.toQQParams(), view);
                break;
            case Qzone:
                tencent.shareToQzone(view.getActivity(), entity.toQzoneParams(), view);
                break;
        }
    }

    /**
     * The three WeChat cases differ only in scene (chat, Moments or favourites); the message
     * itself comes from entity.toWXMediaMessage.
     */
    private void shareToWX(Shareable entity, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = entity.toWXMediaMessage();
        req.scene = scene;
        api.sendReq(req);
    }
}
