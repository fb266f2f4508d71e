package app.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Maps the models to and from JSON with Gson. A field takes the name that its w3.b_2 annotation
 * gives, or its own name when it has none.
 */
public final class JsonMapper {

    private static final FieldNamingStrategy ANNOTATED_NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            w3.b_2 name = field.getAnnotation(w3.b_2.class);
            return name != null ? name.value() : field.getName();
        }
    };

    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(ANNOTATED_NAMES).create();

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
