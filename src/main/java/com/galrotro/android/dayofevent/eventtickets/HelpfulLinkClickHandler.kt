/*
 * Passes a clicked helpful-link action straight to the listener's onGooglePayPassesClick. The
 * listener is injected directly rather than reached through the factory.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

internal class HelpfulLinkClickHandler(
    private val listener: EventTicketsEpoxyTransformer.Listener
) : (EventTicketsResponse.Action) -> Unit {
    override fun invoke(callToAction: EventTicketsResponse.Action) {
        listener.onGooglePayPassesClick(callToAction)
    }
}
