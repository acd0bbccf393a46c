package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.NO_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.UNKNOWN
import kotlinx.parcelize.Parcelize

/**
 * Holds the layouts in the order the API sent them.
 */
@Parcelize
public data class EventTicketLayout(
    val list: List<EventTicketDisplayInfoLayout>
) : Parcelable {
    /** First known layout in the list, or NO_IMAGE if there is none */
    public val primary: EventTicketDisplayInfoLayout
        get() = list.firstOrNull { it != UNKNOWN } ?: NO_IMAGE
}
