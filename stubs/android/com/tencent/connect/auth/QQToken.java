/*
 * Stand-in for the QQ SDK's QQToken. The stand-in SDK answers as a phone without QQ, so this
 * token never holds a session; it grants no sign-in.
 */
package com.tencent.connect.auth;

public class QQToken {
}
