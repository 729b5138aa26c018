package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stands in for the list and search services of the wallpaper, app-search, Huluxia, game-search pages
 * (none reachable here), from the data files:
 * <ul>
 * <li>so.picasso.adesk.com/v1/search/{wallpaper,vertical}/resource/CATEGORY?skip&limit: the items of
 * data/so.picasso.adesk.com/TYPE.json whose "tag" holds CATEGORY, limit of them from skip, as
 * {"res":{TYPE:[…]}}. The category is in the path, so a handler is registered for each tag of the data.</li>
 * <li>www.vxat.com/search.php?q&page: the posts of data/www.vxat.com/posts.json whose title holds q, 5 a
 * page, as the site's result page HTML.</li>
 * <li>localhost/huluxia/gameapps?keyword&start&count, localhost/huluxia/posts?start&count: slices of
 * data/localhost/huluxia/{gameapps,posts}.json (apps filtered by "apptitle"), as {"gameapps"|"posts":[…]}.</li>
 * <li>localhost/hcwall/search?q&page: the images of data/localhost/hcwall/images.json with a tag holding
 * q, 6 a page, as {"data":[…]}.</li>
 * <li>localhost/games/search?keyword: the cards of the game list's pages (data/localhost/games/N.html)
 * whose name holds keyword, as one page of the list.</li>
 * </ul>
 */
final class ListHandlers {
    private static final String CARD = "<div class=\"col-md-3 col-xs-6\">";
    private static final Pattern CARD_NAME = Pattern.compile("card-caption\"><a href=\"[^\"]*\">([^<]*)</a>");

    private ListHandlers() {
    }

    static void register(StandInServer server) {
        Path data = Paths.get(System.getProperty("stubs.dir", "stubs")).resolve("data");
        for (String type : new String[]{"wallpaper", "vertical"}) {
            JsonArray items = read(data.resolve("so.picasso.adesk.com/" + type + ".json"));
            for (JsonElement item : items) {
                for (JsonElement tag : item.getAsJsonObject().getAsJsonArray("tag")) {
                    String category = tag.getAsString();
                    server.handle("so.picasso.adesk.com", "/v1/search/" + type + "/resource/"
                            + URLEncoder.encode(category, StandardCharsets.UTF_8), exchange -> {
                        Map<String, String> q = query(exchange);
                        JsonArray page = slice(items, e -> has(e, "tag", category), number(q.get("skip")), number(q.get("limit")));
                        JsonObject res = new JsonObject();
                        res.add(type, page);
                        JsonObject answer = new JsonObject();
                        answer.addProperty("msg", "success");
                        answer.addProperty("code", 0);
                        answer.add("res", res);
                        json(exchange, answer);
                    });
                }
            }
        }
        JsonArray posts = read(data.resolve("www.vxat.com/posts.json"));
        server.handle("www.vxat.com", "/search.php", exchange -> {
            Map<String, String> q = query(exchange);
            String keyword = q.getOrDefault("q", "");
            StringBuilder html = new StringBuilder("<html><body><div data-async=\"append\">");
            for (JsonElement e : slice(posts, p -> text(p, "title").contains(keyword), (Math.max(1, number(q.get("page"))) - 1) * 5, 5)) {
                html.append("<article class=\"post\"><a href=\"").append(text(e, "url")).append("\" title=\"").append(text(e, "title"))
                        .append("\"><img src=\"").append(text(e, "img")).append("\"></a><span class=\"author\">").append(text(e, "author"))
                        .append("</span><span class=\"time\">").append(text(e, "time")).append("</span></article>");
            }
            html.append("</div><div class=\"pagination pagination-multi\"></div></body></html>");
            StandInServer.send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        for (String list : new String[]{"gameapps", "posts"}) {
            JsonArray items = read(data.resolve("localhost/huluxia/" + list + ".json"));
            server.handle("localhost", "/huluxia/" + list, exchange -> {
                Map<String, String> q = query(exchange);
                String keyword = q.getOrDefault("keyword", "");
                JsonObject answer = new JsonObject();
                answer.add(list, slice(items, e -> !e.getAsJsonObject().has("apptitle") || text(e, "apptitle").contains(keyword),
                        number(q.get("start")), number(q.get("count"))));
                json(exchange, answer);
            });
        }
        JsonArray images = read(data.resolve("localhost/hcwall/images.json"));
        server.handle("localhost", "/hcwall/search", exchange -> {
            Map<String, String> q = query(exchange);
            JsonObject answer = new JsonObject();
            answer.add("data", slice(images, e -> has(e, "tag", q.getOrDefault("q", "")), (Math.max(1, number(q.get("page"))) - 1) * 6, 6));
            json(exchange, answer);
        });
        server.handle("localhost", "/games/search", exchange -> {
            String keyword = query(exchange).getOrDefault("keyword", "");
            StringBuilder html = new StringBuilder("<html><body><h3>所有游戏</h3><div class=\"row\">");
            try (Stream<Path> pages = Files.list(data.resolve("localhost/games"))) {
                // In page order: 1.html, 2.html …
                for (Path file : (Iterable<Path>) pages.filter(f -> f.getFileName().toString().matches("\\d+\\.html"))
                        .sorted(Comparator.comparing(f -> number(f.getFileName().toString().replace(".html", ""))))::iterator) {
                    String page = Files.readString(file);
                    String grid = page.substring(page.indexOf("所有游戏"), page.indexOf("<ul class=\"pagination\">"));
                    for (String card : grid.substring(grid.indexOf(CARD) + CARD.length()).split(Pattern.quote(CARD))) {
                        Matcher name = CARD_NAME.matcher(card);
                        if (name.find() && name.group(1).contains(keyword)) {
                            html.append(CARD).append(card);
                        }
                    }
                }
            }
            html.append("</div><ul class=\"pagination\"><li>上一页</li><li>下一页</li></ul></body></html>");
            StandInServer.send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonArray read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Up to count (all when 0) of the items that match, from the from-th match on. */
    private static JsonArray slice(JsonArray items, Predicate<JsonElement> match, int from, int count) {
        JsonArray page = new JsonArray();
        int seen = 0;
        for (JsonElement item : items) {
            if (match.test(item) && seen++ >= from && (count <= 0 || page.size() < count)) {
                page.add(item);
            }
        }
        return page;
    }

    private static String text(JsonElement item, String key) {
        return item.getAsJsonObject().get(key).getAsString();
    }

    /** Whether one of the item's key list holds text. */
    private static boolean has(JsonElement item, String key, String text) {
        for (JsonElement e : item.getAsJsonObject().getAsJsonArray(key)) {
            if (e.getAsString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return StandInServer.form(exchange.getRequestURI().getRawQuery());
    }

    private static void json(HttpExchange exchange, JsonObject answer) throws IOException {
        StandInServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
