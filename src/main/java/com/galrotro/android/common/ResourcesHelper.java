/*
 * Contract for reading strings, dimensions, drawables and colours by resource id, and for asking
 * about device type, orientation and screen metrics. Only getActionBarSize takes a Context from
 * its caller.
 */
package com.galrotro.android.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Reads resources and facts about the screen.
 */
public interface ResourcesHelper {
    DeviceTypeClassification getDeviceTypeClassification();

    boolean isPortrait();

    boolean isLandscape();

    boolean isTablet();

    /**
     * The screen's size in pixels.
     */
    Point getScreenSize();

    String getString(@StringRes int resource);

    Resources getResources();

    int getDimensionPixelSize(@DimenRes int resource);

    Drawable getDrawable(@DrawableRes int resource);

    int getStatusBarHeight();

    int getActionBarSize(Context context);

    int getColor(@ColorRes int color);

    /**
     * The signature requires at least one id, so a call can never pass an empty list of colours.
     */
    int[] getColors(@ColorRes int colorId1, @ColorRes int... colorIds);
}
