package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the SafeDK SDK's Logger, which is not served as a package: it writes the message
 * to the Android log and does nothing else.
 */
public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
