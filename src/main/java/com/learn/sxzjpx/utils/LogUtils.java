/*
 * Error logging under one tag, silent until setDebug(true) is called, because debug starts false.
 */
package com.learn.sxzjpx.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "sxzjpx";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }
}
