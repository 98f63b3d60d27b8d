/*
 * Holds the signed-in user's profile as a greenDAO entity keyed by userID, with a plain getter and
 * setter for each field. isEmpty gives the signed-out test, and toString prints every field.
 */
package cn.renrador.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user as the server returns it, and as it is stored locally. A user without a
 * positive userID stands for "nobody signed in"; error holds the server's error code as decimal
 * text.
 */
@Entity
public class UserEntity {

    /**
     * The primary key of the stored row; a user built with the no-argument constructor keeps 0
     * here and so counts as empty.
     */
    @Id
    private long userID;

    private String session;

    private String userName;

    /**
     * 1 female, 2 male, anything else not chosen yet.
     */
    private int sex;

    private String avatar;

    private String about;

    private String phoneNumber;

    private String email;

    /**
     * Folder name of this user's uploaded files.
     */
    private String fileIdent;

    private int likeCount;

    private int videoCount;

    /**
     * Recorded time in milliseconds.
     */
    private long liveHour;

    private long updateTime;

    private String error;

    /**
     * Takes every field in declaration order, so callers must keep the argument positions in step
     * with the field list.
     */
    public UserEntity(long userID, String session, String userName, int sex, String avatar,
            String about, String phoneNumber, String email, String fileIdent, int likeCount,
            int videoCount, long liveHour, long updateTime, String error) {
        this.userID = userID;
        this.session = session;
        this.userName = userName;
        this.sex = sex;
        this.avatar = avatar;
        this.about = about;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.fileIdent = fileIdent;
        this.likeCount = likeCount;
        this.videoCount = videoCount;
        this.liveHour = liveHour;
        this.updateTime = updateTime;
        this.error = error;
    }

    /**
     * Leaves userID at 0, so the new object reports isEmpty until an ID is set.
     */
    public UserEntity() {
    }

    /**
     * True when no user is signed in, i.e. the user ID is not positive.
     */
    public boolean isEmpty() {
        // Zero and any negative value both mean signed out; for example, 0 gives true and 42 gives
        // false.
        return userID <= 0;
    }

    public long getUserID() {
        return this.userID;
    }

    /**
     * Setting a positive value is what makes isEmpty return false.
     */
    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getSession() {
        return this.session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return this.sex;
    }

    /**
     * Accepts any int; only 1 and 2 carry a meaning, as the field's note says.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAbout() {
        return this.about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFileIdent() {
        return this.fileIdent;
    }

    public void setFileIdent(String fileIdent) {
        this.fileIdent = fileIdent;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getVideoCount() {
        return this.videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * 5,400,000 here means an hour and a half of recording.
     */
    public long getLiveHour() {
        return this.liveHour;
    }

    public void setLiveHour(long liveHour) {
        this.liveHour = liveHour;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The server's code as text; a caller that needs the number must parse it.
     */
    public String getError() {
        return this.error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields with the strings in quotes; a null string shows as 'null'
        // inside its quotes, and numbers appear bare.
        return "UserEntity{" +
                "userID=" + userID +
                ", session='" + session + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", avatar='" + avatar + '\'' +
                ", about='" + about + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", email='" + email + '\'' +
                ", fileIdent='" + fileIdent + '\'' +
                ", likeCount=" + likeCount +
                ", videoCount=" + videoCount +
                ", liveHour=" + liveHour +
                ", updateTime=" + updateTime +
                ", error='" + error + '\'' +
                '}';
    }
}
