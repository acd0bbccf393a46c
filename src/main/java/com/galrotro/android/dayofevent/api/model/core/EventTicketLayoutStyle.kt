/*
 * Pairs the optional colors and images for one ticket layout style.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EventTicketLayoutStyle(
    public val colors: Colors?,
    public val images: Images?,
) : Parcelable
