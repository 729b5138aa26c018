package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Stands in for the music search services of the music screens: Kugou's dg_kugouSQ.php (on both hosts the code
 * names) and the NetEase and QQ search and detail addresses (settings netease_*_url and qq_*_url, on localhost).
 * Each answers from data/localhost/music/songs.json: a search keeps the songs whose name or singer contains the
 * keyword, a detail answers for the id (Kugou: the n-th song of the search) asked. Every song plays
 * data/localhost/music/song.mp3, with the cover data/localhost/music/cover.png.
 */
public final class MusicHandlers {
    private static final String SONG = "http://localhost/music/song.mp3";
    private static final String COVER = "http://localhost/music/cover.png";

    private MusicHandlers() {
    }

    public static void register(StandInServer server) {
        server.handle("www.hhlqilongzhu.cn", "/api/dg_kugouSQ.php", MusicHandlers::kugou);
        server.handle("www.music-api.example", "/api/dg_kugouSQ.php", MusicHandlers::kugou);
        server.handle("localhost", "/music/netease/search", exchange -> search(exchange, "artist", "picUrl"));
        server.handle("localhost", "/music/qq/search", exchange -> search(exchange, "singer", "pic"));
        server.handle("localhost", "/music/netease/detail", exchange -> detail(exchange, "level"));
        server.handle("localhost", "/music/qq/detail", exchange -> detail(exchange, "quality"));
    }

    /** msg (the keyword), quality, num; with n (from 1) the n-th song found, else the list found. */
    private static void kugou(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonArray found = find(query.getOrDefault("msg", ""));
        JsonObject answer = new JsonObject();
        if (!query.containsKey("n")) {
            JsonArray list = new JsonArray();
            int num = Integer.parseInt(query.getOrDefault("num", "10"));
            for (int i = 0; i < Math.min(num, found.size()); i++) {
                JsonObject song = found.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("n", i + 1);
                row.addProperty("title", song.get("name").getAsString());
                row.addProperty("singer", song.get("singer").getAsString());
                list.add(row);
            }
            answer.addProperty("code", 200);
            answer.add("data", list);
            json(exchange, 200, answer);
            return;
        }
        int n = Integer.parseInt(query.get("n"));
        if (n < 1 || n > found.size()) {
            answer.addProperty("code", 201);
            answer.addProperty("msg", "没有找到该歌曲");
            json(exchange, 200, answer);
            return;
        }
        JsonObject song = found.get(n - 1).getAsJsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("title", song.get("name").getAsString());
        answer.addProperty("singer", song.get("singer").getAsString());
        answer.addProperty("cover", COVER);
        answer.addProperty("quality", query.getOrDefault("quality", "128"));
        answer.addProperty("music_url", SONG);
        answer.addProperty("lyrics", "[00:00.00]" + song.get("name").getAsString());
        answer.addProperty("link", "https://www.kugou.com/song/#" + song.get("id").getAsString());
        json(exchange, 200, answer);
    }

    /** keywords; each song found as {id, name, SINGER, PIC}. */
    private static void search(HttpExchange exchange, String singer, String pic) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : find(query(exchange).getOrDefault("keywords", ""))) {
            JsonObject song = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", song.get("id"));
            row.add("name", song.get("name"));
            row.add(singer, song.get("singer"));
            row.addProperty(pic, COVER);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", list);
        json(exchange, 200, answer);
    }

    /** id and the quality parameter; {data:{url,name,artist,album,quality,size,pic}}, 404 for an unknown id. */
    private static void detail(HttpExchange exchange, String quality) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject answer = new JsonObject();
        for (JsonElement element : songs()) {
            JsonObject song = element.getAsJsonObject();
            if (song.get("id").getAsString().equals(query.get("id"))) {
                JsonObject data = new JsonObject();
                data.addProperty("url", SONG);
                data.add("name", song.get("name"));
                data.add("artist", song.get("singer"));
                data.add("album", song.get("album"));
                data.addProperty("quality", query.getOrDefault(quality, ""));
                data.add("size", song.get("size"));
                data.addProperty("pic", COVER);
                answer.addProperty("code", 200);
                answer.add("data", data);
                json(exchange, 200, answer);
                return;
            }
        }
        answer.addProperty("code", 404);
        answer.addProperty("msg", "歌曲不存在");
        json(exchange, 404, answer);
    }

    /** The songs whose name or singer contains keyword; none for an empty keyword. */
    private static JsonArray find(String keyword) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : songs()) {
            JsonObject song = element.getAsJsonObject();
            if (!keyword.isEmpty() && (song.get("name").getAsString().contains(keyword)
                    || song.get("singer").getAsString().contains(keyword))) {
                found.add(song);
            }
        }
        return found;
    }

    private static JsonArray songs() throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get(System.getProperty("stubs.dir", "stubs"),
                "data/localhost/music/songs.json"))).getAsJsonArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = StandInServer.form(exchange.getRequestURI().getRawQuery());
        query.replaceAll((key, value) -> value.trim());
        return query;
    }

    private static void json(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        StandInServer.send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
