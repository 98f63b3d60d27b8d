/*
 * Describes one stored note for greenDAO, which maps the @Entity class to a table. The full
 * constructor builds objects from loaded rows, and the no-argument one with the setters serves
 * code that fills a note step by step. The int fields hold codes: deviceType goes through
 * DeviceType.toDeviceType, which reads any unknown number as FINGER.
 */
package cn.renrador.model.entity.note;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored note. noteKey names the note's data ("android_tmp" is the scratch note), deviceType is
 * a {@link cn.renrador.model.symbol.DeviceType} value, isHorizontal is 1 for a horizontal board,
 * updateTime (milliseconds) orders the recent notes.
 */
@Entity
public class NoteEntity {

    /**
     * A boxed Long, so a new note can leave it null; SQLite then assigns the row id on insert.
     */
    @Id
    private Long id;

    private String noteKey;

    private String title;

    private int deviceType;

    private int isHorizontal;

    private long userID;

    private long updateTime;

    /**
     * greenDAO's generated code calls this with column values in field order, so the parameter
     * order must follow the fields.
     */
    public NoteEntity(Long id, String noteKey, String title, int deviceType, int isHorizontal,
            long userID, long updateTime) {
        this.id = id;
        this.noteKey = noteKey;
        this.title = title;
        this.deviceType = deviceType;
        this.isHorizontal = isHorizontal;
        this.userID = userID;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field at its default: null id and key, 0 device type (FINGER), 0 times.
     */
    public NoteEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoteKey() {
        return this.noteKey;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsHorizontal() {
        return this.isHorizontal;
    }

    public void setIsHorizontal(int isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public long getUserID() {
        return this.userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
