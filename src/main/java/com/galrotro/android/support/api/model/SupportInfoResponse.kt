/*
 * Wraps SupportInfo under a single support field, matching the response shape.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportInfoResponse(
    val support: SupportInfo
) : Parcelable
