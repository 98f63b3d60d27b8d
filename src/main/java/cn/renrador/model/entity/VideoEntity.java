/*
 * Holds one video's data and lets Android carry it between components as a Parcelable.
 * writeToParcel writes each field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together. Tags cross
 * the parcel as plain strings and are rebuilt as TagEntity objects on the reading side.
 * tagsToString gives the same tag texts as one comma-joined string.
 */
package cn.renrador.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video: one published on the server, or a local recording. Counts and the isXxx flags come
 * from the server; isComment, isMyLike and myUserLike are 1 for yes and 0 for no. Sizes are in
 * bytes, length in milliseconds.
 */
public class VideoEntity implements Parcelable {

    private long videoID;

    private String name;

    private String path;

    private String snapshot;

    private String about;

    private int width;

    private int height;

    private long length;

    private long size;

    private int isComment;

    /**
     * A boxed Long so that it can be null, which is why it is parcelled with writeValue and
     * readValue rather than writeLong.
     */
    private Long createdTime;

    private int playCount;

    private int commentCount;

    private int videoLike;

    private int userLike;

    private int isMyLike;

    private int myUserLike;

    /**
     * May be null; both null and an empty array come back unchanged after a parcel round trip.
     */
    private TagEntity[] tags;

    public VideoEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel holds no field
     * names, so reading out of order would quietly put one field's value into another, for example
     * swapping width and height.
     */
    protected VideoEntity(Parcel in) {
        videoID = in.readLong();
        name = in.readString();
        path = in.readString();
        snapshot = in.readString();
        about = in.readString();
        width = in.readInt();
        height = in.readInt();
        length = in.readLong();
        size = in.readLong();
        isComment = in.readInt();
        // Pairs with writeValue below; a null written there comes back as null here, so an unset
        // creation time stays unset.
        createdTime = (Long) in.readValue(Long.class.getClassLoader());
        playCount = in.readInt();
        commentCount = in.readInt();
        videoLike = in.readInt();
        userLike = in.readInt();
        isMyLike = in.readInt();
        myUserLike = in.readInt();
        String[] tagNames = in.createStringArray();
        // Null when the writer had no tag array; tags then stays null instead of becoming an empty
        // array.
        if (tagNames != null) {
            tags = new TagEntity[tagNames.length];
            for (int i = 0; i < tagNames.length; i++) {
                // Each tag is rebuilt from its text alone.
                tags[i] = new TagEntity(tagNames[i]);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(videoID);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(snapshot);
        dest.writeString(about);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(length);
        dest.writeLong(size);
        dest.writeInt(isComment);
        // writeValue stores a type marker before the value, which lets null be written; it must
        // stay paired with the readValue in the constructor.
        dest.writeValue(createdTime);
        dest.writeInt(playCount);
        dest.writeInt(commentCount);
        dest.writeInt(videoLike);
        dest.writeInt(userLike);
        dest.writeInt(isMyLike);
        dest.writeInt(myUserLike);
        // Only the tag texts travel.
        String[] tagNames = null;
        if (tags != null) {
            tagNames = new String[tags.length];
            for (int i = 0; i < tags.length; i++) {
                tagNames[i] = tags[i].getTag();
            }
        }
        // A null array is written as length -1, which createStringArray turns back into null.
        dest.writeStringArray(tagNames);
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object; newArray only makes a
     * typed array of the requested size.
     */
    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };

    /**
     * The tag texts joined by ",", e.g. "a,b"; "" when there are no tags.
     */
    public String tagsToString() {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (int i = 0; i < tags.length; i++) {
                // The comma goes before every tag except the first, so three tags give "a,b,c",
                // one gives "a", and there is never a trailing comma.
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(tags[i].getTag());
            }
        }
        return sb.toString();
    }

    public long getVideoID() {
        return videoID;
    }

    public void setVideoID(long videoID) {
        this.videoID = videoID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getVideoLike() {
        return videoLike;
    }

    public void setVideoLike(int videoLike) {
        this.videoLike = videoLike;
    }

    public int getUserLike() {
        return userLike;
    }

    public void setUserLike(int userLike) {
        this.userLike = userLike;
    }

    public int getIsMyLike() {
        return isMyLike;
    }

    public int getMyUserLike() {
        return myUserLike;
    }

    public void setTags(TagEntity[] tags) {
        this.tags = tags;
    }
}
