/*
 * Copies the query parameters from the data of the activity's launching intent onto the URI, then
 * opens it with safeOpen, which ignores errors by default.
 */
package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.net.Uri
import com.galrotro.android.utilities.content.withQueryParametersFromIntent

fun CustomTabsController.safeOpenWithOriginalDeeplinkQueryParams(
    activity: Activity,
    uri: Uri,
    onError: () -> Unit = {}
) {
    val newUri = uri.withQueryParametersFromIntent(activity)
    safeOpen(activity, newUri, onError)
}
