/*
 * Gson helpers that turn JSON text into a single object, a list from an array class, or an
 * ArrayList built element by element.
 */
package com.example.lhp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {
    public static Object fromJson5(Class<?> classOfT, String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }


    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] result = gson.fromJson(json, clazz);
        // Arrays.asList returns a fixed-size list backed by the parsed array, so add and remove
        // throw UnsupportedOperationException.
        return Arrays.asList(result);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        Type mType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // Parses to JsonObject elements first and then converts each one with cls. json must be a
        // non-null JSON array whose elements are all objects.
        ArrayList<JsonObject> jsonObjects = gson.fromJson(json, mType);
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, cls));
        }
        return arrayList;
    }
}
