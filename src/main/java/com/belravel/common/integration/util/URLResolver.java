package com.belravel.common.integration.util;

import android.content.Context;

import com.belravel.common.android.util.YCUrl;

/** Opens the app's links. */
public interface URLResolver {

    /** How the opened screen is started. */
    enum LaunchType {
        /** On top of the current screen. */
        PUSH_TOP
    }

    /** Opens the link's screen; false when no resolver opens it. */
    boolean resolveUrl(YCUrl url, Context context, LaunchType launchType);
}
