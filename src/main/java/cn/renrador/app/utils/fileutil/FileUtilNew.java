package cn.renrador.app.utils.fileutil;

import cn.renrador.app.config.CacheConfig;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class FileUtilNew {

    private static final FileUtilNew INSTANCE = new FileUtilNew();

    private FileUtilNew() {
    }

    public static FileUtilNew getInstance() {
        return INSTANCE;
    }

    /**
     * The download folder in the app's folder, made when missing; the update file goes here.
     */
    public File getDownload() {
        File dir = new File(CacheConfig.Dir.ROOT_CACHE_DIR, "download");
        dir.mkdirs();
        return dir;
    }
}
