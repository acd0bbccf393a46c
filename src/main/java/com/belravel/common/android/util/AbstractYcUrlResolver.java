package com.belravel.common.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Opens the features (or actions) that it names: it turns their yc:// link into the intent of their screen. */
public abstract class AbstractYcUrlResolver {

    /** The query parameters of the last link that parseYCUrl read. */
    protected final Map<String, String> parameters = new HashMap<>();

    /** The names of the features or actions that this resolver opens. */
    public abstract String[] getFeatures();

    /** The intent that opens the link, or null when there is nothing to open. */
    public abstract Intent resolve(YCUrl ycUrl, Context context);

    /** Reads the link's query parameters into {@link #parameters}. */
    protected void parseYCUrl(YCUrl ycUrl) {
        // Cleared first so the values of an earlier link never carry over into this one.
        parameters.clear();
        Uri uri = Uri.parse(ycUrl.toString());
        for (String key : uri.getQueryParameterNames()) {
            // A repeated key keeps its first value: ?team=a&team=b stores team=a. The values are
            // stored decoded.
            parameters.put(key, uri.getQueryParameter(key));
        }
    }
}
