/*
 * Describes a web page to share, with its url, title, description and thumbnail url, and builds
 * from it the message for each platform. WeChat gets a web-page message, QQ and QZone get bundles
 * that point at the url, and Weibo gets a text post. Parceling writes and reads the four strings
 * in one fixed order, and doShare passes the entity to WXEntryActivity.share.
 */
package cn.renrador.app.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;

/**
 * A web page to share: its url, title, description and the url of a thumbnail.
 */
public class SharePageEntity implements Shareable {
    private String url;
    private String title;
    private String content;
    private String thumbUrl;

    private SharePageEntity(ShareBuilder builder) {
        url = builder.url;
        title = builder.title;
        content = builder.content;
        thumbUrl = builder.thumbUrl;
    }

    /**
     * Reads url, title, content and thumbUrl in exactly the order writeToParcel writes them; the
     * two must change together.
     */
    private SharePageEntity(Parcel in) {
        url = in.readString();
        title = in.readString();
        content = in.readString();
        thumbUrl = in.readString();
    }

    /**
     * Opens the share sheet for this page.
     */
    public void doShare(Context ctx) {
        WXEntryActivity.share(ctx, this);
    }

    @Override
    public WXMediaMessage toWXMediaMessage() {
        // WeChat gets the page url as a web-page object; the thumbnail url is not placed in this
        // message.
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = page;
        msg.title = title;
        msg.description = content;
        return msg;
    }

    @Override
    public Bundle toQQParams() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);//QQShare.SHARE_TO_QQ_TYPE_DEFAULT
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        // QQ takes the thumbnail as a single url string under imageUrl, while QZone below wants a
        // list.
        params.putString("imageUrl", thumbUrl);
        return params;
    }

    @Override
    public Bundle toQzoneParams() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);//QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        ArrayList<String> images = new ArrayList<>();
        // The list always holds exactly one entry, the thumbnail url, even when that url is null.
        images.add(thumbUrl);
        params.putStringArrayList("imageUrl", images);
        return params;
    }

    @Override
    public WeiboMultiMessage toWeiboMessage() {
        // A Weibo post is text, so the link goes after the title.
        TextObject text = new TextObject();
        // For the title Lesson, the text is Lesson followed by a space and the url; content and
        // thumbUrl are not sent to Weibo.
        text.text = title + " " + url;
        WeiboMultiMessage msg = new WeiboMultiMessage();
        msg.textObject = text;
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(thumbUrl);
    }

    public static final Creator<SharePageEntity> CREATOR = new Creator<SharePageEntity>() {
        @Override
        public SharePageEntity createFromParcel(Parcel in) {
            return new SharePageEntity(in);
        }

        @Override
        public SharePageEntity[] newArray(int size) {
            return new SharePageEntity[size];
        }
    };

    public static class ShareBuilder {
        private String url;
        private String title;
        private String content;
        private String thumbUrl;

        /**
         * The url is required at construction; the other three values may stay null.
         */
        public ShareBuilder(String url) {
            this.url = url;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Read only by the QQ and QZone bundles; neither the WeChat nor the Weibo message uses it.
         */
        public ShareBuilder setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public SharePageEntity build() {
            return new SharePageEntity(this);
        }
    }
}
