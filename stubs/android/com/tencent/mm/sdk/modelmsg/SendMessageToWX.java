/*
 * Stand-in for the WeChat SDK's SendMessageToWX (share request). The stand-in SDK answers as a
 * phone without WeChat, so a request is never delivered; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public static final int WXSceneFavorite = 2;

        public WXMediaMessage message;
        public int scene;
    }
}
