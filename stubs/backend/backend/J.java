// Stand-in for the salon's backend server, written from the app's calls and the backend contract they follow:
// a tiny JSON builder that keeps key order, so every reply starts {"result":…,"resultCode":…,"resultMsg":…}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

/** Ordered JSON object (Gson's JsonObject keeps insertion order); written compactly, no pretty printing. */
final class J {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject o = new JsonObject();

    static J obj() { return new J(); }

    /** Success envelope: result, resultCode, resultMsg, in that order. */
    static J ok() { return ok(""); }

    static J ok(String msg) { return obj().put("result", true).put("resultCode", "0000").put("resultMsg", msg); }

    /** Failure envelope; with a non-empty message it is always longer than 34 characters. */
    static J fail(String code, String msg) { return obj().put("result", false).put("resultCode", code).put("resultMsg", msg); }

    J put(String key, Object value) { o.add(key, el(value)); return this; }

    /** Converts Java values; null becomes "" because the app dereferences strings without checks. */
    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof J) return ((J) v).o;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) return new JsonPrimitive(Math.round(((Number) v).doubleValue() * 100) / 100.0);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    String json() { return GSON.toJson(o); }

    @Override public String toString() { return json(); }
}
