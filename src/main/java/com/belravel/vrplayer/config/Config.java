/*
 * Static settings that the app sets before the VR player opens, and that CardboardActivity reads
 * in onCreate. The colours and the disclaimer are stored as resource ids, not resolved values.
 * getURLResolver builds a resolver that turns a feature link into an Intent for that activity,
 * carrying the link's url parameter as the video.
 */
package com.belravel.vrplayer.config;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.vrplayer.CardboardActivity;

/** The VR player's title, colours (colour resources) and disclaimer (a string resource), set by the app. */
public final class Config {

    /**
     * Nothing is set by default: the title stays null and the resource ids stay 0 until their
     * setters run, so they must be set before the player opens.
     */
    private static String activityTitle;
    private static int primaryColor;
    private static int secondaryColor;
    private static int disclaimerString;

    private Config() {}

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    public static void setPrimaryColor(int colorRes) {
        primaryColor = colorRes;
    }

    public static void setSecondaryColor(int colorRes) {
        secondaryColor = colorRes;
    }

    public static void setDisclaimerString(int stringRes) {
        disclaimerString = stringRes;
    }

    public static String getActivityTitle() {
        return activityTitle;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getSecondaryColor() {
        return secondaryColor;
    }

    public static int getDisclaimerString() {
        return disclaimerString;
    }

    /** Opens yc://feature/&lt;featureName&gt;?url=VIDEO in the VR player. */
    public static AbstractYcUrlResolver getURLResolver(final String featureName) {
        // The resolver claims only featureName, so it is registered under that single name.
        return new AbstractYcUrlResolver() {
            @Override
            public String[] getFeatures() {
                return new String[] {featureName};
            }

            @Override
            public Intent resolve(YCUrl ycUrl, Context context) {
                return new Intent(context, CardboardActivity.class)
                        .putExtra(CardboardActivity.EXTRA_VIDEO_URL, ycUrl.getQueryParameter("url"));
            }
        };
    }
}
