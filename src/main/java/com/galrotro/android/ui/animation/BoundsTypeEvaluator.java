package com.galrotro.android.ui.animation;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/** Utility class for use with {@link android.animation.ObjectAnimator} when animating a View's bounds, like a translate or resize. */
public class BoundsTypeEvaluator implements TypeEvaluator<Rect> {

  @Override
  public Rect evaluate(final float fraction, final Rect startValue, final Rect endValue) {
    // Math.round rounds each delta to the nearest integer. Example: a delta
    // of 10 at a fraction of 0.25 gives 2.5, which becomes 3. Halfway values round towards
    // positive.
    final int left = startValue.left + Math.round((endValue.left - startValue.left) * fraction);
    final int top = startValue.top + Math.round((endValue.top - startValue.top) * fraction);
    final int right = startValue.right + Math.round((endValue.right - startValue.right) * fraction);
    final int bottom = startValue.bottom + Math.round((endValue.bottom - startValue.bottom) * fraction);

    // A new Rect is returned on every call, so the start and end values are never changed.
    return new Rect(left, top, right, bottom);
  }
}
