/*
 * Draws a bitmap like BitmapDrawable but reports the fixed rectangle passed to the constructor as
 * its outline, with outline alpha 1 so any shadow cast from it is fully opaque.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class OutlineBitmapDrawable extends BitmapDrawable {

    private final Rect outlineRect;

    public OutlineBitmapDrawable(Resources res, Bitmap bitmap, Rect outlineRect) {
        super(res, bitmap);
        this.outlineRect = outlineRect;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        outline.setRect(outlineRect);
        outline.setAlpha(1f);
    }
}
