package com.mg.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request object as query or form parameters: each set field under its JSON name, in field
 * order, its value as text. Unset (null) fields are left out.
 */
public class ParamUtils {

    public static Map<String, String> toMap(Object req) {
        Map<String, String> map = new LinkedHashMap<>();
        if (req == null) {
            return map;
        }
        JsonObject json = new JsonParser().parse(JsonUtil.toJson(req)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
