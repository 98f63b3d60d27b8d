/*
 * Stand-in for the WeChat SDK's WXImageObject, a shared image file. The stand-in SDK answers as a
 * phone without WeChat, so it is never delivered; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
