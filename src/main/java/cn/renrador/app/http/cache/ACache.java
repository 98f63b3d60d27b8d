/*
 * Stores strings as UTF-8 files in a folder named ACache under the app's cache directory, one file
 * per key, with the key as the file name. get builds a new instance on each call, and every
 * instance points at the same folder, so a value put through one instance can be read through
 * another. The synchronized methods lock only the instance they are called on.
 */
package cn.renrador.app.http.cache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps strings in files under the app's cache folder, one file a key, named as the key.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // mkdirs returns false without throwing when the folder already exists, so building an
        // instance can be repeated.
        dir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    public synchronized void put(String key, String value) {
        try {
            // FileOutputStream truncates an existing file, so put replaces the earlier value for
            // the key.
            OutputStream out = new FileOutputStream(file(key));
            out.write(value.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            // A failed write is only logged, and put returns normally.
            e.printStackTrace();
        }
    }

    /**
     * The value kept under key, or null when there is none.
     */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            // The buffer is sized from the file length. readFully either fills it completely or
            // throws, and the catch below then turns that into null.
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            in.close();
            return new String(data, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        return new File(dir, key);
    }
}
