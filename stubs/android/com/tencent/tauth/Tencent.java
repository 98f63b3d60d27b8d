/*
 * Stand-in for the QQ SDK's Tencent, with QQ installed: a sign-in or a share (printed here) starts
 * QQ (QQActivity) for a result, and onActivityResultData hands QQ's answer to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class Tencent {
    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context ctx) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        // A success passes an empty JSONObject rather than QQ's answer data, and every other
        // result code becomes onCancel, never onError.
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(new JSONObject());
        } else {
            listener.onCancel();
        }
        return true;
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return true;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, QQActivity.class), 11101);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "QQ", params, 10103);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "QZone", params, 10104);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // No sign-in is granted, so there is no session to keep.
    }

    /**
     * The open id is dropped too, so getQQToken keeps returning an empty token, where the SDK
     * would store the id in it.
     */
    public void setOpenId(String openId) {
    }

    private static void share(Activity activity, String platform, Bundle params, int requestCode) {
        Object image = params.get(params.containsKey("imageLocalUrl") ? "imageLocalUrl" : "imageUrl");
        image = image instanceof List ? ((List<?>) image).get(0) : image;
        File file = new File(String.valueOf(image));
        System.out.println(platform + " share: title=" + params.getString("title") + ", description="
                + params.getString("summary") + ", link=" + params.getString("targetUrl") + ", image="
                + (file.isFile() ? file.length() + " bytes" : image));
        activity.startActivityForResult(new Intent(activity, QQActivity.class).putExtra("share", true), requestCode);
    }
}
