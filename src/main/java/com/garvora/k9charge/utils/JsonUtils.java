package com.garvora.k9charge.utils;

import com.google.gson.Gson;

import java.util.Map;

public class JsonUtils {

    /**
     * A request body from its fields; entries whose value is null are left out.
     */
    public static String mapToJson(Map<String, ?> map) {
        // A default Gson drops entries whose value is null.
        return new Gson().toJson(map);
    }
}
