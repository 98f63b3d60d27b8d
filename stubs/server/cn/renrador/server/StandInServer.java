/*
 * Stand-in for the app's own server and for its file store (which the Qiniu SDK talks to), for
 * runs and tests on this machine. It keeps users, sessions, SMS codes and uploaded files in
 * memory and computes every reply from what it was sent. It listens on 127.0.0.1 only.
 */
package cn.renrador.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    private static final String BUCKET = "renrador";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Updates updates = new Updates(this);
    /** SMS sessions: session id -> {phone, code}; a phone keeps only its latest one. */
    private final Map<Integer, String[]> smsSessions = new HashMap<>();
    private long nextUserId = 1000;
    private int nextSmsSession = 1;
    private final Videos videos = new Videos(this, users);

    private StandInServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        return new StandInServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
    }

    /** The address the app's server setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The releases the update check answers with. */
    public Updates updates() {
        return updates;
    }

    /** A stored file, by its key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** A stored user, by id, or null. */
    public synchronized JsonObject user(long userID) {
        return users.get(userID);
    }

    /** The last SMS code sent to a phone, or null: what a run reads from the printed SMS. */
    public synchronized String lastCode(String phone) {
        for (String[] sms : smsSessions.values()) {
            if (sms[0].equals(phone)) {
                return sms[1];
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                Multipart parts = new Multipart(body, type.substring(type.indexOf("boundary=") + 9));
                if (path.equals("/")) {
                    storeUpload(ex, parts);
                } else {
                    files.put(parts.text("Folder") + "/" + parts.fileName("file"), parts.bytes("file"));
                    reply(ex, 200, status(1));
                }
                return;
            }
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            Object result = route(path, p);
            if (result != null) {
                reply(ex, 200, result);
            } else if (files.containsKey(path.substring(1))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(1)));
            } else {
                reply(ex, 404, status(-1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, status(-1));
        }
    }

    private synchronized Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/user/login":
                return login(p.get("Account"), p.get("Password"));
            case "/user/regist":
                return regist(p);
            case "/user/verifySession":
            case "/user/info":
                JsonObject user = signedIn(p);
                return user != null ? user : emptyUser("-1001");
            case "/sms/getCode":
                return sendCode(p.getOrDefault("PhoneNumber", ""));
            case "/sms/verifyCode":
                return status(checkCode(p.get("ResCode"), p.get("Code")));
            case "/user/resetPsw":
                return resetPsw(p);
            case "/user/update":
                return updateUser(p);
            case "/user/modifyPasswd":
                return modifyPasswd(p);
            case "/upload/token":
                return token(p.get("Key"));
            case "/update/check":
                return updates.check(p.get("app"));
            case "/resource/list":
                return Documents.list(files, url(), signedIn(p), p.get("Type"));
            case "/video/mine":
            case "/video/delete":
            case "/video/update":
                return MyVideos.route(videos, signedIn(p), path, p);
            default:
                return videos.route(path, p);
        }
    }

    // ---- users

    private JsonObject login(String account, String password) {
        for (JsonObject user : users.values()) {
            if (account != null && (account.equals(str(user, "phoneNumber")) || account.equals(str(user, "userName")))
                    && password != null && password.equals(passwords.get(user.get("userID").getAsLong()))) {
                user.addProperty("session", UUID.randomUUID().toString());
                return user;
            }
        }
        return emptyUser("-2002");
    }

    private JsonObject regist(Map<String, String> p) {
        String phone = p.getOrDefault("PhoneNumber", "");
        String extId = p.getOrDefault("ExtID", "");
        for (JsonObject user : users.values()) {
            if (!phone.isEmpty() && phone.equals(str(user, "phoneNumber"))) {
                return emptyUser("The phone number is registered already");
            }
            if (!extId.isEmpty() && extId.equals(str(user, "extID"))) {
                user.addProperty("session", UUID.randomUUID().toString());
                return user;
            }
        }
        long id = nextUserId++;
        JsonObject user = new JsonObject();
        user.addProperty("userID", id);
        user.addProperty("session", UUID.randomUUID().toString());
        user.addProperty("userName", p.getOrDefault("UserName", "").isEmpty() ? phone : p.get("UserName"));
        user.addProperty("sex", Integer.parseInt(p.getOrDefault("Sex", "0")));
        user.addProperty("avatar", p.getOrDefault("Avatar", ""));
        user.addProperty("about", "");
        user.addProperty("phoneNumber", phone);
        user.addProperty("email", "");
        user.addProperty("fileIdent", p.getOrDefault("FileIdent", ""));
        user.addProperty("extID", extId);
        users.put(id, user);
        passwords.put(id, p.getOrDefault("Password", ""));
        return user;
    }

    /** Sets the password of the phone's user when the SMS session and code are right. */
    private JsonObject resetPsw(Map<String, String> p) {
        int session = checkCode(p.get("ResCode"), p.get("Code"));
        if (session < 0) {
            return status(session);
        }
        String phone = p.getOrDefault("PhoneNumber", "");
        if (!phone.equals(smsSessions.get(session)[0])) {
            return status(-3);
        }
        for (JsonObject user : users.values()) {
            if (phone.equals(str(user, "phoneNumber"))) {
                passwords.put(user.get("userID").getAsLong(), p.getOrDefault("Password", ""));
                return status(1);
            }
        }
        return status(-4);
    }

    /** Stores the profile the signed-in user sent. */
    private JsonObject updateUser(Map<String, String> p) {
        JsonObject user = signedIn(p);
        if (user == null) {
            return status(-1001);
        }
        user.addProperty("sex", Integer.parseInt(p.get("Sex")));
        user.addProperty("userName", p.get("UserName"));
        user.addProperty("avatar", p.get("Avatar"));
        user.addProperty("about", p.get("About"));
        user.addProperty("phoneNumber", p.get("PhoneNumber"));
        user.addProperty("email", p.get("Email"));
        return status(1);
    }

    /** Changes the signed-in user's password when the old one is right (else -1003). */
    private JsonObject modifyPasswd(Map<String, String> p) {
        JsonObject user = signedIn(p);
        if (user == null) {
            return status(-1001);
        }
        long id = user.get("userID").getAsLong();
        if (!passwords.get(id).equals(p.get("OldPassword"))) {
            return status(-1003);
        }
        passwords.put(id, p.get("NewPassword"));
        return status(1);
    }

    /** The user a request's UserID and Session sign in, or null. */
    JsonObject signedIn(Map<String, String> p) {
        JsonObject user = users.get(number(p.get("UserID")));
        return user != null && str(user, "session").equals(p.get("Session")) ? user : null;
    }

    private JsonObject emptyUser(String error) {
        JsonObject user = new JsonObject();
        user.addProperty("userID", 0);
        user.addProperty("error", error);
        return user;
    }

    // ---- SMS codes

    /** "Sends" a new code to the phone (prints it) and answers the SMS session id as status. */
    private JsonObject sendCode(String phone) {
        if (phone.isEmpty()) {
            return status(-1);
        }
        smsSessions.values().removeIf(sms -> sms[0].equals(phone));
        String code = String.format("%06d", random.nextInt(1000000));
        int session = nextSmsSession++;
        smsSessions.put(session, new String[]{phone, code});
        System.out.println("SMS to " + phone + ": code " + code);
        return status(session);
    }

    /**
     * The SMS session id when the code is the one sent in that session; -1 for no such session, -2
     * for a wrong code.
     */
    private int checkCode(String resCode, String code) {
        int session;
        try {
            session = Integer.parseInt(resCode);
        } catch (NumberFormatException e) {
            return -1;
        }
        String[] sms = smsSessions.get(session);
        if (sms == null) {
            return -1;
        }
        return sms[1].equals(code) ? session : -2;
    }

    // ---- file store

    /** An upload token: scope "bucket" adds new files only, "bucket:key" may replace key. */
    private JsonObject token(String key) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", key.isEmpty() ? BUCKET : BUCKET + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject reply = status(1);
        // Unlike a Qiniu upload token, whose middle part is a keyed HMAC-SHA1 signature of the
        // encoded policy, this token's middle part is the hex String.hashCode of the encoded
        // policy, and the fixed "standin" stands where Qiniu puts the access key.
        reply.addProperty("token", "standin:" + Integer.toHexString(encoded.hashCode()) + ":" + encoded);
        return reply;
    }

    private void storeUpload(HttpExchange ex, Multipart parts) throws IOException {
        String[] token = parts.text("token").split(":");
        String key = parts.text("key");
        JsonObject error = new JsonObject();
        // Only the hash part is checked here, and the policy's deadline is never compared with the
        // clock, whereas Qiniu refuses a token once its deadline has passed.
        if (token.length != 3 || !token[1].equals(Integer.toHexString(token[2].hashCode()))) {
            error.addProperty("error", "bad token");
            reply(ex, 401, error);
            return;
        }
        JsonObject policy = gson.fromJson(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8),
                JsonObject.class);
        String scope = policy.get("scope").getAsString();
        if (!scope.equals(BUCKET) && !scope.equals(BUCKET + ":" + key)) {
            error.addProperty("error", "key doesn't match with scope");
            reply(ex, 403, error);
        } else if (scope.equals(BUCKET) && files.containsKey(key)) {
            error.addProperty("error", "file exists");
            reply(ex, 614, error);
        } else {
            byte[] data = parts.bytes("file");
            files.put(key, data);
            JsonObject result = new JsonObject();
            result.addProperty("key", key);
            // The hash replied is the hex of Arrays.hashCode over the bytes, not the content etag
            // Qiniu computes, so it never equals the hash Qiniu would give for the same file.
            result.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(data)));
            reply(ex, 200, result);
        }
    }

    // ---- plumbing

    static JsonObject status(long status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void reply(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static class Multipart {
        private final Map<String, byte[]> data = new HashMap<>();
        private final Map<String, String> fileNames = new HashMap<>();

        Multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headerStart);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                String name = attribute(headers, "name");
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                data.put(name, content);
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    fileNames.put(name, fileName);
                }
                start = next;
            }
        }

        String text(String name) {
            return data.containsKey(name) ? new String(data.get(name), StandardCharsets.UTF_8) : null;
        }

        byte[] bytes(String name) {
            return data.get(name);
        }

        String fileName(String name) {
            return fileNames.get(name);
        }

        private static String attribute(String headers, String name) {
            int i = headers.indexOf(" " + name + "=\"");
            if (i < 0) {
                return null;
            }
            int from = i + name.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
