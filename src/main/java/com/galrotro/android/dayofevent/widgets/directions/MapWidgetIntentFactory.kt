package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.content.Intent
import android.net.Uri
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.utilities.urlEncode

internal object MapWidgetIntentFactory {

    /**
     * Base for the browser fallback when no app resolves the geo link.
     */
    private const val GOOGLE_MAPS_WEB_URL = "https://www.google.com/maps/search"

    fun getMapIntent(context: Context?, data: WidgetsResponse.Widget.Directions.Data): Option<Intent> {
        return getMapIntent(context, data.location)
    }

    private fun Intent.resolvable(context: Context?): Boolean {
        // A null context counts as unresolvable, so a call without a context always yields none.
        return context != null && resolveActivity(context.packageManager) != null
    }

    fun getMapIntent(context: Context?, venue: Venue): Option<Intent> {
        // The name is URL-encoded because it goes into both the geo query and the web path.
        val venueName = urlEncode(venue.name)
        val lat = venue.coordinates.lat
        val lon = venue.coordinates.lon

        val geoIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:$lat,$lon?q=$venueName")
        )
        val mapIntent = geoIntent.let { intentToDisplayInApp ->
            val chooserHeader = context?.getString(R.string.sg_get_directions_chooser_header).orEmpty()
            // Let the user pick an app to show the location in.
            Intent.createChooser(intentToDisplayInApp, chooserHeader)
        }
        // The geo link is checked first; if no app resolves it, a plain web link is tried
        // instead.
        val mapIntentFinal = if (geoIntent.resolvable(context)) {
            mapIntent
        } else {
            // if no app can handle it, let's use a web url.
            Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_MAPS_WEB_URL + "/$venueName/@$lat,$lon".replace("//", "/")))
        }

        // Only an intent something can open is returned; otherwise the caller gets none.
        return if (mapIntentFinal.resolvable(context)) mapIntentFinal.some() else none()
    }
}
