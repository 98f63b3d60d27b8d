/*
 * Stand-in for the WeChat SDK's SendAuth (sign-in request and response). The stand-in SDK answers
 * as a phone without WeChat, so a request is never delivered; it grants no sign-in.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return 1;
        }
    }
}
