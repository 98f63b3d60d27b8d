package cn.renrador.app.message;

/**
 * The user's published videos changed. code: 1 a video was published, 0 one was edited, -1 one
 * was deleted.
 */
public class ServerVideoMessage {

    private final int code;
    private final String msg;

    public ServerVideoMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
