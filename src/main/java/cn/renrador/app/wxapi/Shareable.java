package cn.renrador.app.wxapi;

import android.os.Bundle;
import android.os.Parcelable;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

/**
 * Something the share sheet can send. It travels to WXEntryActivity in the intent, and
 * SocialPresenter asks it for the message of each platform.
 */
public interface Shareable extends Parcelable {

    WXMediaMessage toWXMediaMessage();

    /**
     * The params of Tencent.shareToQQ.
     */
    Bundle toQQParams();

    /**
     * The params of Tencent.shareToQzone.
     */
    Bundle toQzoneParams();

    WeiboMultiMessage toWeiboMessage();
}
