/*
 * Lists the data_type values a My Tickets item can have. Each constant keeps its wire name both as
 * the Gson serialized name and as serializedName, for code that holds the raw string.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum

/**
 * The `data_type` values of My Tickets content; Gson reads them by their serialized names.
 */
enum class MyTicketsBuzzfeedDataType(val serializedName: String) : BuzzfeedDataTypeEnum {
    @SerializedName("list") LIST("list"),
    @SerializedName("event_tickets_pointer") EVENT_TICKETS_POINTER("event_tickets_pointer"),
    @SerializedName("transfer_incoming") TRANSFER_INCOMING("transfer_incoming"),
    @SerializedName("prompt") PROMPT("prompt"),
    @SerializedName("ingestion") INGESTION("ingestion"),
    @SerializedName("notice") NOTICE("notice"),
    @SerializedName("card") CARD("card"),
    /**
     * Parsed only from the literal value unknown; the annotation does not map other unrecognised
     * strings to it.
     */
    @SerializedName("unknown") UNKNOWN("unknown"),
}
