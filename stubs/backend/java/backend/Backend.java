package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherUtils;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend: one HTTP server on loopback that answers every host the keys
 * stand-in names (stubs/keys/keys.c) and the geolocation service the app asks directly, from the
 * JSON files in stubs/backend/data (or the directory in the system property backend.data).
 * Versions, health and replies are computed from that data; what the app decodes with CipherUtils
 * is encrypted with the same scheme and resource key.
 * Purchases verify as unpaid (unless a test adds one to the data), and a credits sync never
 * grants more than the app reports.
 */
public final class Backend {
    /** The resource types served, each from the data file of its lower-case name. */
    private static final List<String> RESOURCES = List.of("SERVER", "PAYLOAD", "GAMING_APP", "BLOCKED_APP");
    private static final String HEALTH = "SERVER_HEALTH_STATUS";

    private record Reply(int status, String type, String body) {
        static Reply json(Object body) {
            return new Reply(200, "application/json", body.toString());
        }
    }

    private final HttpServer server;
    private final Map<String, JSONObject> data = new HashMap<>();
    /** Test hook: the last request body each path got. */
    public final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    private Backend(HttpServer server, Path dir) throws IOException, JSONException {
        this.server = server;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                data.put(name.substring(0, name.length() - 5), new JSONObject(Files.readString(file)));
            }
        }
    }

    /** Starts the backend on a loopback port (0: any free port). */
    public static Backend start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend;
        try {
            backend = new Backend(http, Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
        } catch (JSONException e) {
            throw new IOException("Malformed backend data: " + e.getMessage(), e);
        }
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    /** The base URL for the system property keys.backend. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: the live data of one file ("server", "settings" ...); edits show in later replies. */
    public synchronized JSONObject data(String name) {
        return data.get(name);
    }

    /** Test hook: publishes a newer version of a resource type ("SERVER" ...) and returns its code. */
    public synchronized int bump(String type) throws JSONException {
        JSONObject resource = data.get(type.toLowerCase(Locale.ROOT));
        int version = resource.getInt("version_code") + 1;
        resource.put("version_code", version)
                .put("version_name", resource.getString("version_name").replaceFirst("\\d*$", String.valueOf(version)));
        return version;
    }

    /** Test hook: in maintenance the first fetch says so and every other host answers 503. */
    public synchronized void setMaintenance(boolean on) throws JSONException {
        data.get("settings").put("maintenance", on);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), UTF_8).trim();
            JSONObject body;
            try {
                body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                body = null;
            }
            synchronized (this) {
                if (body != null) bodies.put(exchange.getRequestURI().getPath(), body);
                reply = body == null ? new Reply(400, "text/plain", "Request body is not a JSON object")
                        : route(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()), body);
            }
        } catch (JSONException | RuntimeException e) {
            reply = new Reply(500, "text/plain", "Backend data error: " + e.getMessage());
        }
        byte[] bytes = reply.body().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String path, Map<String, String> query, JSONObject body) throws JSONException {
        JSONObject settings = data.get("settings");
        boolean maintenance = settings.getBoolean("maintenance");
        if (path.startsWith("/json")) {
            // The geolocation service (ip-api's reply fields), which the app asks directly; a
            // test's proxy setting routes it here. It answers the data's device location.
            String ip = path.replaceFirst("^/json/?", "");
            JSONObject device = new JSONObject(settings.getJSONObject("device").toString());
            // Any IP gets the same device location with only its query field changed, unlike
            // ip-api, which looks up the IP asked.
            return Reply.json(ip.isEmpty() ? device : device.put("query", ip));
        }
        if (path.equals("/resources/all")) {
            return Reply.json(maintenance ? new JSONObject().put("maintenance", true) : all(settings));
        }
        if (maintenance) return new Reply(503, "application/json", "{\"maintenance\":true}");
        String type = body.optString("type");
        switch (path) {
            case "/resources/update": {
                JSONObject reply = new JSONObject();
                if (RESOURCES.contains(type)) {
                    reply.put(type, new JSONArray().put(entry(type)));
                }
                return Reply.json(reply);
            }
            case "/resources/version": {
                int version = type.equals(HEALTH) ? healthResource().getInt("version_code")
                        : RESOURCES.contains(type) ? data.get(type.toLowerCase(Locale.ROOT)).getInt("version_code") : -1;
                return version < 0 ? new Reply(404, "text/plain", "Unknown resource type: " + type)
                        : Reply.json(new JSONObject().put("type", type).put("version_code", version));
            }
            case "/health":
                return Reply.json(healthResource());
            case "/config":
                return Reply.json(importConfig(settings, query));
            case "/credits/sync":
                return Reply.json(credits(settings, body));
            case "/purchase/verify": {
                // Unpaid, unless a test has put the token in the data's purchases (token: expiration).
                String expiration = settings.getJSONObject("purchases").optString(body.optString("token"), null);
                return Reply.json(new JSONObject().put("status", true).put("purchased", expiration != null)
                        .put("expiration", expiration != null ? expiration : ""));
            }
            case "/status":
                return new Reply(200, "text/html", statusPage(query.getOrDefault("server_id", "")));
            default:
                return new Reply(404, "text/plain", "No such host: " + path);
        }
    }

    /** The first fetch: every resource, the health status, the countries and the remote settings. */
    private JSONObject all(JSONObject settings) throws JSONException {
        JSONObject reply = new JSONObject().put("maintenance", false);
        for (String type : RESOURCES) {
            reply.put(type, new JSONArray().put(entry(type)));
        }
        return reply.put(HEALTH, healthResource())
                .put("COUNTRIES", data.get("countries").getJSONArray("items").toString())
                .put("REMOTE_SETTINGS", encrypt(settings.getJSONObject("remote_settings").toString()));
    }

    /** One resource row as ResourceStore keeps it, with its items encrypted as data. */
    private JSONObject entry(String type) throws JSONException {
        JSONObject resource = data.get(type.toLowerCase(Locale.ROOT));
        JSONArray items = resource.getJSONArray("items");
        JSONArray sent = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            sent.put(prepare(resource, items.getJSONObject(i)));
        }
        return new JSONObject()
                .put("version_code", resource.getInt("version_code"))
                .put("version_name", resource.getString("version_name"))
                .put("changelog", resource.getString("changelog"))
                .put("created_at", resource.getString("created_at"))
                .put("data", encrypt(sent.toString()));
    }

    /**
     * An item as sent: its health left out, the file's defaults added for missing keys ("{key}" in a
     * default filled from the item) and the file's encrypted keys encrypted.
     */
    private static JSONObject prepare(JSONObject resource, JSONObject item) throws JSONException {
        JSONObject out = new JSONObject(item.toString());
        out.remove("health");
        JSONObject defaults = resource.optJSONObject("defaults");
        List<String> added = new ArrayList<>();
        for (Iterator<String> keys = defaults != null ? defaults.keys() : List.<String>of().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            if (!out.has(key)) {
                out.put(key, defaults.get(key));
                added.add(key);
            }
        }
        for (String key : added) {
            if (out.get(key) instanceof String value) {
                for (Iterator<String> names = out.keys(); names.hasNext(); ) {
                    String name = names.next();
                    value = value.replace("{" + name + "}", out.get(name).toString());
                }
                out.put(key, value);
            }
        }
        JSONArray encrypted = resource.optJSONArray("encrypted");
        for (int i = 0; encrypted != null && i < encrypted.length(); i++) {
            String key = encrypted.getString(i);
            if (out.has(key)) out.put(key, encrypt(out.getString(key)));
        }
        return out;
    }

    private JSONObject serverItem(String id) throws JSONException {
        JSONArray items = data.get("server").getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("server_id").equals(id)) return items.getJSONObject(i);
        }
        throw new JSONException("No server " + id);
    }

    /** The health of every server and imported account (the latter as its base server). */
    private JSONArray healthList() throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray items = data.get("server").getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            list.put(health(item.getString("server_id"), item.getJSONObject("health")));
        }
        JSONArray imports = data.get("settings").getJSONArray("imports");
        for (int i = 0; i < imports.length(); i++) {
            JSONObject account = imports.getJSONObject(i);
            list.put(health(account.getString("server_id"), serverItem(account.getString("base")).getJSONObject("health")));
        }
        return list;
    }

    /** One server's health entry; the load is connected / (limit × validity), as the app computes it. */
    private static JSONObject health(String id, JSONObject health) throws JSONException {
        double limit = health.getDouble("account_limit");
        double validity = health.getDouble("account_validity");
        double connected = health.getDouble("connected");
        int percentage = limit > 0 && validity > 0 ? (int) (connected / (limit * validity) * 100) : 0;
        return new JSONObject().put("server_id", id)
                .put("status", health.getInt("status"))
                .put("sleeping", health.getBoolean("sleeping"))
                .put("s_account_limit", health.get("account_limit").toString())
                .put("s_account_validity", health.get("account_validity").toString())
                .put("ovpn_connected", health.get("connected").toString())
                .put("percentage_connected", String.valueOf(percentage));
    }

    /** The health resource: the encrypted list, versioned by a hash of its content. */
    private JSONObject healthResource() throws JSONException {
        String list = healthList().toString();
        return new JSONObject().put("version_code", list.hashCode() & 0x7fffffff).put("data", encrypt(list));
    }

    /**
     * A configuration import (custom_name, private_key): [] for an unknown key, else one entry whose
     * data is the account's server, built on its base server, as an OTA server with credentials.
     */
    private JSONArray importConfig(JSONObject settings, Map<String, String> query) throws JSONException {
        JSONArray reply = new JSONArray();
        JSONArray imports = settings.getJSONArray("imports");
        for (int i = 0; i < imports.length(); i++) {
            JSONObject account = imports.getJSONObject(i);
            if (!account.getString("private_key").equals(query.get("private_key"))) continue;
            JSONObject item = new JSONObject(serverItem(account.getString("base")).toString())
                    .put("server_id", account.getString("server_id"))
                    .put("source", "OTA")
                    .put("vpn_user", account.getString("vpn_user"))
                    .put("vpn_pass", account.getString("vpn_pass"));
            String name = query.getOrDefault("custom_name", "");
            if (!name.isEmpty()) item.put("name", name);
            reply.put(new JSONObject().put("data", encrypt(prepare(data.get("server"), item).toString())));
        }
        return reply;
    }

    /** A credits sync (type 0): the account, with the credits the app reports and no more. */
    private static JSONObject credits(JSONObject settings, JSONObject body) throws JSONException {
        JSONObject reply = new JSONObject(settings.getJSONObject("credits_account").toString());
        if (body.optInt("type") != 0) return reply.put("status", false);
        long credits = Math.max(0, body.optLong("credits"));
        return reply.put("status", true).put("credits", credits)
                .put("expiration", credits > 0 ? Instant.now().plusSeconds(credits).toString() : "");
    }

    /** The server status page; the server whose hashed id the app sends is starred. */
    private String statusPage(String current) throws JSONException {
        StringBuilder page = new StringBuilder("<html><body><h3>Server status</h3><table>"
                + "<tr><th>Server</th><th>Status</th><th>Load</th></tr>");
        JSONArray items = data.get("server").getJSONArray("items");
        JSONArray health = healthList();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject state = health.getJSONObject(i);
            int status = state.getInt("status");
            String label = status < 0 ? "Offline" : status == 0 ? "Maintenance"
                    : state.getBoolean("sleeping") ? "Sleeping" : "Online";
            boolean selected = md5Hex(encrypt(item.getString("server_id"))).equals(current);
            page.append("<tr><td>").append(selected ? "&#9733; " : "").append(item.getString("name"))
                    .append("</td><td>").append(label)
                    .append("</td><td>").append(state.getString("percentage_connected")).append("%</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        // The status URL repeats the "?" (host "/status?" + "?version_code=...").
        for (String pair : raw.replaceFirst("^\\?+", "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return query;
    }

    /** CipherUtils's scheme: AES/CBC/PKCS5Padding with the resource key and IV, Base64 text. */
    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CipherUtils.RESOURCE_KEY.getBytes(ISO_8859_1), "AES"),
                    new IvParameterSpec(CipherUtils.RESOURCE_IV.getBytes(ISO_8859_1)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
