package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import kotlinx.parcelize.Parcelize

/**
 * Tickets of one event bought or received together.
 */
@Parcelize
data class TicketGroup(
    @JvmField
    val id: String?,
    @JvmField
    var event: Event?,
    @JvmField
    val label: String?,
    @JvmField
    val section: String?,
    @JvmField
    val row: String?,
    @JvmField
    @SerializedName("general_admission")
    val isGeneralAdmission: Boolean,
    @JvmField
    @SerializedName("electronic")
    val isElectronic: Boolean,
    @JvmField
    @SerializedName("display_method")
    val displayMethod: DisplayMethod?,
    @JvmField
    @SerializedName("ownership_quantity")
    val ownershipQuantity: Int,
    @JvmField
    @SerializedName("total_quantity")
    val totalQuantity: Int,
    @JvmField
    val tickets: List<Ticket> = emptyList(),
) : Parcelable
