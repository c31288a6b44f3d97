/*
 * Writes debug messages to logcat under the brabelio tag.
 */
package com.brabelio.lib.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("brabelio", msg);
    }
}
