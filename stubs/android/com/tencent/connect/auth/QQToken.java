/*
 * Stand-in for the QQ SDK's QQToken, the QQ session. The QQ stand-in grants no sign-in, so it never
 * holds one.
 */
package com.tencent.connect.auth;

public class QQToken {
}
