/*
 * Thin wrappers over a caller-supplied Gson that serialize any object or parse a JSON string into
 * ConfigEntity only.
 */
package com.briradex.xunyan.utils;

import com.google.gson.Gson;
import com.briradex.xunyan.network.entity.ConfigEntity;

public class GsonUtils {
    private static Gson gson;

    public static String toJson(Object obj, Gson gson) {
        return gson.toJson(obj);
    }


    public static ConfigEntity fromJson(String str, Gson gson) {
        return gson.fromJson(str, ConfigEntity.class);
    }
}
