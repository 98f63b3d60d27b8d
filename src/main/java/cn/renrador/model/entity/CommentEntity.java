package cn.renrador.model.entity;

/**
 * A comment on a video, as the server lists it: who wrote it and the text.
 */
public class CommentEntity {

    private String userName;

    private String content;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
