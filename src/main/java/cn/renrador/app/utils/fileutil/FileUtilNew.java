package cn.renrador.app.utils.fileutil;

import cn.renrador.app.config.CacheConfig;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class FileUtilNew {

    private static FileUtilNew instance;

    private FileUtilNew() {
    }

    public static synchronized FileUtilNew getInstance() {
        if (instance == null) {
            instance = new FileUtilNew();
        }
        return instance;
    }

    /**
     * The download folder in the app's folder, made when missing; the update file goes here.
     */
    public File getDownload() {
        File dir = new File(CacheConfig.Dir.ROOT_CACHE_DIR, "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
