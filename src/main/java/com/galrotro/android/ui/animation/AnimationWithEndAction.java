package com.galrotro.android.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Wrapper around {@link Animation} that ensures that the {@link android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)} is called in all cases. The
 * problem is that some animations not play to completion before being discarded in favor of a new animation. In this case, the animations
 * previous animations are lost and they won't ever get their end method called, even if it was called prematurely.
 */
public class AnimationWithEndAction extends Animation {
  /**
   * This is set once the final frame has been applied and reset when the animation starts. It
   * stops the final frame and the end callback from running twice.
   */
  private volatile boolean hasEnded;
  private Animation.AnimationListener listener;

  /** helper field for debugging purposes, not used to differentiate between animations */
  public final String tag;

  public AnimationWithEndAction(String tag) {
    this.tag = tag;
  }

  /**
   * Subclasses override this to get an implementation with the <code>fillAfter</code> functionality
   */
  protected void applyTransformationInternal(float interpolatedTime, Transformation t) {

  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation t) {
    // After the final frame, any further frames are ignored, so the view stays at the end state.
    if (hasEnded) {
      // don't report both an end action and an internal transformation if the end action has already been called.
      return;
    }

    // force the application of the ext transformation if we are near the end. They don't always wind up
    // rendering the last update.
    if (interpolatedTime >= 0.99f) {
      hasEnded = true;
      applyTransformationInternal(1.0f, t);

      // onAnimationEnd calls are sometimes skipped.
      // if this method is getting called and if the listener was already notified that the animation ended, we can ignore it execept for
      // when listener is notified while interpolatedTime >= 0.99f
      if (listener != null) {
        listener.onAnimationEnd(AnimationWithEndAction.this);
      }
    } else {
      applyTransformationInternal(interpolatedTime, t);
    }
  }

  @Override
  public void setAnimationListener(final AnimationListener listener) {
    this.listener = listener;
    super.setAnimationListener(new AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          hasEnded = false;
          listener.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // If the framework ends the animation without a final frame, the last frame and the end
          // callback are forced here, so callers always get exactly one end.
          if (!hasEnded) {
            applyTransformation(1.0f, new Transformation());
          }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
          listener.onAnimationRepeat(animation);
        }
    });
  }
}
