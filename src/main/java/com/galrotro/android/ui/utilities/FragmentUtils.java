/*
 * Applies one of five preset slide or zoom transitions to a fragment transaction, chosen by a
 * direction code, and returns the same transaction so calls can chain. A code outside 1 to 5
 * matches no case and leaves the transaction's animations unchanged.
 */
package com.galrotro.android.ui.utilities;

import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.ui.R;

public final class FragmentUtils {
  public static FragmentTransaction setDirectionAnimations(final FragmentTransaction ft, final int direction) {
    switch (direction) {
      case 1: // slide right
        // The four-argument form sets enter, exit, pop-enter and pop-exit animations, so popping
        // the back stack plays the reverse slide.
        ft.setCustomAnimations(
            R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left,
            R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right);
        break;

      case 2: // slide up
        ft.setCustomAnimations(
            R.anim.sg_animation_appears_from_bottom, R.anim.sg_animation_disappears_to_top,
            R.anim.sg_animation_appears_from_top, R.anim.sg_animation_disappears_to_bottom);
        break;

      case 3: // slide left
        // Only enter and exit are given here, so popping this transaction plays no custom
        // animation.
        ft.setCustomAnimations(R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappear);
        break;

      case 4: // slide down
        ft.setCustomAnimations(
            R.anim.sg_animation_appears_from_top, R.anim.sg_animation_disappears_to_bottom,
            R.anim.sg_animation_appears_from_bottom, R.anim.sg_animation_disappears_to_top);
        break;

      case 5: // zoom in
        // A 0 means no animation. The new fragment grows in, and on pop the leaving fragment
        // shrinks.
        ft.setCustomAnimations(R.anim.sg_grow, 0, 0, R.anim.sg_shrink);
        break;
    }

    return ft;
  }

  private FragmentUtils() {
  }
}
