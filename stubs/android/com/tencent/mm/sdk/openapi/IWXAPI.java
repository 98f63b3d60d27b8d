/*
 * Stand-in for the WeChat SDK's IWXAPI. The stand-in answers as a phone without WeChat would
 * (see WXAPIFactory); it grants no sign-in.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
