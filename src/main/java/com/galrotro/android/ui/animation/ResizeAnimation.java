/*
 * Animates a view's layout height and width by rewriting its LayoutParams and requesting a layout
 * on each frame. On the last frame it restores the params' original values. A
 * CancelAnimationListener set through its own overload is also notified when cancel() runs.
 */
package com.galrotro.android.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private final ViewGroup.LayoutParams animationParams;
    final View view;
    final int startHeight, startWidth, endHeight, endWidth;
    /**
     * The params' sizes when the animation was built; these may be MATCH_PARENT or WRAP_CONTENT
     * rather than the animated end size.
     */
    final int finalLayoutHeight, finalLayoutWidth;

    CancelAnimationListener listener;

    public ResizeAnimation(final View view, final int startHeight, final int startWidth, final int endHeight, final int endWidth) {
        this.view = view;
        this.startHeight = startHeight;
        this.startWidth = startWidth;
        this.endHeight = endHeight;
        this.endWidth = endWidth;

        this.animationParams = view.getLayoutParams();
        this.finalLayoutHeight = this.animationParams.height;
        this.finalLayoutWidth = this.animationParams.width;
    }


    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        // Treats any time within 0.001 of 1, on either side, as the end; the view then returns to
        // its saved layout values, not to endHeight and endWidth.
        final float floatLeftOver = Math.abs(1.0f - interpolatedTime);

        // at the end of the animation restore the original layout params
        if (floatLeftOver < 0.001f) {
            this.animationParams.height = this.finalLayoutHeight;
            this.animationParams.width = this.finalLayoutWidth;

            this.view.requestLayout();
        } else {
            // Adding 0.5 before the int cast rounds positive steps: with start 100 and end 300,
            // time 0.25 gives 100 + (int) 50.5 = 150.
            int newHeight = this.startHeight + (int) ((this.endHeight - this.startHeight) * interpolatedTime + 0.5f);
            int newWidth = this.startWidth + (int) ((this.endWidth - this.startWidth) * interpolatedTime + 0.5f);

            this.animationParams.height = newHeight;
            this.animationParams.width = newWidth;

            this.view.requestLayout();
        }
    }

    /**
     * Setting a plain AnimationListener replaces the cancel listener with null, so cancel() then
     * sends no onAnimationCanceled.
     */
    @Override
    public void setAnimationListener(final AnimationListener listener) {
        super.setAnimationListener(listener);
        this.listener = null;
    }

    public void setAnimationListener(final CancelAnimationListener listener) {
        super.setAnimationListener(listener);
        this.listener = listener;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (this.listener != null) {
            this.listener.onAnimationCanceled(this);
        }
    }

    public AnimationListener getListener() {
        return listener;
    }
}
