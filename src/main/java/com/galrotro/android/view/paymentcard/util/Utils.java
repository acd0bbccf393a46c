/*
 * Static helpers for null-or-empty text checks and for loading an optional drawable from a styled
 * attribute; the private constructor throws, so the class cannot be instantiated, even by
 * reflection.
 */
package com.galrotro.android.view.paymentcard.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class Utils {

    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static Drawable getDrawableCompat(final TypedArray a, final int resourceId, final Context context) {
        // -1 stands for an unset attribute, so in that case the method returns null instead of
        // resolving a resource.
        final int drawableId = a.getResourceId(resourceId, -1);

        return (drawableId == -1)
                ? null
                : AppCompatResources.getDrawable(context, drawableId);
    }

    private Utils() {
        throw new AssertionError("No instances");
    }
}
