/*
 * Carries out the two kinds of navigation that GenericContentClickHandler asks for by handing each
 * straight to its helper, and keeps no state of its own.
 */
package com.galrotro.android.dayofevent.generic.content.navigation

import android.app.Activity
import android.net.Uri
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.utilities.chrome.CustomTabsController

/**
 * Opens generic content links: signed-in links through the authenticated redirect, all others in a
 * custom tab.
 */
class ClickHandlerNavigatorImpl(
    private val customTabController: CustomTabsController,
    private val authenticatedRedirector: AuthenticatedRedirector,
) : GenericContentClickHandler.Navigator {

    override fun navigateToAuthenticatedUrl(uri: Uri, apiNamedTarget: String?) {
        // A null target becomes an empty string, because the redirector takes a non-null one.
        authenticatedRedirector.loadAuthenticatedUri(uri, apiNamedTarget.orEmpty())
    }

    override fun navigateToChromeCustomTab(activity: Activity, uri: Uri, onError: () -> Unit) {
        // onError goes unchanged to safeOpen.
        customTabController.safeOpen(activity, uri, onError)
    }
}
