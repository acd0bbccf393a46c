/*
 * Holds a support message with its actions, parcelable through @Parcelize.
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportInfo(
    val actions: List<Action>,
    val message: String
) : Parcelable
