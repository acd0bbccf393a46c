package com.galrotro.android.ui.animation;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/** Utility class for use with {@link android.animation.ObjectAnimator} when animating a View's bounds, like a translate or resize. */
public class BoundsTypeEvaluator implements TypeEvaluator<Rect> {

  @Override
  public Rect evaluate(final float fraction, final Rect startValue, final Rect endValue) {
    // Adding 0.5f before the cast rounds positive deltas to the nearest integer. Example: a delta
    // of 10 at a fraction of 0.25 gives 2.5 + 0.5, which becomes 3. Negative deltas round towards
    // positive.
    final int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction + 0.5f);
    final int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction + 0.5f);
    final int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction + 0.5f);
    final int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction + 0.5f);

    // A new Rect is returned on every call, so the start and end values are never changed.
    return new Rect(left, top, right, bottom);
  }
}
