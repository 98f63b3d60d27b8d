/*
 * Stand-in for the QQ app, started by the QQ SDK stand-in (Tencent): it answers a share as sent
 * and a sign-in as declined by the user.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class QQActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(getIntent().getBooleanExtra("share", false) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
