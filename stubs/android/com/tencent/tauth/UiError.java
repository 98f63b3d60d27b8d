/*
 * Stand-in for the QQ SDK's UiError, the error the stand-in SDK reports as a phone without QQ
 * would; it grants no sign-in.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
