package com.galrotro.android.ui.animation

/**
 * Told when a screen transition that involves the implementer starts and ends.
 */
interface TransitionListener {
    /**
     * Called before onTransitionEnd for the same transition.
     */
    fun onTransitionStart()

    fun onTransitionEnd()
}
