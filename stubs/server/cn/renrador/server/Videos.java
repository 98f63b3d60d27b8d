/*
 * Stand-in for the video part of the app's own server: the published videos with their tags,
 * play counts, likes and comments, the likes users give each other, and the hot tags computed from
 * the stored videos. The files themselves (video, cover) are in StandInServer's file store, which
 * serves them back under their keys. Part of the StandInServer stand-in.
 */
package cn.renrador.server;

import static cn.renrador.server.StandInServer.number;
import static cn.renrador.server.StandInServer.status;
import static cn.renrador.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Videos {

    static final int PAGE = 20;

    /** A published video. */
    static class Video {
        long id;
        long owner;
        String name = "", path = "", about = "";
        int width, height, isComment, playCount;
        long length, size, createdTime;
        List<String> tags = new ArrayList<>();
        final Set<Long> likes = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    private final StandInServer server;
    private final Map<Long, JsonObject> users;
    /** Newest last. */
    final Map<Long, Video> videos = new LinkedHashMap<>();
    /** User id -> the users who like that user. */
    private final Map<Long, Set<Long>> userLikes = new HashMap<>();
    private long nextVideoId = 1;
    private long nextCommentId = 1;

    Videos(StandInServer server, Map<Long, JsonObject> users) {
        this.server = server;
        this.users = users;
    }

    /** The reply to a video request, or null when the path is not one of them. */
    Object route(String path, Map<String, String> p) {
        long uid = number(p.get("UserID"));
        Video video = videos.get(number(p.get("VideoID")));
        switch (path) {
            case "/video/newest":
                return page(list(v -> true), (int) number(p.get("Page")), uid);
            case "/video/search":
                String key = p.getOrDefault("Key", "").toLowerCase(Locale.ROOT);
                return page(list(v -> (v.name + " " + v.about + " " + String.join(" ", v.tags))
                        .toLowerCase(Locale.ROOT).contains(key)), (int) number(p.get("Page")), uid);
            case "/video/tags":
            case "/live/tags":
                return hotTags();
            case "/video/add":
                if (server.signedIn(p) == null) {
                    return status(-1001);
                }
                return status(add(uid, p).id);
            case "/video/info":
                if (video == null) {
                    return status(-1);
                }
                video.playCount++;
                return json(video, uid);
            case "/video/user":
                return video == null ? status(-1) : publicUser(video.owner);
            case "/video/like":
                if (video == null || server.signedIn(p) == null) {
                    return status(-1001);
                }
                like(video.likes, uid, p);
                return status(1);
            case "/video/userLike":
                if (video == null || !users.containsKey(uid)) {
                    return status(-1);
                }
                like(userLikes.computeIfAbsent(video.owner, k -> new LinkedHashSet<>()), uid, p);
                counts(video.owner);
                return status(1);
            case "/comment/list":
                if (video == null) {
                    return new JsonArray();
                }
                List<JsonObject> newestFirst = new ArrayList<>(video.comments);
                java.util.Collections.reverse(newestFirst);
                return page(newestFirst, (int) number(p.get("Page")));
            case "/comment/commit":
                JsonObject user = server.signedIn(p);
                if (video == null || user == null) {
                    return status(-1001);
                }
                String content = p.getOrDefault("Content", "");
                if (video.isComment != 1 || content.trim().isEmpty()) {
                    return status(-1);
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("commentID", nextCommentId++);
                comment.addProperty("userName", str(user, "userName"));
                comment.addProperty("content", content);
                video.comments.add(comment);
                return status(comment.get("commentID").getAsInt());
            default:
                return null;
        }
    }

    // ---- the store (package-private for the other request handlers) -----------------------

    /** Stores a new video of the owner from the publish form's fields. */
    Video add(long owner, Map<String, String> p) {
        Video v = new Video();
        v.id = nextVideoId++;
        v.owner = owner;
        v.createdTime = System.currentTimeMillis();
        update(v, p);
        videos.put(v.id, v);
        counts(owner);
        return v;
    }

    /** Sets the video's fields that the form carries (Name, Path, About, Width, ..., Tags). */
    void update(Video v, Map<String, String> p) {
        v.name = p.getOrDefault("Name", v.name);
        v.path = p.getOrDefault("Path", v.path);
        v.about = p.getOrDefault("About", v.about);
        v.width = (int) number(p.getOrDefault("Width", "" + v.width));
        v.height = (int) number(p.getOrDefault("Height", "" + v.height));
        v.isComment = (int) number(p.getOrDefault("IsComment", "" + v.isComment));
        v.size = number(p.getOrDefault("Size", "" + v.size));
        v.length = number(p.getOrDefault("Length", "" + v.length));
        if (p.containsKey("Tags")) {
            v.tags = new ArrayList<>();
            for (String tag : p.get("Tags").split(",")) {
                if (!tag.trim().isEmpty() && !v.tags.contains(tag.trim())) {
                    v.tags.add(tag.trim());
                }
            }
        }
    }

    /** The videos that pass the filter, newest first. */
    List<Video> list(Predicate<Video> filter) {
        List<Video> result = new ArrayList<>();
        for (Video v : videos.values()) {
            if (filter.test(v)) {
                result.add(0, v);
            }
        }
        return result;
    }

    /** One page (of 20; pages 0 and 1 are both the first) of the videos, as the viewer sees them. */
    JsonArray page(List<Video> list, int page, long viewer) {
        List<JsonObject> all = new ArrayList<>();
        for (Video v : list) {
            all.add(json(v, viewer));
        }
        return page(all, page);
    }

    /** A video as the viewer sees it: counts, whether the viewer likes it and its uploader. */
    JsonObject json(Video v, long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("videoID", v.id);
        o.addProperty("name", v.name);
        o.addProperty("path", v.path);
        o.addProperty("snapshot", snapshot(v));
        o.addProperty("about", v.about);
        o.addProperty("width", v.width);
        o.addProperty("height", v.height);
        o.addProperty("length", v.length);
        o.addProperty("size", v.size);
        o.addProperty("isComment", v.isComment);
        o.addProperty("createdTime", v.createdTime);
        o.addProperty("playCount", v.playCount);
        o.addProperty("commentCount", v.comments.size());
        o.addProperty("videoLike", v.likes.size());
        Set<Long> ownerLikes = userLikes.getOrDefault(v.owner, new LinkedHashSet<>());
        o.addProperty("userLike", ownerLikes.size());
        o.addProperty("isMyLike", v.likes.contains(viewer) ? 1 : 0);
        o.addProperty("myUserLike", ownerLikes.contains(viewer) ? 1 : 0);
        JsonArray tags = new JsonArray();
        for (String tag : v.tags) {
            tags.add(tag(tag));
        }
        o.add("tags", tags);
        return o;
    }

    /** Puts the user's like and video counts into the stored user, which the user info replies show. */
    void counts(long id) {
        JsonObject user = users.get(id);
        if (user != null) {
            JsonObject counts = publicUser(id);
            user.add("likeCount", counts.get("likeCount"));
            user.add("videoCount", counts.get("videoCount"));
        }
    }

    // ---- replies

    /** The cover's address: the stored file "VIDEO/<id>.<ext>" the publish uploads, or "". */
    private String snapshot(Video v) {
        String prefix = "VIDEO/" + v.id + ".";
        for (String key : server.files.keySet()) {
            if (key.startsWith(prefix)) {
                return server.url() + key;
            }
        }
        return "";
    }

    /** The ten tags most videos carry, most first (ties: the tag seen first). */
    private JsonArray hotTags() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Video v : videos.values()) {
            for (String tag : v.tags) {
                counts.merge(tag, 1, Integer::sum);
            }
        }
        List<String> tags = new ArrayList<>(counts.keySet());
        tags.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray result = new JsonArray();
        for (String tag : tags.subList(0, Math.min(10, tags.size()))) {
            result.add(tag(tag));
        }
        return result;
    }

    /** The uploader as others see the profile, with the count of users who like them. */
    private JsonObject publicUser(long id) {
        JsonObject user = users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("userID", id);
        for (String name : Arrays.asList("userName", "avatar", "about")) {
            o.addProperty(name, user == null ? "" : str(user, name));
        }
        o.addProperty("likeCount", userLikes.getOrDefault(id, new LinkedHashSet<>()).size());
        o.addProperty("videoCount", list(v -> v.owner == id).size());
        return o;
    }

    /** Adds the user to the likes when the form's Like is 1, else takes them out. */
    private static void like(Set<Long> likes, long uid, Map<String, String> p) {
        if ("1".equals(p.get("Like"))) {
            likes.add(uid);
        } else {
            likes.remove(uid);
        }
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE;
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE, all.size()); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static JsonObject tag(String tag) {
        JsonObject o = new JsonObject();
        o.addProperty("tag", tag);
        return o;
    }
}
