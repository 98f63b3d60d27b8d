/*
 * Stand-in for the Weibo SDK's IWeiboHandler, whose Response receives share results. The stand-in
 * SDK answers as a phone without Weibo, so none ever arrives; it grants no sign-in.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {

        void onResponse(BaseResponse response);
    }
}
