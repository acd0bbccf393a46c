/*
 * Carries one frame-update step for the featured slant-return animation. The values the step needs
 * are captured at construction. On each frame the ValueAnimator reports, they are forwarded, with
 * the animator, to the static EventTicketsFeaturedSlantReturn.updateSlantAnimation. Unlike the
 * compact listener, it holds a single start Rect and start height plus a pair of integer offsets,
 * and no end bounds or end height.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable;

public final class EventTicketsFeaturedSlantReturnUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final EventTicketsSlantPathDrawable drawable;
    public final Rect bounds;
    /**
     * bounds and startBounds are kept by reference, so later changes to those Rect objects by
     * other code show up on the next frame.
     */
    public final Rect startBounds;
    public final int startHeight;
    public final float startScale;
    public final float endScale;
    public final EventTicketsFeaturedSlantReturn slantReturn;
    /**
     * startOffset, endOffset and position are all plain ints passed side by side, so the
     * forwarding call depends on their order. A swap would compile and silently shift the
     * animation.
     */
    public final int startOffset;
    public final int endOffset;
    public final int position;
    public final RecyclerView recyclerView;

    public EventTicketsFeaturedSlantReturnUpdateListener(
            EventTicketsSlantPathDrawable drawable,
            Rect bounds,
            Rect startBounds,
            int startHeight,
            float startScale,
            float endScale,
            EventTicketsFeaturedSlantReturn slantReturn,
            int startOffset,
            int endOffset,
            int position,
            RecyclerView recyclerView
    ) {
        this.drawable = drawable;
        this.bounds = bounds;
        this.startBounds = startBounds;
        this.startHeight = startHeight;
        this.startScale = startScale;
        this.endScale = endScale;
        this.slantReturn = slantReturn;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        EventTicketsFeaturedSlantReturn.updateSlantAnimation(
                drawable,
                bounds,
                startBounds,
                startHeight,
                startScale,
                endScale,
                slantReturn,
                startOffset,
                endOffset,
                position,
                recyclerView,
                animator
        );
    }
}
