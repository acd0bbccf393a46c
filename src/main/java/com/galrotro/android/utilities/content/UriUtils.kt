/*
 * Appends the query parameters of another URI, or of an intent's data, to this URI, and a null
 * source returns it unchanged.
 */
@file:JvmName("UriUtils")

package com.galrotro.android.utilities.content

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Uri.withQueryParametersFromIntent(activity: Activity): Uri {
    return withQueryParametersFromIntentData(activity.intent)
}

fun Uri.withQueryParametersFromIntentData(intent: Intent): Uri {
    val intentData = intent.data ?: return this
    return withQueryParametersFrom(intentData) ?: this
}

fun Uri.withQueryParametersFrom(uri: Uri?): Uri {
    val builder = buildUpon()
    // Existing names are kept, so receiver ?a=1 plus source ?b=2&a=3 gives ?a=1&b=2&a=3.
    uri?.queryParameterNames?.forEach { name ->
        builder.appendQueryParameter(name, uri.getQueryParameter(name))
    }
    return builder.build()
}
