package com.galrotro.android.support.platform

/**
 * A host app's own help center, shown instead of the SDK's support screens.
 */
interface HelpCenterNavigator {
    /**
     * The origin names the screen that asked. Event tickets is the only origin.
     */
    fun showHelpCenter(uiOrigin: ShowHelpCenterUiOrigin, configuration: Configuration)

    enum class ShowHelpCenterUiOrigin {
        EVENT_TICKETS,
    }
}
