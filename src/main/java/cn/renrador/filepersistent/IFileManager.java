package cn.renrador.filepersistent;

import java.io.File;

/**
 * Puts files into the file store under a key. The answer comes to the callback.
 */
public interface IFileManager {

    /**
     * Uploads a video under key; cover lets it replace a file already stored under that key.
     */
    void uploadVideo(File file, boolean cover, String key, UpLoadCallback callback);

    /**
     * Uploads an image (an avatar or a video cover) under key, replacing one stored before.
     */
    void uploadAvatar(File file, String key, UpLoadCallback callback);
}
