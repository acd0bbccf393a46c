/*
 * Carries one frame-update step for the compact slant-return animation. Every value the step needs
 * is captured once, when the listener is built. Each time the ValueAnimator reports a new frame,
 * onAnimationUpdate forwards all of these values, together with the animator, to the static
 * EventTicketsCompactSlantReturn.updateSlantAnimation. The listener keeps no state beyond these
 * final fields, so the same inputs are supplied on every frame.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable;

public final class EventTicketsCompactSlantReturnUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final EventTicketsSlantPathDrawable drawable;
    public final Rect bounds;
    public final int startHeight;
    public final int endHeight;
    /**
     * bounds, startBounds and endBounds are stored by reference, not copied, so any change other
     * code makes to these Rect objects is seen on the next frame.
     */
    public final Rect startBounds;
    public final Rect endBounds;
    public final float startScale;
    public final float endScale;
    public final EventTicketsCompactSlantReturn slantReturn;
    public final int position;
    /**
     * This is a boxed Integer, so it may be null; it is handed on unchanged and never unboxed
     * here.
     */
    public final Integer extraOffset;
    public final RecyclerView recyclerView;

    public EventTicketsCompactSlantReturnUpdateListener(
            EventTicketsSlantPathDrawable drawable,
            Rect bounds,
            int startHeight,
            int endHeight,
            Rect startBounds,
            Rect endBounds,
            float startScale,
            float endScale,
            EventTicketsCompactSlantReturn slantReturn,
            int position,
            Integer extraOffset,
            RecyclerView recyclerView
    ) {
        this.drawable = drawable;
        this.bounds = bounds;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.startScale = startScale;
        this.endScale = endScale;
        this.slantReturn = slantReturn;
        this.position = position;
        this.extraOffset = extraOffset;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The arguments must follow the static method's parameter order exactly. The two heights,
        // the two scales and the Rects share types, so a swapped pair would still compile but feed
        // the wrong values to the animation.
        EventTicketsCompactSlantReturn.updateSlantAnimation(
                drawable,
                bounds,
                startHeight,
                endHeight,
                startBounds,
                endBounds,
                startScale,
                endScale,
                slantReturn,
                position,
                extraOffset,
                recyclerView,
                animator
        );
    }
}
