/*
 * Blends two packed ARGB colors channel by channel for property animators; evaluate unboxes the
 * Integer values and passes them to the static evaluateColor, which callers can also use directly.
 */
package com.galrotro.android.ui.animation;

import android.animation.TypeEvaluator;

/** Evaluates colors by interpolating their ARGB channels. */
public class ColorTypeEvaluator implements TypeEvaluator<Integer> {
  
  @Override
  public Integer evaluate(final float fraction, final Integer startColor, final Integer endColor) {
    return evaluateColor(fraction, startColor, endColor);
  }

  /** Linearly interpolates each ARGB channel between the two colors. */
  public static int evaluateColor(final float fraction, final int startColor, final int endColor) {
    // Shifting and masking isolates each 8-bit channel as 0..255, so 0x80FF0000 yields A=128 and
    // R=255.
    final int startA = (startColor >> 24) & 0xff;
    final int startR =  (startColor >> 16) & 0xff;
    final int startG =  (startColor >> 8) & 0xff;
    final int startB =  startColor & 0xff;

    final int endA = (endColor >> 24) & 0xff;
    final int endR =  (endColor >> 16) & 0xff;
    final int endG =  (endColor >> 8) & 0xff;
    final int endB =  endColor & 0xff;

    // Each channel moves toward its end value by fraction, truncated, then is shifted back into
    // place; red from 0 to 255 at 0.5 gives 127.
    return
      (startA + (int) (fraction * (endA - startA))) << 24 |
      (startR + (int) (fraction * (endR - startR))) << 16 |
      (startG + (int) (fraction * (endG - startG))) << 8  |
      (startB + (int) (fraction * (endB - startB)));
  }
}
