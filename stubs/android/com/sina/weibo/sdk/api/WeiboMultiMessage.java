/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage, the shared message. The stand-in SDK answers as
 * a phone without Weibo, so it is never delivered; it grants no sign-in.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
