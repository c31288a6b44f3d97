/*
 * String settings kept in the private config SharedPreferences of AppContext.instance, so they
 * work only after that Application's onCreate. Missing keys read as "" unless a default is given;
 * set uses apply, so later reads see the value at once.
 */
package com.brabelio.lib.data;

import android.content.Context;

import com.brabelio.lib.AppContext;

public class Config {
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        return AppContext.instance.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, def);
    }

    public static void set(String key, String value) {
        AppContext.instance.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
