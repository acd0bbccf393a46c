/*
 * Caps a frame layout's measured height at a pixel limit, read from an attribute or set in code,
 * while leaving width measurement unchanged.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

public class SgMaxHeightFrameLayout extends FrameLayout {

    private static final String TAG = "SgMaxHeightFrameLayout";

    /**
     * -1, or any value of zero or less, means no limit.
     */
    private int maxHeight = -1;

    public SgMaxHeightFrameLayout(Context context) {
        super(context);
    }

    public SgMaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs, 0);
    }

    public SgMaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttrs(context, attrs, defStyle);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defaultStyleAttribute) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SgMaxHeightFrameLayout, 0, defaultStyleAttribute);
        try {
            float maxh = arr.getDimension(R.styleable.SgMaxHeightFrameLayout_sgMaxHeight, -1f);
            // Rounded up, e.g. 120.4 px becomes 121; a missing attribute keeps -1.
            maxHeight = (int) Math.ceil(maxh);
        } finally {
            arr.recycle();
        }
    }

    /**
     * Sets the maximum height for this view.
     *
     * @param maxHeight the maximum height for this view in pixels
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Re-measures so a new cap takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only applies when the offered size exceeds the cap; the children are then measured
        // against an exact cap, so the layout takes exactly maxHeight even if they need less. An
        // unspecified spec offering size 0 never triggers it.
        if (maxHeight > 0 && height > maxHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight);
            super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
