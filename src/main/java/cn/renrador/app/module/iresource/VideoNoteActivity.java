package cn.renrador.app.module.iresource;

import android.content.Context;
import android.content.Intent;

/**
 * Note management of the recording board (its history drawer opens it): the notes, each opening
 * on the board.
 */
public class VideoNoteActivity extends LocalNoteActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VideoNoteActivity.class));
    }
}
