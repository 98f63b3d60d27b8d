/*
 * Stand-in for the WeChat SDK's BaseReq, the base of requests sent to WeChat. The stand-in SDK
 * answers as a phone without WeChat, so no request is delivered; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
