package cn.renrador.app.module.about;

/**
 * A release: where its file lies and the file's MD5. code and msg are the app's own: 1 when the
 * check succeeded, else 0 and the reason.
 */
public class UpdateInfoData {
    public int code;
    public String msg;
    public String file_url;
    public String file_md5;

    public String getFile_url() {
        return file_url;
    }
}
