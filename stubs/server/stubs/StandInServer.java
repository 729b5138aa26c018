package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's web services (cloud-disk pages, JSON catalogues, media APIs, the startup config), none of
 * which is reachable here. It listens on port 80 (http) and 443 (https) of the loopback address in the system
 * property {@code stubs.address}; the test JVM's hosts file maps every host the app calls to that address, so the
 * code's URLs stay as written.
 *
 * <p>A GET for {@code HOST/PATH} answers the data file {@code stubs/data/HOST/PATH} (the query is ignored; a path
 * ending in "/" serves index.html). Endpoints that do work (a search filters, a list pages) are registered with
 * {@link #handle}; a registered handler wins over the files.
 */
public final class StandInServer {
    private static final int LANZOU_PAGE = 3;
    private static StandInServer instance;

    private final Path data;
    private final Map<String, HttpHandler> handlers = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();

    private StandInServer(Path data) {
        this.data = data.toAbsolutePath().normalize();
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            String address = System.getProperty("stubs.address", "127.0.0.1");
            Path dir = Paths.get(System.getProperty("stubs.dir", "stubs"));
            StandInServer server = new StandInServer(dir.resolve("data"));
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
                http.createContext("/", server::serve);
                http.start();
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls(Paths.get(System.getProperty("stubs.keystore")))));
                https.createContext("/", server::serve);
                https.start();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in server could not start on " + address, e);
            }
            server.handle("www.lanzoux.com", "/filemoreajax.php", server::lanzouFiles);
            MusicHandlers.register(server);
            ListHandlers.register(server);
            MusicPlayerHandlers.register(server);
            ToolScreenHandlers.register(server);
            VideoHandlers.register(server);
            instance = server;
        }
        return instance;
    }

    /**
     * The cloud-disk folder's file list (POST lx, fid, uid, pg, t, k ...): page pg (from 1) of the folder's
     * files in data/www.lanzoux.com/filemoreajax/FID.json, LANZOU_PAGE a page; past the end {"zt":2}.
     */
    private void lanzouFiles(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String fid = form.getOrDefault("fid", "");
        Path file = data.resolve("www.lanzoux.com/filemoreajax/" + fid + ".json");
        if (!fid.matches("\\d+") || !Files.isRegularFile(file)) {
            send(exchange, 200, "application/json", "{\"zt\":0,\"info\":\"文件夹不存在\",\"text\":0}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int pg;
        try {
            pg = Integer.parseInt(form.getOrDefault("pg", ""));
        } catch (NumberFormatException e) {
            pg = 0;
        }
        JsonArray files = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
        JsonObject answer = new JsonObject();
        JsonArray page = new JsonArray();
        for (int i = (pg - 1) * LANZOU_PAGE; pg > 0 && i < Math.min(files.size(), pg * LANZOU_PAGE); i++) {
            page.add(files.get(i));
        }
        answer.addProperty("zt", page.size() > 0 ? 1 : 2);
        answer.addProperty("info", page.size() > 0 ? "sucess" : "没有了");
        answer.add("text", page);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static SSLContext tls(Path keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Registers the handler that answers {@code host + path}, in place of the data files. */
    public void handle(String host, String path, HttpHandler handler) {
        handlers.put(host + path, handler);
    }

    /** The requests seen so far, each as "HOST/PATH?QUERY" (without "?" when there is no query). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized void clearRequests() {
        requests.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            requests.add(host + path + (query == null ? "" : "?" + query));
        }
        try {
            HttpHandler handler = handlers.get(host + path);
            if (handler != null) {
                handler.handle(exchange);
                return;
            }
            Path file = data.resolve(host).resolve(path.substring(1) + (path.endsWith("/") ? "index.html" : ""));
            if (!file.normalize().startsWith(data) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes());
                return;
            }
            send(exchange, 200, type(file), Files.readAllBytes(file));
        } finally {
            exchange.close();
        }
    }

    /** The pairs of a form body or query (null: none), decoded; handlers read their queries with it. */
    public static Map<String, String> form(String raw) {
        Map<String, String> form = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Writes a whole answer; handlers use it too. */
    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String type(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "text/plain; charset=utf-8";
    }
}
