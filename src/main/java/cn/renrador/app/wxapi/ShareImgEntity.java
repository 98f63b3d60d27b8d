/*
 * Describes a local image file to share and turns it into the message each platform's SDK expects:
 * a WeChat image message, QQ and QZone parameter bundles, and a Weibo text-plus-image message. It
 * is Parcelable so it can travel inside an intent. The builder takes the path up front and lets
 * title and content be added afterwards. doShare passes the entity to WXEntryActivity.share.
 */
package cn.renrador.app.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;

/**
 * An image file to share, with a title and a text.
 */
public class ShareImgEntity implements Shareable {
    private String path;
    private String title;
    private String content;

    private ShareImgEntity(ShareBuilder builder) {
        path = builder.path;
        title = builder.title;
        content = builder.content;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other would swap the fields.
     */
    private ShareImgEntity(Parcel in) {
        path = in.readString();
        title = in.readString();
        content = in.readString();
    }

    /**
     * Opens the share sheet for this image.
     */
    public void doShare(Context ctx) {
        WXEntryActivity.share(ctx, this);
    }

    @Override
    public WXMediaMessage toWXMediaMessage() {
        WXImageObject img = new WXImageObject();
        img.imagePath = path;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = img;
        msg.title = title;
        msg.description = content;
        return msg;
    }

    @Override
    public Bundle toQQParams() {
        // Only the path goes to QQ; title and content are not sent on this platform.
        Bundle params = new Bundle();
        params.putInt("req_type", 5);//QQShare.SHARE_TO_QQ_TYPE_IMAGE
        params.putString("imageLocalUrl", path);
        return params;
    }

    @Override
    public Bundle toQzoneParams() {
        // QZone gets the content as summary and the path as a one-element list under imageUrl.
        Bundle params = new Bundle();
        params.putInt("req_type", 3);//QzonePublish.PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD
        params.putString("summary", content);
        ArrayList<String> images = new ArrayList<>();
        images.add(path);
        params.putStringArrayList("imageUrl", images);
        return params;
    }

    @Override
    public WeiboMultiMessage toWeiboMessage() {
        // Weibo gets the title as text and the image by path; content is not used here.
        TextObject text = new TextObject();
        text.text = title;
        ImageObject img = new ImageObject();
        img.imagePath = path;
        WeiboMultiMessage msg = new WeiboMultiMessage();
        msg.textObject = text;
        msg.imageObject = img;
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<ShareImgEntity> CREATOR = new Creator<ShareImgEntity>() {
        @Override
        public ShareImgEntity createFromParcel(Parcel in) {
            return new ShareImgEntity(in);
        }

        @Override
        public ShareImgEntity[] newArray(int size) {
            return new ShareImgEntity[size];
        }
    };

    public static class ShareBuilder {
        private String path;
        private String title;
        private String content;

        /**
         * The path is the one value set at construction; title and content stay null unless their
         * setters are called.
         */
        public ShareBuilder(String path) {
            this.path = path;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareImgEntity build() {
            return new ShareImgEntity(this);
        }
    }
}
