/*
 * Shows the settings layout and opens NoteSettingActivity when the note settings row is tapped; it
 * keeps no state of its own.
 */
package cn.renrador.app.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.renrador.app.R;
import cn.renrador.app.note.setting.NoteSettingActivity;

/**
 * The app's settings: the row to the note board settings.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // This lookup must come after setContentView, or findViewById returns null and
        // setOnClickListener throws.
        findViewById(R.id.item_note_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, NoteSettingActivity.class));
            }
        });
    }
}
