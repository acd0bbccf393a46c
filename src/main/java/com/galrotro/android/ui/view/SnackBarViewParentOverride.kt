package com.galrotro.android.ui.view

import android.view.View

/**
 * Lets an activity choose the view that its snackbars anchor to; null falls back to the root view.
 */
interface SnackBarViewParentOverride {
    /**
     * null keeps the root view as the anchor.
     */
    val snackBarViewParent: View?
}
