/*
 * Holds one discovery content entry whose payload is an Event, filled by Gson from keys such as
 * data_type and rank and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree field for field: four strings, the event, a tracking flag,
 * then each nullable Long as a presence flag plus value, with promotionId last. promotionId is not
 * a constructor property, so both makeCopy and createFromParcel set it after construction.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.event.Event

data class DiscoveryContentEvent @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,

    @SerializedName("data_type")
    override var _dataType: String?,

    @SerializedName("style_type")
    override var _styleType: String?,

    var data: Event,

    @SerializeExclude
    var isTracking: Boolean = false,

    @SerializedName("rank")
    override var _rank: Long? = 0,

    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0

) : DiscoveryContent(), Parcelable {

    override fun makeCopy(): DiscoveryContentEvent {
        // copy() is shallow, so the copy shares the same Event with the original; copy() only
        // carries constructor properties, so promotionId is set by hand.
        return copy().also { it.promotionId = promotionId }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        parcel.writeParcelable(data, flags)
        parcel.writeInt(if (isTracking) 1 else 0)

        // A nullable Long is written as a presence int, 0 for null or 1 followed by the value,
        // e.g. _rank = 5 writes 1 then 5L and null writes just 0.
        if (_rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_rank!!)
        }

        if (_parentRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_parentRank!!)
        }
        promotionId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryContentEvent> {
            override fun createFromParcel(parcel: Parcel): DiscoveryContentEvent {
                // Kotlin evaluates these arguments left to right, so each read consumes the slot
                // writeToParcel filled in the same position; reordering parameters or writes would
                // shift every later value.
                return DiscoveryContentEvent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(DiscoveryContentEvent::class.java.classLoader),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
                ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }
            }

            override fun newArray(size: Int): Array<DiscoveryContentEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
