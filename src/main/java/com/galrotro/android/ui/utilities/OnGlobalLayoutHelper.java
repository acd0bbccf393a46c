/*
 * Runs a callback once, on the next global layout of a view's tree. It registers a listener that
 * removes itself before calling the callback.
 */
package com.galrotro.android.ui.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

@Deprecated
public final class OnGlobalLayoutHelper {
  public static void doOnce(final View contextView, final OnGlobalLayout callback) {
    contextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        // Removing the listener first stops a layout triggered by the callback from calling the
        // callback again.
        contextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        callback.onFirstGlobalLayout();
      }
    });
  }

  public interface OnGlobalLayout {
    void onFirstGlobalLayout();
  }

  private OnGlobalLayoutHelper() {
    throw new IllegalAccessError("No instances.");
  }
}
