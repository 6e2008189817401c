/*
 * Stand-in for com.log.core's LogPrinter, which no reachable registry serves: writes a message to
 * the Android log. Written for this project; not the library's code.
 */
package com.log.core;

import android.util.Log;

/**
 * Debug logging.
 */
public final class LogPrinter {

    private static final String TAG = "LogPrinter";

    private LogPrinter() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
