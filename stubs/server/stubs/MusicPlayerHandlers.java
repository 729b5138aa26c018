package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the music services of the music pages (search, hot songs, top list, a song's play link, a
 * playlist's songs by page) and their audio, from data/localhost/music/players.json and music2/lists.json. Each song
 * plays http://localhost/music/audio.wav?id=ID (one short tone for all).
 */
final class MusicPlayerHandlers {
    private static final int LIST_PAGE = 3;
    private static final Path DATA = Paths.get(System.getProperty("stubs.dir", "stubs"), "data", "localhost");

    private MusicPlayerHandlers() {
    }

    static void register(StandInServer server) {
        server.handle("localhost", "/music/search", exchange -> {
            String key = query(exchange).getOrDefault("key", "");
            answerSongs(exchange, "abslist", song -> !key.isEmpty()
                    && (text(song, "SONGNAME").contains(key) || text(song, "ARTIST").contains(key)));
        });
        server.handle("localhost", "/music/hot", exchange -> answerSongs(exchange, "abslist", song -> song.get("hot").getAsBoolean()));
        server.handle("localhost", "/music/top", exchange -> {
            List<JsonObject> songs = songs();
            songs.sort((a, b) -> b.get("plays").getAsInt() - a.get("plays").getAsInt());
            send(exchange, 200, answer("abslist", songs));
        });
        server.handle("localhost", "/music/song", exchange -> {
            String id = query(exchange).getOrDefault("id", "");
            JsonObject song = songs().stream().filter(s -> text(s, "MUSICRID").equals(id)).findFirst().orElse(null);
            if (song == null) {
                send(exchange, 404, new JsonObject());
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", link(song));
            send(exchange, 200, answer);
        });
        server.handle("localhost", "/music2/list", exchange -> {
            Map<String, String> query = query(exchange);
            JsonElement ids = JsonParser.parseString(Files.readString(DATA.resolve("music2/lists.json")))
                    .getAsJsonObject().get(query.getOrDefault("id", ""));
            int page;
            try {
                page = Integer.parseInt(query.getOrDefault("page", ""));
            } catch (NumberFormatException e) {
                page = 0;
            }
            if (ids == null || page < 1) {
                send(exchange, 404, new JsonObject());
                return;
            }
            List<JsonObject> rows = new ArrayList<>();
            JsonArray list = ids.getAsJsonArray();
            for (int i = (page - 1) * LIST_PAGE; i < Math.min(list.size(), page * LIST_PAGE); i++) {
                String id = list.get(i).getAsString();
                songs().stream().filter(s -> text(s, "MUSICRID").equals(id)).forEach(rows::add);
            }
            send(exchange, 200, answer("data", rows));
        });
        server.handle("localhost", "/music/audio.wav", exchange -> {
            StandInServer.send(exchange, 200, "audio/wav", Files.readAllBytes(DATA.resolve("music/audio.wav")));
        });
    }

    private interface SongFilter {
        boolean keep(JsonObject song);
    }

    private static void answerSongs(HttpExchange exchange, String key, SongFilter filter) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject song : songs()) {
            if (filter.keep(song)) {
                rows.add(song);
            }
        }
        send(exchange, 200, answer(key, rows));
    }

    private static JsonObject answer(String key, List<JsonObject> songs) {
        JsonArray list = new JsonArray();
        for (JsonObject song : songs) {
            JsonObject row = new JsonObject();
            row.addProperty("MUSICRID", text(song, "MUSICRID"));
            row.addProperty("SONGNAME", text(song, "SONGNAME"));
            row.addProperty("ARTIST", text(song, "ARTIST"));
            row.addProperty("URL", link(song));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        return answer;
    }

    private static String link(JsonObject song) {
        return "http://localhost/music/audio.wav?id=" + text(song, "MUSICRID");
    }

    private static String text(JsonObject song, String key) {
        return song.get(key).getAsString();
    }

    private static List<JsonObject> songs() throws IOException {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonElement song : JsonParser.parseString(Files.readString(DATA.resolve("music/players.json"))).getAsJsonArray()) {
            songs.add(song.getAsJsonObject());
        }
        return songs;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return StandInServer.form(exchange.getRequestURI().getRawQuery());
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        StandInServer.send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
