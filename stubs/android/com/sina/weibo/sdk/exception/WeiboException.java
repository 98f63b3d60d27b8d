/*
 * Stand-in for the Weibo SDK's WeiboException, the error the stand-in SDK reports as a phone
 * without Weibo would; it grants no sign-in.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
