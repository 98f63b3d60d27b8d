package cn.renrador.app.message;

/**
 * The search text chosen on the search screen, for the screen that opened it with requestCode.
 */
public class SearchMessage {

    private final int requestCode;
    private final String msg;

    public SearchMessage(int requestCode, String msg) {
        this.requestCode = requestCode;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
