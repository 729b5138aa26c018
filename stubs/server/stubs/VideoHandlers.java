package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Stand-in for the video services: the sample config's short-video parse line (localhost/shortvideo/parse, url by
 * GET query or form POST: the video of the share link the pasted text holds, from
 * data/localhost/shortvideo/links.json, else the API's failure answer) and the random video sources, which answer a
 * random video of their folder: the config's localhost/random/video (data/localhost/random/video/) and the API
 * RandomBeautiesActivity names, api.lolimi.cn/API/xjj/xjj.php (data/api.lolimi.cn/API/xjj/v/).
 */
final class VideoHandlers {
    private VideoHandlers() {
    }

    static void register(StandInServer server) {
        Path data = Paths.get(System.getProperty("stubs.dir", "stubs")).resolve("data");
        server.handle("localhost", "/shortvideo/parse", exchange -> parse(exchange, data));
        server.handle("localhost", "/random/video", exchange -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("url", "http://localhost/random/video/"
                    + ToolScreenHandlers.randomFile(data.resolve("localhost/random/video")));
            send(exchange, answer);
        });
        server.handle("api.lolimi.cn", "/API/xjj/xjj.php", exchange -> {
            JsonObject video = new JsonObject();
            video.addProperty("video", "https://api.lolimi.cn/API/xjj/v/"
                    + ToolScreenHandlers.randomFile(data.resolve("api.lolimi.cn/API/xjj/v")));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            answer.add("data", video);
            send(exchange, answer);
        });
    }

    /**
     * {"code":200,"msg":"解析成功","data":{title, cover, url}} of the first share link of links.json that the sent
     * text holds; {"code":400,"msg":"解析失败，请检查链接"} when it holds none.
     */
    private static void parse(HttpExchange exchange, Path data) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = StandInServer.form("POST".equals(exchange.getRequestMethod())
                ? body : exchange.getRequestURI().getRawQuery());
        String text = form.getOrDefault("url", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 400);
        answer.addProperty("msg", "解析失败，请检查链接");
        for (Map.Entry<String, JsonElement> video : JsonParser.parseString(
                Files.readString(data.resolve("localhost/shortvideo/links.json"))).getAsJsonObject().entrySet()) {
            if (text.contains(video.getKey())) {
                answer.addProperty("code", 200);
                answer.addProperty("msg", "解析成功");
                answer.add("data", video.getValue());
                break;
            }
        }
        send(exchange, answer);
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        StandInServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
