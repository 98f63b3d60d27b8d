package cn.renrador.app.utils.helper;

import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.VideoEntity;

/**
 * The addresses of a published video. Its path is the key the file was stored under (e.g.
 * "VIDEO/ident/md5.mp4"); the file host serves it back under that key.
 */
public class VideoUrlHelper {

    private static final String VIDEO_HOST = "http://video.apphost.example/";

    private static final String SHARE_HOST = "http://share.apphost.example/";

    private final VideoEntity video;

    private VideoUrlHelper(VideoEntity video) {
        this.video = video;
    }

    public static VideoUrlHelper instance(VideoEntity video) {
        return new VideoUrlHelper(video);
    }

    /**
     * The URL the player streams the video from.
     */
    public String getPlayUrl() {
        return HttpService.host(VIDEO_HOST) + video.getPath();
    }

    /**
     * The web page of the video that shares point at.
     */
    public String getShareUrl() {
        return HttpService.host(SHARE_HOST) + "video/" + video.getVideoID();
    }
}
