/*
 * Stand-in for the WeChat SDK's WXAPIFactory, with WeChat taken as installed on the phone. A share
 * request is printed and answered as sent, a sign-in request as declined by the user: WeChat's
 * answer comes back, as the SDK has it, by starting the app's wxapi.WXEntryActivity, whose
 * handleIntent call hands it to the activity's onResp.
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

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private static final String SIGN_IN = "wx_resp_sign_in";
        private static final String ERR_CODE = "wx_resp_err_code";

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            boolean signIn = req instanceof SendAuth.Req;
            if (!signIn) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                WXMediaMessage msg = share.message;
                String link = msg.mediaObject instanceof WXWebpageObject
                        ? ((WXWebpageObject) msg.mediaObject).webpageUrl : null;
                String image = msg.mediaObject instanceof WXImageObject
                        ? new File(((WXImageObject) msg.mediaObject).imagePath).length() + " bytes" : "none";
                System.out.println("WeChat share (scene " + share.scene + "): title=" + msg.title
                        + ", description=" + msg.description + ", link=" + link + ", image=" + image);
            }
            context.startActivity(new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra(SIGN_IN, signIn)
                    .putExtra(ERR_CODE, signIn ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra(ERR_CODE)) {
                return false;
            }
            BaseResp resp = intent.getBooleanExtra(SIGN_IN, false) ? new SendAuth.Resp() : new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
    }
}
