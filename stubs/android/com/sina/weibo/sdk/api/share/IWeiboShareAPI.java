/*
 * Stand-in for the Weibo SDK's IWeiboShareAPI. The stand-in answers as a phone without Weibo would
 * (see WeiboShareSDK); it grants no sign-in.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    boolean isWeiboAppInstalled();

    boolean sendRequest(Activity activity, BaseRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
