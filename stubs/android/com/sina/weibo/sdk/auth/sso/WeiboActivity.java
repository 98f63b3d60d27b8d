/*
 * Stand-in for the Weibo app on the phone, which the Weibo SDK stand-in (SsoHandler) starts for a
 * result: it answers a sign-in as declined by the user.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.os.Bundle;

public class WeiboActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
