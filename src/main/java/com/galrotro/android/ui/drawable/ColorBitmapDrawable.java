/*
 * A bitmap drawable that tints its whole bitmap with one colour through a SRC_IN colour filter and
 * exposes that colour as an animatable Property.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.Property;

import java.io.InputStream;

public class ColorBitmapDrawable extends BitmapDrawable {

    /**
     * An int-typed "currentColor" property lets ObjectAnimator and similar animators read and set
     * the tint; set unboxes the Integer, so a null value throws NullPointerException.
     */
    public static final Property<ColorBitmapDrawable, Integer> COLOR_PROPERTY = new Property<ColorBitmapDrawable, Integer>(int.class, "currentColor") {
        @Override
        public Integer get(final ColorBitmapDrawable object) {
            return object.getCurrentColor();
        }

        @Override
        public void set(final ColorBitmapDrawable object, final Integer value) {
            object.setCurrentColor(value);
        }
    };

    /**
     * Starts at 0, so calling setCurrentColor(0) before any other colour applies no filter.
     */
    private int currentColor;

    public ColorBitmapDrawable(final Resources res) {
        super(res);
    }

    public ColorBitmapDrawable(final Bitmap bitmap) {
        super(bitmap);
    }

    public ColorBitmapDrawable(final Resources res, final Bitmap bitmap) {
        super(res, bitmap);
    }

    public ColorBitmapDrawable(final String filepath) {
        super(filepath);
    }

    public ColorBitmapDrawable(final Resources res, final String filepath) {
        super(res, filepath);
    }

    public ColorBitmapDrawable(final InputStream is) {
        super(is);
    }

    public ColorBitmapDrawable(final Resources res, final InputStream is) {
        super(res, is);
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(final int newColor) {
        // An unchanged colour returns early, so repeated frames with one colour do no filter or
        // redraw work.
        if (newColor != currentColor) {
            currentColor = newColor;
            // SRC_IN keeps the bitmap's alpha and replaces its colour, so opaque pixels become
            // newColor and transparent ones stay clear.
            setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
            invalidateSelf();
        }
    }
}
