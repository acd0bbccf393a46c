package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

/**
 * An animation listener that is also told when the animation is cancelled before it ends.
 */
public interface CancelAnimationListener extends Animation.AnimationListener {
    /**
     * Not part of Animation.AnimationListener, so only code that knows this interface calls it.
     */
    void onAnimationCanceled(Animation animation);
}
