/*
 * Stand-in for the app's server's document resources: a user's documents are the files in the
 * file store under "<TYPE>/<the user's file ident>/", where the app uploads them.
 */
package cn.renrador.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeSet;

class Documents {

    /** The user's documents of type ("PDF", "PPT" or "WORD"): name and download URL each. */
    static Object list(Map<String, byte[]> files, String url, JsonObject user, String type) {
        if (user == null) {
            return StandInServer.status(-1001);
        }
        String folder = type + "/" + user.get("fileIdent").getAsString() + "/";
        JsonArray list = new JsonArray();
        for (String key : new TreeSet<>(files.keySet())) {
            if (key.startsWith(folder)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", key.substring(folder.length()));
                item.addProperty("url", url + key);
                list.add(item);
            }
        }
        return list;
    }
}
