/*
 * Stand-in for the QQ SDK's UiError, the error a QQ call reports to its listener.
 */
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
