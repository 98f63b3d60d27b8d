/*
 * Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest (share request). The stand-in SDK
 * answers as a phone without Weibo, so it is never delivered; it grants no sign-in.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
