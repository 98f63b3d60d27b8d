/*
 * Stand-in for the WeChat SDK's IWXAPI, with WeChat installed: a share is printed and answered as
 * sent, a sign-in as declined by the user. WeChat answers as the SDK has it, by starting the app's
 * wxapi.WXEntryActivity, whose handleIntent call hands the answer to its onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.File;

public class IWXAPI {
    private static final String SIGN_IN = "wx_sign_in";
    private static final String ERR_CODE = "wx_err_code";

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public void registerApp(String appId) {
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    public void sendReq(BaseReq req) {
        boolean signIn = req instanceof SendAuth.Req;
        if (!signIn) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) req;
            WXMediaMessage msg = share.message;
            Object media = msg.mediaObject;
            System.out.println("WeChat share (scene " + share.scene + "): title=" + msg.title
                    + ", description=" + msg.description + ", link="
                    + (media instanceof WXWebpageObject ? ((WXWebpageObject) media).webpageUrl : null) + ", image="
                    + (media instanceof WXImageObject ? new File(((WXImageObject) media).imagePath).length() + " bytes" : null));
        }
        context.startActivity(new Intent()
                .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(SIGN_IN, signIn)
                .putExtra(ERR_CODE, signIn ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK));
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent.hasExtra(ERR_CODE)) {
            BaseResp resp = intent.getBooleanExtra(SIGN_IN, false) ? new SendAuth.Resp() : new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(ERR_CODE, 0);
            handler.onResp(resp);
        }
    }
}
