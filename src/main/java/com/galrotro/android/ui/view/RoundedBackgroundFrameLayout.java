/*
 * Gives a frame layout's background rounded corners, choosing per corner which ones round and how
 * far. Constructors read radius and corner flags from attributes, then each background setter
 * passes the new background through roundBackground, which turns a solid color into a
 * GradientDrawable or reuses an existing one and applies corner radii built by
 * syncGradientDrawableRadii. Only ColorDrawable and GradientDrawable backgrounds are changed; any
 * other drawable is shown as given.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.ui.R;

/**
 * This specifically sets a rounded background to the desired layout.
 * Note, if there are any children in the layout that are a solid color,
 * they should be marked as transparent.
 *
 * Examples:
 *         <RoundedBackgroundFrameLayout android:background="@color/sg_white"
 *                      app:sgCornersRounded="bottom_right|bottom_left|top_right|top_left">
 *
 *
 *         <RoundedBackgroundFrameLayout android:background="@color/sg_white"
 *                      app:sgCornersRounded="bottom_right|bottom_left">
 *
 */

public class RoundedBackgroundFrameLayout extends FrameLayout {
    /**
     * Bit flags for the corner mask; for example 12 (4 | 8) rounds only the two bottom corners.
     */
    public static final int FLAG_TOP_LEFT = 1;
    public static final int FLAG_TOP_RIGHT = 2;
    public static final int FLAG_BOTTOM_LEFT = 4;
    public static final int FLAG_BOTTOM_RIGHT = 8;

    /**
     * All corners round unless the corner attribute is present.
     */
    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    /**
     * Horizontal and vertical corner radii in pixels, set by initialize.
     */
    private float radiusX;
    private float radiusY;

    public RoundedBackgroundFrameLayout(@NonNull Context context) {
        super(context);
        initialize(null, 0);
    }

    public RoundedBackgroundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedBackgroundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    public RoundedBackgroundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attributeSet, int defaultStyleAttribute) {
        // Pixel size of a library dimension, used unless the sgCornerRadius attribute overrides
        // it.
        float defaultRadius = getContext().getResources().getDimensionPixelSize(R.dimen.sg_cardview_default_corner_radius);

        if (attributeSet != null) {
            TypedArray array = getContext().getTheme() .obtainStyledAttributes(attributeSet, R.styleable.RoundedBackgroundFrameLayout, defaultStyleAttribute, 0);

            defaultRadius = array.getDimension(R.styleable.RoundedBackgroundFrameLayout_sgCornerRadius, defaultRadius);
            // -1 marks a missing per-axis radius.
            radiusX = array.getDimension(R.styleable.RoundedBackgroundFrameLayout_sgCornerRadiusX, -1f);
            radiusY = array.getDimension(R.styleable.RoundedBackgroundFrameLayout_sgCornerRadiusY, -1f);
            int cornersRounded = array.getInt(R.styleable.RoundedBackgroundFrameLayout_sgCornersRounded, -1);

            array.recycle();

            // -1 means the attribute is absent, so the all-true defaults stay.
            if (cornersRounded != -1) {
                roundTopLeft = (cornersRounded & FLAG_TOP_LEFT) == FLAG_TOP_LEFT;
                roundTopRight = (cornersRounded & FLAG_TOP_RIGHT) == FLAG_TOP_RIGHT;
                roundBottomLeft = (cornersRounded & FLAG_BOTTOM_LEFT) == FLAG_BOTTOM_LEFT;
                roundBottomRight = (cornersRounded & FLAG_BOTTOM_RIGHT) == FLAG_BOTTOM_RIGHT;
            }
        }

        // If either axis radius is missing or non-positive, both fall back to the shared radius;
        // setting only sgCornerRadiusX therefore has no effect.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = defaultRadius;
            radiusY = defaultRadius;
        }

        // Applied again here because a background set while the superclass constructor ran was
        // rounded before these fields held their parsed values.
        roundBackground();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        roundBackground();
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d);
        roundBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        roundBackground();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        roundBackground();
    }

    private void roundBackground() {
        Drawable background = getBackground();

        GradientDrawable gradientDrawable = null;

        // A solid color becomes a two-stop gradient of that same color, which draws as solid but
        // accepts corner radii; once replaced, later calls take the GradientDrawable branch.
        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{ color, color });
        } else if (background instanceof GradientDrawable) {
            // mutate() so the new radii do not change other drawables sharing the same constant
            // state, such as ones loaded from the same resource.
            gradientDrawable = (GradientDrawable) background.mutate();
        }

        if (gradientDrawable != null) {
            syncGradientDrawableRadii(gradientDrawable);
            // Calls the superclass directly so the overrides above do not route back into this
            // method.
            super.setBackgroundDrawable(gradientDrawable);
        }
    }

    private void syncGradientDrawableRadii(GradientDrawable drawable) {
        // Eight values as x,y pairs in the order GradientDrawable.setCornerRadii expects:
        // top-left, top-right, bottom-right, bottom-left; corners left at 0 stay square.
        float[] radius = new float[8];

        if (roundTopLeft) {
            radius[0] = radiusX;
            radius[1] = radiusY;
        }


        if (roundTopRight) {
            radius[2] = radiusX;
            radius[3] = radiusY;
        }

        if (roundBottomRight) {
            radius[4] = radiusX;
            radius[5] = radiusY;
        }

        if (roundBottomLeft) {
            radius[6] = radiusX;
            radius[7] = radiusY;
        }

        drawable.setCornerRadii(radius);
    }
}
