/*
 * Stand-in for the QQ app on the phone, which the QQ SDK stand-in (Tencent) starts for a result:
 * it answers a share as sent and a sign-in as declined by the user.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class QQActivity extends Activity {
    static final String SHARE = "qq_share";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(getIntent().getBooleanExtra(SHARE, false) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
