/*
 * Hides or shows the soft keyboard through the system InputMethodManager, starting from a
 * fragment, a view or the currently focused view. Hiding has two paths. The legacy path, used by
 * hideKeyboard(View), focuses the view if needed, hides the keyboard against its window token and
 * then clears focus. The other path hides first and clears focus only if the view already had it.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class KeyboardUtils {
  /**
   * Hide a Keyboard triggered by a Fragment
   */
  public static void hideKeyboard(final Fragment fragment) {
    // Uses the activity's decor view and takes the non-legacy path.
    hideKeyboard(fragment.getActivity().getWindow().getDecorView(), false);
  }

  public static void hideKeyboard(final View view) {
    hideKeyboard(view, true);
  }

  /**
   * Hide a Keyboard
   */
  public static void hideKeyboard(final View view, final boolean useLegacy) {
    if (useLegacy) {
      hideKeyboardLegacy(view);
      return;
    }

    if (view == null) {
      return;
    }

    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    if (view.hasFocus()) {
      view.clearFocus();
    }
  }

  private static void hideKeyboardLegacy(final View view) {
    if (view == null) {
      return;
    }

    hideKeyboardWithoutClearingFocus(view);
    view.clearFocus();
  }

  public static void hideKeyboardWithoutClearingFocus(final View view) {
    if (view == null) {
      return;
    }

    Context context = view.getContext();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    // The view takes focus if it lacks it, and keeps that focus after the keyboard is hidden.
    if (!view.hasFocus()) {
      view.requestFocus();
    }

    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void hideFromCurrentFocus(Fragment fragment) {
    // When the fragment has no view, null reaches hideKeyboard(View), whose legacy path returns at
    // once.
    View view = fragment.getView() != null ? fragment.requireActivity().getWindow().getCurrentFocus() : null;
    hideKeyboard(view);
  }

  /**
   * Show the Keyboard for an EditText, given it's view.
   */
  public static void showKeyboard(View view) {
    if (view == null) {
      return;
    }

    view.requestFocus();
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  private KeyboardUtils() {
    throw new AssertionError("No Instances.");
  }
}
