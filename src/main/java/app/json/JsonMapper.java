package app.json;

import com.google.gson.Gson;

/**
 * Maps the models to and from JSON with Gson. A field takes the name that its SerializedName
 * annotation gives, or its own name when it has none.
 */
public final class JsonMapper {

    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return fromJson(type, json);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String toJson(Object value, Class<?> type) {
        return gson.toJson(value, type);
    }
}
