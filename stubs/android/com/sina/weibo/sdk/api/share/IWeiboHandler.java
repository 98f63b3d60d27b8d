/*
 * Stand-in for the Weibo SDK's IWeiboHandler, whose Response receives Weibo's answer to a share
 * through IWeiboShareAPI.handleWeiboResponse.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {

        void onResponse(BaseResponse response);
    }
}
