/*
 * Shares one default Gson instance across the app for JSON encoding and decoding.
 */
package com.learn.sxzjpx.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
