/*
 * Stand-in for the app's update server and its download host: the releases a run publishes, each
 * with its file (kept in the server's file store and served from there) and the MD5 its record
 * gives.
 */
package cn.renrador.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Updates {

    private final StandInServer server;
    private final Map<String, JsonObject> releases = new ConcurrentHashMap<>();

    Updates(StandInServer server) {
        this.server = server;
    }

    /** Publishes a release of app: its file, served as update/name, and the MD5 its record gives. */
    public void publish(String app, String name, byte[] file, String md5) {
        server.files.put("update/" + name, file);
        JsonObject data = new JsonObject();
        data.addProperty("file_url", server.url() + "update/" + name);
        data.addProperty("file_md5", md5);
        releases.put(app, data);
    }

    /** The newest release of app as {"data": {file_url, file_md5}}, or null (a 404) for none. */
    JsonObject check(String app) {
        JsonObject data = releases.get(app);
        if (data == null) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
