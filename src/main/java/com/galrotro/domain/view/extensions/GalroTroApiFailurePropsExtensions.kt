/*
 * Turns an API failure into a user-facing message. Timeout and generic failures use the caller's
 * string resources, while API-driven failures use the message carried by the API error.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import androidx.annotation.StringRes
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps

fun GalroTroApiFailureProps.decodeToVerboseMessage(
    context: Context,
    @StringRes onTimeoutRes: Int,
    @StringRes onGenericRes: Int
): String {
    return failureProps.let { props ->
        when (props) {
            GalroTroApiFailureProps.Props.Timeout -> {
                context.getString(onTimeoutRes)
            }
            GalroTroApiFailureProps.Props.Generic -> {
                context.getString(onGenericRes)
            }
            is GalroTroApiFailureProps.Props.ApiDriven -> {
                // Falls back to the generic resource when the API error has no message to show.
                props.apiError.verboseMessageOrMessageIfEmpty ?: context.getString(onGenericRes)
            }
        }
    }
}
