package com.galrotro.msv2

import android.view.View

/**
 * A transition that tells when it is about to show a view and when it has hidden one.
 */
interface TransitionWithShownHiddenListener {
    /**
     * onBeforeShown runs before a view appears, onAfterHidden after a view has gone.
     */
    fun setListeners(
        onBeforeShown: (shownView: View) -> Unit,
        onAfterHidden: (shownView: View) -> Unit
    )
}
