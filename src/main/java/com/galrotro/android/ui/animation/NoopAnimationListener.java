package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

/**
 * Animation listener that ignores every callback; subclasses override only what they need.
 */
public abstract class NoopAnimationListener implements CancelAnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    /**
     * Also covers the cancel callback, so subclasses need not implement the extra method.
     */
    @Override
    public void onAnimationCanceled(Animation animation) {
        // no-op
    }
}
