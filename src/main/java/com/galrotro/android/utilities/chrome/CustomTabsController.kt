package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LifecycleOwner

/**
 * Opens links in a Chrome custom tab, or in whatever handles them when no custom tab can be had.
 */
interface CustomTabsController {
    /**
     * Follows the owner's lifecycle: connects to the custom tabs service while it is started.
     */
    fun bind(lifecycleOwner: LifecycleOwner)

    /**
     * Undoes [bind] for this owner, so its lifecycle no longer connects or disconnects the custom
     * tabs service.
     */
    fun unbind(lifecycleOwner: LifecycleOwner)

    /**
     * Opens [uri]; [onError] runs when nothing can open it.
     */
    fun safeOpen(activity: Activity, uri: Uri, onError: () -> Unit = {})

    /**
     * Connects to the custom tabs service ahead of use.
     */
    fun warmUp()

    /**
     * Tells the service that [uri] is likely to be opened next.
     */
    fun warmUp(uri: Uri)
}
