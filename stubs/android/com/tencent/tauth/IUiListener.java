/*
 * Stand-in for the QQ SDK's IUiListener, the callback of sign-in, share and user-info calls. The
 * stand-in SDK answers as a phone without QQ; it grants no sign-in.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
