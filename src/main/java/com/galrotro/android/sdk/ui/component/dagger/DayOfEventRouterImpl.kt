/*
 * Maps the day-of-event module's navigation requests to SDK intents built from the held context:
 * sign-in goes through the OAuth client, transactions through SdkIntentFactory, and directions
 * through the map widget factory. Routes the SDK has no screen for return null, so callers of the
 * nullable methods must handle a missing intent.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.DayOfEventRouter
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

internal class DayOfEventRouterImpl constructor(
    private val context: Context,
    private val oAuthClient: OAuthClient
) : DayOfEventRouter {
    override fun auth(): Intent {
        return oAuthClient.getOAuthIntent(context)
    }

    override fun auth(deferConnect: Boolean, emailAddress: String?, loginOnly: Boolean, message: String?): Intent {
        return oAuthClient.getOAuthIntent(context)
    }

    override fun transactions(): Intent {
        return SdkIntentFactory.getTransactionsIntent(context)
    }

    override fun locationDirections(location: Venue?): Intent? {
        // A null venue yields null without calling the factory, and a non-null venue still yields
        // null when the factory's optional result is empty.
        return location?.let { MapWidgetIntentFactory.getMapIntent(context, it) }?.orNull()
    }

    override fun addTickets(): Intent? {
        return null
    }

    override fun barcodeIngestion(): Intent? {
        return null
    }

    override fun documentChooser() = null
    override fun rootDiscovery() = null
    override fun uploadPdf(data: Uri, fileName: String) = null
}
