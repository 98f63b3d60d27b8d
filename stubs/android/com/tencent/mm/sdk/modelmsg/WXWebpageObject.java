/*
 * Stand-in for the WeChat SDK's WXWebpageObject, a shared web page. The stand-in SDK answers as a
 * phone without WeChat, so it is never delivered; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
