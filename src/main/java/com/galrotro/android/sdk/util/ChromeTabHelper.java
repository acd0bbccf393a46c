/*
 * Opens a URL in a Custom Tab whose toolbar color comes from a resource and whose page title is
 * hidden. It can be opened from any Context, or from an Activity so that a result comes back under
 * a request code. Both public methods build a fresh CustomTabsIntent, put the URL on its intent
 * and start it with the tab's start-animation bundle.
 */
package com.galrotro.android.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrotro.android.sdk.core.R;

public final class ChromeTabHelper {

    public static void openChromeTabForResult(final Activity context, final String url, int requestCode) {
        final CustomTabsIntent customTabsIntent = getCustomTabsIntent(context);

        ActivityCompat.startActivityForResult(context,
                addFlagsAndData(url, customTabsIntent),
                requestCode,
                customTabsIntent.startAnimationBundle);
    }

    public static void openChromeTab(final Context context, final String url) {
        final CustomTabsIntent customTabsIntent = getCustomTabsIntent(context);

        ContextCompat.startActivity(context,
                addFlagsAndData(url, customTabsIntent),
                customTabsIntent.startAnimationBundle);
    }

    private static Intent addFlagsAndData(final String url, final CustomTabsIntent customTabsIntent) {
        final Intent intent = customTabsIntent.intent;
        // Only the data URI is set. The intent held by the CustomTabsIntent is changed in place
        // and that same object is returned.
        intent.setData(Uri.parse(url));
        return intent;
    }

    private static CustomTabsIntent getCustomTabsIntent(final Context context) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The color is resolved against the passed context, so theme or configuration of that
        // context applies.
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.sg_deprecated_sge_sg_blue));
        builder.setShowTitle(false);
        return builder.build();
    }

    private ChromeTabHelper() {
        // Static-only helper; throwing here stops even reflective instantiation.
        throw new AssertionError("No Instances.");
    }
}
