/*
 * Stand-in for the Weibo SDK's IWeiboShareAPI, with Weibo installed: a share is printed and
 * answered as sent. Weibo answers as the SDK has it, by starting the activity that sent the
 * request, whose handleWeiboResponse call hands the answer to its onResponse.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;

public class IWeiboShareAPI {
    private static final String ERR_CODE = "weibo_err_code";

    public boolean isWeiboAppInstalled() {
        return true;
    }

    public void sendRequest(Activity activity, BaseRequest request) {
        WeiboMultiMessage msg = ((SendMultiMessageToWeiboRequest) request).multiMessage;
        System.out.println("Weibo share: text=" + msg.textObject.text + ", image="
                + (msg.imageObject == null ? null : new File(msg.imageObject.imagePath).length() + " bytes"));
        activity.startActivity(new Intent(activity, activity.getClass()).putExtra(ERR_CODE, 0));
    }

    public void handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent.hasExtra(ERR_CODE)) {
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(ERR_CODE, 0);
            handler.onResponse(response);
        }
    }
}
