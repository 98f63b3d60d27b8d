/*
 * Stand-in for the WeChat SDK's IWXAPIEventHandler, which receives WeChat's requests and
 * responses. The stand-in SDK answers as a phone without WeChat, so none ever arrives; it grants
 * no sign-in.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
