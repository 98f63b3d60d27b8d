/*
 * Stand-in for the app's server's requests on the signed-in user's own videos: the published
 * list, deleting one and changing one's fields, on the video store of Videos. Part of the
 * StandInServer stand-in.
 */
package cn.renrador.server;

import com.google.gson.JsonObject;

import java.util.Map;

class MyVideos {

    static Object route(Videos videos, String path, Map<String, String> p) {
        JsonObject user = videos.signedIn(p);
        if (user == null) {
            return Videos.status(-1001);
        }
        long uid = user.get("userID").getAsLong();
        if (path.equals("/video/mine")) {
            int skip = Integer.parseInt(p.getOrDefault("Skip", "0"));
            return videos.page(videos.list(v -> v.owner == uid), skip / Videos.PAGE + 1, uid);
        }
        Videos.Video video = videos.videos.get(Long.parseLong(p.getOrDefault("VideoID", "0")));
        if (video == null || video.owner != uid) {
            return Videos.status(-1);
        }
        if (path.equals("/video/delete")) {
            videos.videos.remove(video.id);
            videos.counts(uid);
        } else {
            videos.update(video, p);
        }
        return Videos.status(1);
    }
}
