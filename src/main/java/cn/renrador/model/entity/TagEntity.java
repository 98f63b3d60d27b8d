package cn.renrador.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A tag: a hot tag from the server, a tag of a video, or a stored search history entry. flag tells
 * which list a history entry belongs to (0 videos, 1 live), createTime orders the history.
 */
@Entity
public class TagEntity {

    @Id
    private Long id;

    private String tag;

    private int flag;

    private long createTime;

    public TagEntity(String tag) {
        this.tag = tag;
    }

    public TagEntity(Long id, String tag, int flag, long createTime) {
        this.id = id;
        this.tag = tag;
        this.flag = flag;
        this.createTime = createTime;
    }

    public TagEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
