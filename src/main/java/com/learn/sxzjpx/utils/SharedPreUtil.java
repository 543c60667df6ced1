/*
 * Keeps string settings in the private preferences file "sxzjpx" through one shared instance. The
 * preferences are looked up on each call, so MyApplication's context must exist before first use.
 */
package com.learn.sxzjpx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.learn.sxzjpx.MyApplication;

public class SharedPreUtil {

    private static final SharedPreUtil INSTANCE = new SharedPreUtil();

    public static SharedPreUtil i() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("sxzjpx", Context.MODE_PRIVATE);
    }

    public String get(String key, String def) {
        return sp().getString(key, def);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        sp().edit().putString(key, value).apply();
    }
}
