/*
 * Stand-in for the Weibo SDK's BaseRequest, the base of requests sent to Weibo. The stand-in SDK
 * answers as a phone without Weibo, so no request is delivered; it grants no sign-in.
 */
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
}
