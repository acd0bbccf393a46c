package com.galrotro.android.ui.navigation

/**
 * Opens a link that the user tapped.
 */
fun interface LinkLauncher {
    /**
     * Takes the raw string as tapped. Any parsing or validation is up to the implementation.
     */
    fun launchLink(urlString: String)
}
