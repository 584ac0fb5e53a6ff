/*
 * Wraps the application's default preferences. saveParam and saveArray each write through one
 * editor, picking the typed put from the value's runtime class, and apply it asynchronously.
 * getString and getLong read the values back. Each getInstance call builds a new wrapper over the
 * same shared store.
 */
package com.elnevik.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elnevik.constants.MyApplication;

/**
 * The app's default preferences. Each value is stored by its type, so a Long saved here is read
 * back with getLong (uid, company_id, project_id).
 */
public class SharedPreferencesUtil {

    private final SharedPreferences prefs;

    private SharedPreferencesUtil(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPreferencesUtil getInstance() {
        return new SharedPreferencesUtil(PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()));
    }

    public void saveParam(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        put(editor, key, value);
        editor.apply();
    }

    /** Keys and values pair by position. */
    public void saveArray(String[] keys, Object[] values) {
        SharedPreferences.Editor editor = prefs.edit();
        // The values array must be at least as long as keys: if it is shorter, an
        // ArrayIndexOutOfBoundsException is thrown before apply, so nothing is saved.
        for (int i = 0; i < keys.length; i++) {
            put(editor, keys[i], values[i]);
        }
        editor.apply();
    }

    /**
     * A null value removes the key. Any type other than Long, Integer, Boolean or Float is stored
     * as its toString text, so 2.5d becomes the string "2.5" and is read with getString.
     */
    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
