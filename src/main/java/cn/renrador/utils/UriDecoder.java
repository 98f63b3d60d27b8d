package cn.renrador.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a content:// or file:// Uri (a picked image, for example) into a plain file that can be
 * uploaded.
 */
public class UriDecoder {

    private final Context context;

    private UriDecoder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UriDecoder instance(Context context) {
        return new UriDecoder(context);
    }

    /**
     * Copies what the Uri points at into the app's cache folder under the given name, replacing a
     * file of that name. Returns null when the content can't be read or written.
     */
    public File decodeToFile(Uri uri, String name) {
        File out = new File(context.getCacheDir(), name);
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.close();
            in.close();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
            return null;
        }
    }
}
