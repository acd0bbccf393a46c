/*
 * Fades a ShimmerFrameLayout in or out over 250 ms using view property animations.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.view.View

import com.facebook.shimmer.ShimmerFrameLayout

internal fun ShimmerFrameLayout.makeVisible(startShimmer: Boolean = true) {
  animate()
    .withStartAction {
      // Alpha resets to 0 as the fade begins, so the rise to 1 is visible.
      alpha = 0f
      visibility = View.VISIBLE

      if (startShimmer) {
        this.startShimmer()
      } else {
        this.stopShimmer()
      }
    }
    .alpha(1f)
    .setDuration(250)
    .start()
}

internal fun ShimmerFrameLayout.makeGoneAndStop() {
  animate()
    .alpha(0f)
    .setDuration(250)
    .withEndAction {
      // The view is hidden and the shimmer stopped only after the fade ends.
      visibility = View.GONE
      this.stopShimmer()
    }
    .start()
}
