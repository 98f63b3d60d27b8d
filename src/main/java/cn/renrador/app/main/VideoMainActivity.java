/*
 * Subclass of MainActivity that adds no behaviour; its onCreate only hands the saved state to the
 * parent.
 */
package cn.renrador.app.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.renrador.app.module.main.MainActivity;

public class VideoMainActivity extends MainActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
