package cn.renrador.model.entity;

/**
 * A comment on a video, as the server lists it: who wrote it (ID, name, avatar), the text and
 * when it was posted (milliseconds).
 */
public class CommentEntity {

    private long commentID;

    private long userID;

    private String userName;

    private String avatar;

    private String content;

    private long createdTime;

    public CommentEntity() {
    }

    public long getCommentID() {
        return commentID;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
