/*
 * Stand-in for the Weibo SDK's WeiboShareSDK, with Weibo taken as installed on the phone. A share
 * request is printed and answered as sent: Weibo's answer comes back, as the SDK has it, by
 * starting the activity that sent the request, whose handleWeiboResponse call hands it to the
 * activity's onResponse.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new Api();
    }

    private static class Api implements IWeiboShareAPI {
        private static final String ERR_CODE = "weibo_resp_err_code";

        @Override
        public boolean isWeiboAppInstalled() {
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            WeiboMultiMessage msg = ((SendMultiMessageToWeiboRequest) request).multiMessage;
            System.out.println("Weibo share: text=" + msg.textObject.text + ", image="
                    + (msg.imageObject == null ? "none" : new File(msg.imageObject.imagePath).length() + " bytes"));
            activity.startActivity(new Intent(activity, activity.getClass()).putExtra(ERR_CODE, 0));
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (!intent.hasExtra(ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(ERR_CODE, 0);
            handler.onResponse(response);
            return true;
        }
    }
}
