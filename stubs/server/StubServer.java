/*
 * Stand-in for the app's two servers, neither of which can be had here: its content server (the
 * sticker and photo-frame lists that RemoteServices asks for, and the images they name) and its ads
 * server (ConfigTask's config, AdMob check and recommend list, AdsLauncher's ad item, the html ad).
 * Run from the project folder:  java stubs/server/StubServer.java [port]   (default port 8765)
 *
 * Endpoints (on http://127.0.0.1:<port>):
 *   POST /catface-key    form sarake, nomoxop, type, showkara; showkara = hex SHA-256 of
 *                        nomoxop + "|" + type + "|catface-key". Replies {"status":1,"data":B}, B = Base64
 *                        of AES/CBC/PKCS5Padding of data/<type>.json; bad signature 403, a key other than
 *                        list_stickers / list_photo_frames 404.
 *   GET  /files/<path>   PNG bytes of files/<path>, 404 when missing.
 *   GET  /ads/config?type=0|3|4&...   0: data/ads_config.json; 3: 200 {"status":200} when that config has
 *                        gg_show 1, else 403; 4: {"data":Base64Url of data/recommend.json}.
 *   GET  /ads/item?...   data/ad_item.json.
 *   GET  /ads/html?index=N&...   data/ad.html, a page with mobileadsworld:// links.
 *
 * Data files (stubs/server/data): list_stickers.json and list_photo_frames.json (the lists, objects
 * under "0", "1"), ads_config.json (the flat ads config), recommend.json (the "more apps" list),
 * ad_item.json (the single ad), ad.html (the html ad). In each, the token {server} is replaced with
 * this server's own address. files/ holds the PNG placeholders the lists and ads name.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    static final String API_KEY = "catface-key";
    static final String AES_KEY = "YOUR_16_BYTE_KEY";
    static final String AES_IV = "YOUR_16_BYTE_IV_";
    static final Path DIR = Path.of("stubs", "server");
    static final List<String> LISTS = List.of("list_stickers", "list_photo_frames");

    static String base;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        base = "http://127.0.0.1:" + port;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::content);
        server.createContext("/files/", StubServer::files);
        server.createContext("/ads/", StubServer::ads);
        server.start();
        System.out.println("stub server listening on " + base);
    }

    // POST /catface-key: the encrypted sticker or frame list.
    static void content(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/" + API_KEY)) {
            send(ex, 404, "application/json", "{\"status\":0,\"message\":\"not found\"}");
            return;
        }
        Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String pkg = form.getOrDefault("nomoxop", ""), type = form.getOrDefault("type", "");
        if (!sha256(pkg + "|" + type + "|" + API_KEY).equals(form.get("showkara"))) {
            send(ex, 403, "application/json", "{\"status\":0,\"message\":\"bad signature\"}");
        } else if (!LISTS.contains(type)) {
            send(ex, 404, "application/json", "{\"status\":0,\"message\":\"unknown list\"}");
        } else {
            send(ex, 200, "application/json", "{\"status\":1,\"data\":\"" + encrypt(read(DIR.resolve("data").resolve(type + ".json"))) + "\"}");
        }
    }

    // GET /files/<path>: a PNG placeholder.
    static void files(HttpExchange ex) throws IOException {
        String rel = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = DIR.resolve("files").resolve(rel);
        if (rel.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    // GET /ads/config, /ads/item, /ads/html: the ads server.
    static void ads(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Path data = DIR.resolve("data");
        if (path.equals("/ads/config")) {
            String type = q.getOrDefault("type", "");
            if (type.equals("0")) {
                send(ex, 200, "application/json", read(data.resolve("ads_config.json")));
            } else if (type.equals("3")) {
                boolean gg = read(data.resolve("ads_config.json")).matches("(?s).*\"gg_show\"\\s*:\\s*1\\b.*");
                send(ex, gg ? 200 : 403, "application/json", "{\"status\":" + (gg ? 200 : 403) + "}");
            } else if (type.equals("4")) {
                String b = Base64.getUrlEncoder().encodeToString(read(data.resolve("recommend.json")).getBytes(StandardCharsets.UTF_8));
                send(ex, 200, "application/json", "{\"data\":\"" + b + "\"}");
            } else {
                send(ex, 404, "application/json", "{\"status\":0,\"message\":\"unknown type\"}");
            }
        } else if (path.equals("/ads/item")) {
            send(ex, 200, "application/json", read(data.resolve("ad_item.json")));
        } else if (path.equals("/ads/html")) {
            send(ex, 200, "text/html; charset=utf-8", read(data.resolve("ad.html")).replace("{index}", q.getOrDefault("index", "0")));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    static String read(Path p) throws IOException {
        return Files.readString(p, StandardCharsets.UTF_8).replace("{server}", base);
    }

    static Map<String, String> query(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String encrypt(String json) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
