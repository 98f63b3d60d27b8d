package cn.renrador.app.message;

/**
 * The end of a share. code: 1 success, 2 cancelled, anything else failed; msg: the text shown for
 * it.
 */
public class ShareMessage {

    private final int code;
    private final String msg;

    public ShareMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
