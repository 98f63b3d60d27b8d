/*
 * Stand-in for the Weibo SDK's BaseResponse, the result of a share. The stand-in SDK answers as a
 * phone without Weibo, so none is ever made; it grants no sign-in.
 */
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {
    public int errCode;
}
