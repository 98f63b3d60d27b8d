package cn.renrador.app.config;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class CacheConfig {

    /**
     * The app's folders on external storage. Each path ends in a separator, so a file name can be
     * appended directly.
     */
    public static class Dir {

        public static final String ROOT_CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "RenraDor" + File.separator;

        /**
         * Scratch files.
         */
        public static final String DIR_NAME_BUFFER = ROOT_CACHE_DIR + "buffer" + File.separator;

        /**
         * Notes and the images made from them.
         */
        public static final String DIR_NAME_DATA = ROOT_CACHE_DIR + "data" + File.separator;

        public static final String DIR_NAME_PHOTO = ROOT_CACHE_DIR + "photo" + File.separator;

        /**
         * Recorded videos (.mp4).
         */
        public static final String DIR_NAME_VIDEO = ROOT_CACHE_DIR + "video" + File.separator;
    }
}
