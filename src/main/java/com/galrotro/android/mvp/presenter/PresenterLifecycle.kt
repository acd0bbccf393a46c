package com.galrotro.android.mvp.presenter

/**
 * A presenter is STARTED while a view is bound to it, STOPPED otherwise.
 */
enum class PresenterLifecycle {
    /**
     * Set on bind, while a view is attached.
     */
    STARTED,
    STOPPED
}
