package cn.renrador.app.message;

/**
 * A local video was added or removed. code: 1 a recording was saved, 0 a video was deleted; msg:
 * the recorder's message or the video's name.
 */
public class VideoMessage {

    private final int code;
    private final String msg;

    public VideoMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
