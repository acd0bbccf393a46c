package com.galrotro.android.rx.binder

/**
 * Whether the screen that observes a request is in the foreground (RESUMED) or not (PAUSED).
 */
enum class PauseState {
    /**
     * A screen moves between these two as it is resumed and paused.
     */
    RESUMED,
    PAUSED
}
