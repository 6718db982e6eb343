// Stand-in for the maker's preference helper (com.zdkj.utils.PreferenceHelper, a singleton over SharedPreferences):
// not served; written from its callers. Every value is stored as text, so a value put as one type reads back as
// another (an int put is read with getLong, a number put is read with getString).
package com.zdkj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zdkj.utils.util.Utils;

public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();
    private SharedPreferences prefs;

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("zdkj_preference", Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (prefs == null) init(Utils.getApp());
        return prefs;
    }

    /** null removes the key */
    public void put(String key, Object value) {
        if (value == null) prefs().edit().remove(key).apply();
        else prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = prefs().getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return (int) getLong(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        String value = prefs().getString(key, null);
        if (value == null) return defValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }
}
