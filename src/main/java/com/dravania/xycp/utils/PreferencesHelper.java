/*
 * getInstance builds a new wrapper on every call over the private file of that name. Writes use
 * apply, so the value is in memory at once and written to disk in the background; a read right
 * after sees it.
 */
package com.dravania.xycp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file, with the reads and writes the app makes.
 */
public class PreferencesHelper {

    private final SharedPreferences prefs;

    private PreferencesHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance(Context context, String name) {
        // Nothing is cached here; the system hands back the same SharedPreferences object for the
        // same name.
        return new PreferencesHelper(context, name);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
