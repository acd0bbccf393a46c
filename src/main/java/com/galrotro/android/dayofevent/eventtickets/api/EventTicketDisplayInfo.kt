/*
 * Describes how a ticket is shown: its layouts, layout styles, title, short title and meta items.
 * It is parsed from JSON by Gson and passed between components as a Parcelable. Because it
 * implements EventTicketDisplayInfoProvider, code written against that interface can read these
 * fields.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import kotlinx.parcelize.Parcelize

/**
 * Every property is optional. meta defaults to an empty list, but its type stays nullable, so
 * readers must still handle null.
 */
@Parcelize
data class EventTicketDisplayInfo(
    override val layouts: EventTicketLayout? = null,
    @SerializedName("layout_styles") override val layoutStyles: EventTicketLayoutStyles? = null,
    override val title: TitleMetadata? = null,
    @SerializedName("short_title") override val shortTitle: TitleMetadata? = null,
    override val meta: List<MetaItem>? = emptyList()
) : EventTicketDisplayInfoProvider, Parcelable
