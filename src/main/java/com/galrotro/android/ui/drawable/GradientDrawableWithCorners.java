/*
 * Records the last corner radius and alpha passed to GradientDrawable so callers can read them
 * back.
 */
package com.galrotro.android.ui.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * A GradientDrawable that remembers the corner radius and alpha that were set.
 */
public class GradientDrawableWithCorners extends GradientDrawable {

    private float radius;
    /**
     * 255 is full opacity, the value reported before any setAlpha call.
     */
    private int alpha = 255;

    public GradientDrawableWithCorners() {
        super();
    }

    public GradientDrawableWithCorners(final Orientation orientation, final int[] colors) {
        super(orientation, colors);
    }

    @Override
    public void setCornerRadius(final float radius) {
        super.setCornerRadius(radius);
        // Only this single-radius setter updates the field; radii set through setCornerRadii leave
        // it unchanged.
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void setAlpha(final int alpha) {
        super.setAlpha(alpha);
        this.alpha = alpha;
    }

    public int getSavedAlpha() {
        return alpha;
    }
}
