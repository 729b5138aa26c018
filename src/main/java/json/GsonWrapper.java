package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Gson behind the app's JSON calls. */
public class GsonWrapper {
    private final Gson gson = new Gson();

    /** Text that is not JSON of the type throws gsonutil.JsonDecodeException. */
    public <T> T fromJson(String json, Type type) {
        try {
            // Gson returns null for null or empty json instead of throwing.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // This is gsonutil.JsonDecodeException, not the json package class of the same name.
            throw new gsonutil.JsonDecodeException(e);
        }
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
