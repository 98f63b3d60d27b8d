/*
 * Stand-in for the Weibo SDK's SsoHandler, with Weibo installed: a sign-in starts Weibo
 * (WeiboActivity) for a result, and authorizeCallBack hands Weibo's answer to the listener.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private final Activity activity;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean isWeiboAppInstalled() {
        return true;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent(activity, WeiboActivity.class), 1);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        }
    }
}
