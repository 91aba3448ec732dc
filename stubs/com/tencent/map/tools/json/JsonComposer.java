/*
 * Stand-in for the map SDK's JSON binding, which can't be had here: builds a JsonComposer class
 * from an org.json object, public field by public field.
 */
package com.tencent.map.tools.json;

import com.tencent.map.tools.json.annotation.Json;
import com.tencent.map.tools.json.annotation.JsonType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonComposer {

    /**
     * Builds a type from json: each public instance field from the key @Json names, else its own
     * name; a missing or null key leaves the field at its default.
     */
    public static <T extends JsonComposer> T fromJson(Class<T> type, JSONObject json) throws JSONException {
        try {
            T result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Json annotation = field.getAnnotation(Json.class);
                String key = annotation == null || annotation.name().isEmpty() ? field.getName() : annotation.name();
                if (json.isNull(key)) {
                    continue;
                }
                Object raw = json.get(key);
                field.set(result, annotation != null && annotation.deserializer() != JsonDeserializer.class
                        ? annotation.deserializer().getDeclaredConstructor().newInstance().deserialize(raw)
                        : value(field.getGenericType(), raw));
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        }
    }

    private static Object value(Type type, Object raw) throws JSONException, ReflectiveOperationException {
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(element, array.get(i)));
            }
            return list;
        }
        Class<?> cls = (Class<?>) type;
        JsonType jsonType = cls.getAnnotation(JsonType.class);
        if (jsonType != null) {
            return jsonType.deserializer().getDeclaredConstructor().newInstance().deserialize(raw);
        }
        if (JsonComposer.class.isAssignableFrom(cls)) {
            return fromJson(cls.asSubclass(JsonComposer.class), (JSONObject) raw);
        }
        if (cls == String.class) {
            return raw.toString();
        }
        if (cls == int.class || cls == Integer.class) {
            return ((Number) raw).intValue();
        }
        if (cls == long.class || cls == Long.class) {
            return ((Number) raw).longValue();
        }
        if (cls == float.class || cls == Float.class) {
            return ((Number) raw).floatValue();
        }
        if (cls == double.class || cls == Double.class) {
            return ((Number) raw).doubleValue();
        }
        return raw;
    }
}
