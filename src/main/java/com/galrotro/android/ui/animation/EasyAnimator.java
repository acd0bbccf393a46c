/*
 * Wraps a view's ViewPropertyAnimator in a fluent builder. Each call either sets a starting
 * property on the view at once or queues a target on the animator, and the platform runs the
 * animation by itself, so there is no start method. Visibility changes go through one shared
 * listener, which applies the start visibility when the animation starts and the destination
 * visibility when it ends.
 */
package com.galrotro.android.ui.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class EasyAnimator {

    /**
     * Sentinel meaning no visibility change; it cannot clash with View.VISIBLE, INVISIBLE or GONE.
     */
    private static final int VISIBILITY_UNSPECIFIED = Integer.MIN_VALUE;

    private final ViewPropertyAnimator viewPropertyAnimator;
    private final View view;
    private int destinationVisibility = VISIBILITY_UNSPECIFIED;
    private int startVisibility = VISIBILITY_UNSPECIFIED;

    /**
     * Attached only once a visibility method is called; each callback skips its step while its
     * field still holds the sentinel.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (startVisibility != VISIBILITY_UNSPECIFIED) {
                view.setVisibility(startVisibility);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (destinationVisibility != VISIBILITY_UNSPECIFIED) {
                view.setVisibility(destinationVisibility);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public EasyAnimator(View view) {
        this.view = view;
        this.viewPropertyAnimator = view.animate();
        // Clears any listener left on the view's animator by an earlier builder, since
        // view.animate() returns the same animator for a given view.
        this.viewPropertyAnimator.setListener(null);
    }

    public static EasyAnimator with(View view) {
        return new EasyAnimator(view);
    }

    /**
     * Jumps the view to start at once, then animates both axes to end; for example scale(0f, 1f)
     * grows the view from nothing to full size.
     */
    public EasyAnimator scale(float start, float end) {
        view.setScaleX(start);
        view.setScaleY(start);

        viewPropertyAnimator.scaleX(end);
        viewPropertyAnimator.scaleY(end);

        return this;
    }

    public EasyAnimator alpha(float start, float end) {
        view.setAlpha(start);
        viewPropertyAnimator.alpha(end);

        return this;
    }

    /**
     * Sets View visibility to startVisibility
     * before animating and to destinationVisibility after
     */
    public EasyAnimator visibility(int startVisibility, int destinationVisibility) {
        this.startVisibility = startVisibility;
        this.destinationVisibility = destinationVisibility;
        viewPropertyAnimator.setListener(animatorListener);

        return this;
    }

    /**
     * Sets {@link View#setVisibility(int)} to visibility
     * before animating
     */
    public EasyAnimator visibility(int visibility) {
        // Leaves destinationVisibility as it was, so on a fresh builder the end callback changes
        // nothing.
        this.startVisibility = visibility;
        viewPropertyAnimator.setListener(animatorListener);

        return this;
    }

    public EasyAnimator over(int milliseconds) {
        viewPropertyAnimator.setDuration(milliseconds);

        return this;
    }

    public EasyAnimator delay(int milliseconds) {
        viewPropertyAnimator.setStartDelay(milliseconds);

        return this;
    }

}
