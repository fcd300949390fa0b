/*
 * A process-wide store over one SharedPreferences file chosen by init. While prefs is null, every
 * read returns the empty string or the given default, and every write is dropped. Objects are
 * stored as JSON under their runtime class name, so getObject finds a saved object only when asked
 * for exactly that class.
 */
package sg.torneto.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * The SDK's own key-value store (tokens, flags and the last good config). Objects are kept as JSON under their
 * class name. Before init it holds nothing and keeps nothing.
 */
public class XDataStore {
    private static final XDataStore INSTANCE = new XDataStore();
    private SharedPreferences prefs;

    private XDataStore() {
    }

    public static XDataStore inst() {
        return INSTANCE;
    }

    public void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public void saveString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public <T> T getObject(Class<T> cls) {
        String json = getString(cls.getName());
        // An absent key reads as the empty string, so a missing entry and a stored empty string
        // both give null, as does JSON that fails to parse.
        if (json.isEmpty()) return null;
        try {
            return JSON.parseObject(json, cls);
        } catch (Throwable e) {
            return null;
        }
    }

    public void saveObject(Object obj) {
        if (obj != null) saveString(obj.getClass().getName(), JSON.toJSONString(obj));
    }
}
