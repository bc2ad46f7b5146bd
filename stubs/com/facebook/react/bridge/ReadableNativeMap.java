// Stand-in for React Native's bridge (not runnable on a JVM): the host side, values kept in Java.
package com.facebook.react.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** A JS object as the host hands it over: built from its JSON text, keys kept in order. */
public class ReadableNativeMap implements ReadableMap {
    protected final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    public ReadableNativeMap(String json) throws JSONException {
        this((HashMap<String, Object>) plain(new JSONObject(json)));
    }

    protected ReadableNativeMap(HashMap<String, Object> values) {
        this.values = values;
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    /** Nested objects and arrays come back as HashMap and ArrayList. */
    public HashMap<String, Object> toHashMap() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
