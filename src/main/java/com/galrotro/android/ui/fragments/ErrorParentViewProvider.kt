package com.galrotro.android.ui.fragments

import android.view.View

/**
 * Chooses the view that error snackbars anchor to.
 */
interface ErrorParentViewProvider {
    /**
     * May be null, so callers must handle having no view to anchor to.
     */
    val errorParentView: View?
}
