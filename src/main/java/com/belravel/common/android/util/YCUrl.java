package com.belravel.common.android.util;

import android.net.Uri;

/**
 * A link of the app. yc:// links name a screen of the app, as yc://feature/NAME or yc://action/NAME, with their
 * values as query parameters; any other URL is a web page.
 */
public class YCUrl {

    public static final String TYPE_FEATURE = "feature";
    public static final String TYPE_ACTION = "action";

    private final String url;
    private final Uri uri;

    public YCUrl(String url) {
        this.url = url;
        this.uri = Uri.parse(url);
    }

    public boolean isYCLink() {
        return "yc".equalsIgnoreCase(uri.getScheme());
    }

    /** "feature" or "action" for a yc:// link. */
    public String getType() {
        // Null when the URL has no host.
        return uri.getHost();
    }

    /** The name of the feature or action. */
    public String getName() {
        return uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
    }

    public String getQueryParameter(String key) {
        // An opaque URI (mailto:x) throws on getQueryParameter, so it answers null instead.
        return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
    }

    @Override
    public String toString() {
        return url;
    }
}
