package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for two services of the 工具 screens: the cloud-disk folder's keyword search (POST
 * www.lanzoux.com/search/s.php with the folder page's sign and wd) and the random picture sources of the
 * buyer-show screen (localhost/buyer/SET redirects to a random picture of data/localhost/buyer/SET/).
 */
final class ToolScreenHandlers {
    private static final Random RANDOM = new Random();

    private ToolScreenHandlers() {
    }

    static void register(StandInServer server) {
        Path data = Paths.get(System.getProperty("stubs.dir", "stubs")).resolve("data");
        server.handle("www.lanzoux.com", "/search/s.php", exchange -> folderSearch(exchange, data));
        for (String set : new String[]{"show", "daily"}) {
            server.handle("localhost", "/buyer/" + set, exchange -> randomPicture(exchange, data, set));
        }
    }

    /**
     * The entries of the folder the sign belongs to (data/www.lanzoux.com/search/SIGN.json) whose name holds
     * wd, ignoring case: {"zt":1,"text":[...]}; an unknown sign gets {"zt":0}.
     */
    private static void folderSearch(HttpExchange exchange, Path data) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // The page's script quotes the sign; the app sends it as cut from there.
        String sign = form.getOrDefault("sign", "").replace("'", "").trim();
        String wd = form.getOrDefault("wd", "").toLowerCase();
        Path file = data.resolve("www.lanzoux.com/search/" + sign + ".json");
        JsonObject answer = new JsonObject();
        if (!sign.matches("\\w+") || !Files.isRegularFile(file)) {
            answer.addProperty("zt", 0);
            answer.addProperty("info", "sign error");
        } else {
            JsonArray found = new JsonArray();
            for (JsonElement entry : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
                if (!wd.isEmpty() && entry.getAsJsonObject().get("name_all").getAsString().toLowerCase().contains(wd)) {
                    found.add(entry);
                }
            }
            answer.addProperty("zt", 1);
            answer.add("text", found);
        }
        StandInServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void randomPicture(HttpExchange exchange, Path data, String set) throws IOException {
        exchange.getResponseHeaders().set("Location", "http://localhost/buyer/" + set + "/"
                + randomFile(data.resolve("localhost/buyer/" + set)));
        StandInServer.send(exchange, 302, "text/plain", new byte[0]);
    }

    /** The name of a random file of the folder; the random video sources pick with it too. */
    static String randomFile(Path folder) throws IOException {
        List<String> names;
        try (Stream<Path> files = Files.list(folder)) {
            names = files.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return names.get(RANDOM.nextInt(names.size()));
    }
}
