/*
 * Stand-in for the Weibo SDK's TextObject, shared text. The stand-in SDK answers as a phone
 * without Weibo, so it is never delivered; it grants no sign-in.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
