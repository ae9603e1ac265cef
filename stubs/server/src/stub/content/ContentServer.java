package stub.content;

// Stand-in for the app's content server (the .example hosts in stubs/server/hosts): answers
// /ringtones/api.php from data/content.json and serves data/media, on HTTP 80 and HTTPS 443 of
// 127.0.0.1. Properties: stub.data (data folder), stub.keystore (JKS made by make-keystore.sh).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {

    private static final String PREFIX = "/ringtones/";
    private static final String PASSWORD = "changeit";

    // The keys each kind's items are answered with: those the app's parsers read.
    private static final Map<String, List<String>> KEYS = Map.of(
            "ringtone", List.of("id", "cid", "category_name", "user_name", "ringtone_type", "ringtone_title",
                    "ringtone_url", "ringtone_duration", "ringtone_thumbnail_b", "ringtone_thumbnail_s",
                    "category_image_thumb", "tags", "rate_avg", "total_views", "total_download"),
            "wall", List.of("id", "cid", "category_name", "user_name", "wallpaper_thumbnail_b",
                    "wallpaper_thumbnail_s", "tags", "rate_avg", "total_views", "total_download"),
            "animated_wall", List.of("id", "cid", "img_id", "category_name", "user_name", "wallpaper_thumbnail_b",
                    "wallpaper_thumbnail_s", "rar", "tags", "rate_avg", "total_views", "total_download"),
            "video", List.of("id", "cid", "category_name", "user_name", "video_url", "video_thumbnail_s", "tags",
                    "rate_avg", "total_views"),
            "radio", List.of("id", "cid", "category_name", "user_name", "wallpaper_thumbnail_b",
                    "wallpaper_thumbnail_s", "tags", "rate_avg", "total_views", "total_download", "streming"));
    private static final List<String> CATEGORY_KEYS = List.of("cid", "category_name", "category_image",
            "category_image_thumb", "category_item_count");

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    private static Path media;
    private static Map<String, Object> data;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("content server on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    public static synchronized void start() throws Exception {
        if (http != null) return;
        Path dir = Paths.get(System.getProperty("stub.data", "stubs/server/data"));
        media = dir.resolve("media");
        data = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("content.json")));

        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-keystore.jks"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        // Robolectric puts Conscrypt first among the security providers, and the JDK's TLS server
        // can neither build its key-exchange groups nor make XDH keys through it: the groups are
        // built here with Conscrypt set aside, and the server keeps to TLS 1.2 with RSA key exchange.
        Provider first = Security.getProviders()[0];
        boolean aside = first.getName().equals("Conscrypt");
        if (aside) Security.removeProvider(first.getName());
        try {
            Class.forName("sun.security.ssl.NamedGroup");
        } finally {
            if (aside) Security.insertProviderAt(first, 1);
        }
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters p) {
                p.setProtocols(new String[]{"TLSv1.2"});
                p.setCipherSuites(new String[]{"TLS_RSA_WITH_AES_128_GCM_SHA256"});
            }
        });
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ContentServer::handle);
            s.setExecutor(pool);
        }
        // The servers' dispatcher threads take the daemon flag of the thread that starts them.
        Thread starter = new Thread(() -> {
            http.start();
            https.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        https.stop(0);
        pool.shutdown();
        http = null;
        https = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String rel = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (rel.equals("api.php")) {
            String json = api(ex.getRequestURI().getRawQuery());
            if (json != null) body = json.getBytes(StandardCharsets.UTF_8);
        } else if (rel.equals("images/animated/thumbs/catalog.json") || rel.equals("images/animated/thumbs/category.json")) {
            body = animatedList(rel.endsWith("catalog.json")).getBytes(StandardCharsets.UTF_8);
        } else if (!rel.isEmpty() && Files.isRegularFile(media.resolve(rel))) {
            body = Files.readAllBytes(media.resolve(rel));
            type = mediaType(rel);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static String mediaType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    /** The answer to api.php?QUERY, or null for a query it does not know. */
    private static synchronized String api(String rawQuery) {
        if (rawQuery == null) return null;
        Map<String, String> q = new LinkedHashMap<>();
        for (String part : rawQuery.split("&")) {
            int eq = part.indexOf('=');
            q.put(eq < 0 ? part : part.substring(0, eq),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String first = q.keySet().iterator().next();
        List<Map<String, Object>> answer;
        if (first.equals("feedback")) {
            answer = feedback(q.get("feed_name"), q.get("feed_email"), q.get("feed_msg"));
        } else {
            String kind = KEYS.keySet().stream().filter(k -> first.startsWith(k + "_")).findFirst().orElse(null);
            if (kind == null) return null;
            answer = kind(kind, first.substring(kind.length() + 1), q.get(first));
            if (answer == null) return null;
        }
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("FUNDRIVE_APP", answer);
        return Json.write(root);
    }

    private static List<Map<String, Object>> feedback(String name, String email, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (msg == null || msg.isBlank()) {
            m.put("MSG", "Please write your feedback");
        } else {
            System.out.println("content server: feedback from " + name + " <" + email + ">: " + msg);
            m.put("MSG", "Feedback successfully submitted");
        }
        return List.of(m);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> kind(String kind, String op, String arg) {
        Map<String, Object> section = (Map<String, Object>) data.get(kind);
        List<Map<String, Object>> cats = (List<Map<String, Object>>) section.get("categories");
        List<Map<String, Object>> items = (List<Map<String, Object>>) section.get("items");
        List<Map<String, Object>> found;
        switch (op) {
            case "cat_list":
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : cats) {
                    Map<String, Object> m = new LinkedHashMap<>(c);
                    m.put("category_item_count", items.stream().filter(it -> it.get("cid").equals(c.get("cid"))).count());
                    list.add(answer(m, CATEGORY_KEYS, null));
                }
                return list;
            case "cat_id":
                found = items.stream().filter(it -> it.get("cid").equals(arg)).collect(Collectors.toList());
                break;
            case "popular":
                found = items.stream().sorted(Comparator.comparingLong(it -> -number(it, "total_views")))
                        .collect(Collectors.toList());
                break;
            case "latest":
                found = items.stream().sorted(Comparator.comparing(it -> (String) it.get("date"), Comparator.reverseOrder()))
                        .collect(Collectors.toList());
                break;
            case "search":
                String[] words = arg.toLowerCase().trim().split("\\s+");
                found = items.stream().filter(it -> {
                    String text = (it.getOrDefault("ringtone_title", "") + " " + it.get("tags")).toLowerCase();
                    for (String w : words) if (!text.contains(w)) return false;
                    return true;
                }).collect(Collectors.toList());
                break;
            case "id":
            case "download_id":
                String counter = op.equals("id") ? "total_views" : "total_download";
                found = items.stream().filter(it -> it.get("id").equals(arg)).collect(Collectors.toList());
                for (Map<String, Object> it : found) it.put(counter, number(it, counter) + 1);
                break;
            default:
                return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> it : found) {
            Map<String, Object> cat = cats.stream().filter(c -> c.get("cid").equals(it.get("cid"))).findFirst().orElse(Map.of());
            list.add(answer(it, KEYS.get(kind), cat));
        }
        return list;
    }

    /** The given keys of an item as strings, a key the item lacks taken from its category. */
    private static Map<String, Object> answer(Map<String, Object> item, List<String> keys, Map<String, Object> cat) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            Object v = item.containsKey(k) || cat == null ? item.get(k) : cat.get(k);
            m.put(k, String.valueOf(v));
        }
        return m;
    }

    private static long number(Map<String, Object> item, String key) {
        return ((Number) item.getOrDefault(key, 0L)).longValue();
    }

    /** catalog.json (img_id and lock of each animated wallpaper) or category.json (its categories). */
    @SuppressWarnings("unchecked")
    private static synchronized String animatedList(boolean catalog) {
        Map<String, Object> section = (Map<String, Object>) data.get("animated_wall");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : (List<Map<String, Object>>) section.get(catalog ? "items" : "categories")) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (catalog) {
                m.put("id", o.get("img_id"));
                m.put("vip", o.get("vip"));
            } else {
                m.put("category_Id", Long.valueOf((String) o.get("cid")));
                m.put("category_name", o.get("category_name"));
                m.put("test", false);
            }
            list.add(m);
        }
        return Json.write(list);
    }
}
