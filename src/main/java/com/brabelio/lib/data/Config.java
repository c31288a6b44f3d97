package com.brabelio.lib.data;

import com.brabelio.lib.AppContext;

public class Config {
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        return AppContext.instance.getSharedPreferences("config", 0).getString(key, def);
    }

    public static void set(String key, String value) {
        AppContext.instance.getSharedPreferences("config", 0).edit().putString(key, value).apply();
    }
}
