// Stand-in for MMKV (com.tencent:mmkv): its native library cannot load on the JVM, so each store (one per id) is a map kept in memory for the process.
package com.tencent.mmkv;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();
    private static String rootDir;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Stores live under the root of the context that initialized them; a new root starts empty. */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private Map<String, Object> store() {
        return STORES.computeIfAbsent(rootDir + "/" + mmapID, k -> new ConcurrentHashMap<>());
    }

    private boolean put(String key, @Nullable Object value) {
        if (value == null) {
            store().remove(key);
        } else {
            store().put(key, value);
        }
        // Always true in this stub; real MMKV returns whether the native write succeeded.
        return true;
    }

    public boolean encode(String key, @Nullable String value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, @Nullable byte[] value) {
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = store().get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = store().get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = store().get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        Object v = store().get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public void removeValueForKey(String key) {
        store().remove(key);
    }

    public void clearAll() {
        store().clear();
    }

    /** SharedPreferences.Editor form of encode(String, String); writes at once. */
    public MMKV putString(String key, @Nullable String value) {
        put(key, value);
        return this;
    }
}
