/*
 * Builds animations for several views at once, split into groups: animate opens the first group,
 * and each chainAnimationWith closes the current group and opens a new one. Property, timing and
 * action methods touch only the current, most recently opened group, so call them after adding the
 * views they should affect. startAll closes the last group, hands every animator of every group to
 * one ViewPropertyAnimatorCompatSet, gives the set the stored listener and starts it; cancel stops
 * that set.
 */
package com.galrotro.android.ui.animation;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultipleAnimator {
    private ViewPropertyAnimatorCompatSet viewPropertyAnimatorCompatSet;
    /**
     * Closed groups, in the order they were chained; the open group is added only when the next
     * group begins or startAll runs.
     */
    private List<List<ViewPropertyAnimatorCompat>> viewPropertyAnimatorsList = new ArrayList<List<ViewPropertyAnimatorCompat>>();
    /**
     * The open group that every builder method below works on.
     */
    private List<ViewPropertyAnimatorCompat> viewPropertyAnimators = new ArrayList<ViewPropertyAnimatorCompat>();
    private ViewPropertyAnimatorListenerAdapter listener;

    private MultipleAnimator(View... views) {
        for (int i = 0; i < views.length; i++) {
            viewPropertyAnimators.add(ViewCompat.animate(views[i]));
        }
    }

    public static MultipleAnimator animate(View... views) {
        return new MultipleAnimator(views);
    }

    /**
     * For example, animate(a, b).alpha(0f).chainAnimationWith(c).alpha(1f) gives a and b the
     * target 0 and gives only c the target 1.
     */
    public MultipleAnimator chainAnimationWith(View... views) {
        // add the animations for the previous group to the main list and begin a new sub list
        viewPropertyAnimatorsList.add(viewPropertyAnimators);
        viewPropertyAnimators = new ArrayList<ViewPropertyAnimatorCompat>();

        // then add the animations for the new group
        for (int i = 0; i < views.length; i++) {
            viewPropertyAnimators.add(ViewCompat.animate(views[i]));
        }

        return this;
    }

    public MultipleAnimator alpha(float value) {
        for (ViewPropertyAnimatorCompat vpa : viewPropertyAnimators) {
            vpa.alpha(value);
        }
        return this;
    }

    public MultipleAnimator alphaWithLayer(float value) {
        for (ViewPropertyAnimatorCompat vpa : viewPropertyAnimators) {
            vpa.alpha(value).withLayer();
        }
        return this;
    }

    public MultipleAnimator setDuration(long duration) {
        for (ViewPropertyAnimatorCompat v : viewPropertyAnimators) {
            v.setDuration(duration);
        }
        return this;
    }

    public MultipleAnimator setInterpolator(Interpolator interpolator) {
        for (ViewPropertyAnimatorCompat v : viewPropertyAnimators) {
            v.setInterpolator(interpolator);
        }
        return this;
    }

    /**
     * Only stored here; it reaches the set in startAll, so calling it after startAll does not
     * affect a set that is already running.
     */
    public MultipleAnimator setListener(ViewPropertyAnimatorListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    public MultipleAnimator translationX(float value) {
        for (ViewPropertyAnimatorCompat v : viewPropertyAnimators) {
            v.translationX(value);
        }
        return this;
    }

    public MultipleAnimator translationY(float value) {
        for (ViewPropertyAnimatorCompat v : viewPropertyAnimators) {
            v.translationY(value);
        }
        return this;
    }

    /**
     * Adds value to each view's current horizontal scale rather than setting an absolute scale;
     * scaleYBy does the same vertically.
     */
    public MultipleAnimator scaleXBy(float value) {
        for (ViewPropertyAnimatorCompat v : viewPropertyAnimators) {
            v.scaleXBy(value);
        }
        return this;
    }

    public MultipleAnimator scaleYBy(float value) {
        for (ViewPropertyAnimatorCompat v : viewPropertyAnimators) {
            v.scaleYBy(value);
        }
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException when the current group has no views, for instance after
     * chainAnimationWith() is called with no arguments.
     */
    public MultipleAnimator withStartAction(Runnable runnable) {
        // only the first animation in the group gets the runnable
        viewPropertyAnimators.get(0).withStartAction(runnable);
        return this;
    }

    public MultipleAnimator withEndAction(Runnable runnable) {
        // only the first animation in the group gets the runnable
        viewPropertyAnimators.get(0).withEndAction(runnable);
        return this;
    }

    public MultipleAnimator withLayer() {
        for (ViewPropertyAnimatorCompat vpa : viewPropertyAnimators) {
            vpa.withLayer();
        }
        return this;
    }

    public MultipleAnimator startAll() {
        // A fresh set on each call, so cancel reaches only the set from the latest startAll.
        viewPropertyAnimatorCompatSet = new ViewPropertyAnimatorCompatSet();

        // Closes the open group so that its animators are played along with the earlier ones.
        viewPropertyAnimatorsList.add(viewPropertyAnimators);

        for (final List<ViewPropertyAnimatorCompat> viewPropertyAnimatorsGroup : viewPropertyAnimatorsList) {
            // play the animation within the group together
            for (final ViewPropertyAnimatorCompat viewPropertyAnimator : viewPropertyAnimatorsGroup) {
                viewPropertyAnimatorCompatSet.play(viewPropertyAnimator);
            }
        }

        viewPropertyAnimatorCompatSet.setListener(listener);
        viewPropertyAnimatorCompatSet.start();

        return this;
    }

    /**
     * Does nothing before startAll, because the set is created there.
     */
    public void cancel() {
        if (viewPropertyAnimatorCompatSet != null) {
            viewPropertyAnimatorCompatSet.cancel();
        }
    }
}
