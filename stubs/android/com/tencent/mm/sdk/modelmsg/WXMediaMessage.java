/*
 * Stand-in for the WeChat SDK's WXMediaMessage, the shared message. The stand-in SDK answers as a
 * phone without WeChat, so it is never delivered; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
