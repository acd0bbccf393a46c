/*
 * Image button that shows a TrackingHeartDrawable and flips its tracked state on each click,
 * reporting the new state through OnTrackedChangedListener. The drawable holds the state: clicks
 * and setTracking both write it, but only clicks notify the listener.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.drawable.TrackingHeartDrawable;
import com.galrotro.android.ui.utilities.DrawableUtil;

public final class TrackingHeartButton extends AppCompatImageView implements View.OnClickListener {

    private TrackingHeartDrawable trackingHeartDrawable;
    private OnTrackedChangedListener onTrackedChangedListener;

    public interface OnTrackedChangedListener {
        void onTrackedChanged(TrackingHeartButton view, boolean isTracked);
    }

    public TrackingHeartButton(Context context) {
        super(context);
        init(context, null);
    }

    public TrackingHeartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrackingHeartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the style attribute reads as its
        // default of 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SgTrackingHeartButton);
        int styleId = a.getInt(R.styleable.SgTrackingHeartButton_sgTrackingHeartStyle, 0);
        a.recycle();

        // The attribute value is used as an enum ordinal, so it must lie within
        // TrackingHeartDrawable.Type; 0 picks the first type.
        TrackingHeartDrawable.Type style = TrackingHeartDrawable.Type.values()[styleId];
        trackingHeartDrawable = new TrackingHeartDrawable(context, style);
        setImageDrawable(trackingHeartDrawable);
        setBackground(DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
            context,
            R.attr.sgColorRippleHighlight,
            R.drawable.sg_ic_tracking_heart_center)
        );
        // Registered through super because this class's own setOnClickListener throws.
        super.setOnClickListener(this);
    }

    public void setTracking(boolean tracked) {
        // Updates the drawable without calling the listener.
        trackingHeartDrawable.setTracked(tracked);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Click handling is reserved for toggling; outside code must use
        // setOnTrackChangedListener.
        throw new IllegalStateException("Use OnTrackedChangedListener instead");
    }

    public void setOnTrackChangedListener(OnTrackedChangedListener onTrackedChangedListener) {
        this.onTrackedChangedListener = onTrackedChangedListener;
    }

    @Override
    public void onClick(View v) {
        // Toggles first, then reads the state back, so the listener gets the value after the
        // change.
        trackingHeartDrawable.setTracked(!trackingHeartDrawable.isTracked());
        if (onTrackedChangedListener != null) {
            onTrackedChangedListener.onTrackedChanged(this, trackingHeartDrawable.isTracked());
        }
    }

    public void setProgress(float progress) {
        trackingHeartDrawable.setProgress(progress);
    }

}
