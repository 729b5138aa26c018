package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson behind the app's JSON calls. */
public class GsonWrapper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
