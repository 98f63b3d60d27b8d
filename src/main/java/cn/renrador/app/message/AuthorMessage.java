package cn.renrador.app.message;

/**
 * The end of a WeChat sign-in. code: 1 success, 2 cancelled, 0 failed; msg: the code WeChat gave
 * for the token request.
 */
public class AuthorMessage {

    private final int code;
    private final String msg;

    public AuthorMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
