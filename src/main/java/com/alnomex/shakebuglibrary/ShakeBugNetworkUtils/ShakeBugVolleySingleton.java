/*
 * Creates the shared Volley queue lazily on the first getInstance call and returns the same
 * instance afterwards. getInstance is synchronized, so two threads making the first call cannot
 * build two queues.
 */
package com.alnomex.shakebuglibrary.ShakeBugNetworkUtils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue that every ShakeBug request goes through, built on the application
 * context.
 */
public class ShakeBugVolleySingleton {

    private static ShakeBugVolleySingleton shakeBugInstance;
    private final RequestQueue shakeBugRequestQueue;

    private ShakeBugVolleySingleton(Context context) {
        // The static instance keeps this queue for the life of the process, so it holds the
        // application context and not the caller's activity.
        shakeBugRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized ShakeBugVolleySingleton getInstance(Context context) {
        // Only the first caller's context is used. Contexts passed in later calls are ignored.
        if (shakeBugInstance == null) {
            shakeBugInstance = new ShakeBugVolleySingleton(context);
        }
        return shakeBugInstance;
    }

    public RequestQueue getShakeBugRequestQueue() {
        return shakeBugRequestQueue;
    }
}
