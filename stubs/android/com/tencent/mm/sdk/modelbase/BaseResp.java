/*
 * Stand-in for the WeChat SDK's BaseResp, the base of WeChat's responses. The stand-in SDK
 * answers as a phone without WeChat, so none is ever made; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
