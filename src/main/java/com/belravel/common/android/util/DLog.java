package com.belravel.common.android.util;

import android.util.Log;

/** The app's log, under one tag unless a tag is given. */
public final class DLog {

    private static final String TAG = "Yinz";

    private DLog() {}

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * Error level, under the shared tag, with the throwable's stack trace after the message.
     */
    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
