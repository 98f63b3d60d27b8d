/*
 * Stand-in for the app's server's requests on the signed-in user's own videos: the published
 * list, deleting one and changing one's fields, on the video store of Videos. Part of the
 * StandInServer stand-in.
 */
package cn.renrador.server;

import com.google.gson.JsonObject;

import java.util.Map;

class MyVideos {

    static Object route(Videos videos, JsonObject user, String path, Map<String, String> p) {
        if (user == null) {
            return StandInServer.status(-1001);
        }
        long uid = user.get("userID").getAsLong();
        if (path.equals("/video/mine")) {
            int skip = Integer.parseInt(p.getOrDefault("Skip", "0"));
            return videos.page(videos.list(v -> v.owner == uid), skip / Videos.PAGE + 1, uid);
        }
        Videos.Video video = videos.videos.get(Long.parseLong(p.getOrDefault("VideoID", "0")));
        if (video == null || video.owner != uid) {
            return StandInServer.status(-1);
        }
        if (path.equals("/video/delete")) {
            videos.videos.remove(video.id);
            videos.counts(uid);
        } else {
            videos.update(video, p);
        }
        return StandInServer.status(1);
    }
}
