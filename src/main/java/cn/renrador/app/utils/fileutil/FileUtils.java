package cn.renrador.app.utils.fileutil;

/**
 * File names: the same as {@link cn.renrador.utils.FileUtils}, under the name the app's screens
 * import.
 */
public class FileUtils extends cn.renrador.utils.FileUtils {
}
