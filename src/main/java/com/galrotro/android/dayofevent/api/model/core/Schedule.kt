/*
 * Carries an event's timing from JSON: flags for an undecided date or time, a local start, and UTC
 * instants for the event start, the takeover window and the brightness window. The UTC fields are
 * parsed with a dedicated ISO 8601 adapter. Every constructor parameter has a default, so a
 * Schedule built with no arguments has both flags false and every date null. Parceling writes
 * fields in one fixed order, and createFromParcel reads them back in that order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

data class Schedule(
    @SerializedName("event_date_tbd")
    private val _eventDateTbd: Boolean = false,
    @SerializedName("event_start_local")
    val eventStartLocal: Date? = null,
    @SerializedName("event_start_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val eventStartUtc: Date? = null,
    @SerializedName("event_time_tbd")
    private val _eventTimeTbd: Boolean = false,
    @SerializedName("takeover_start_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val takeoverStartUtc: Date? = null,
    @SerializedName("takeover_end_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val takeoverEndUtc: Date? = null,
    @SerializedName("brightness_start_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val brightnessStartUtc: Date? = null,
    @SerializedName("brightness_end_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val brightnessEndUtc: Date? = null,
) : Parcelable {
    /**
     * Read-only public views of the two private flags, which keep their JSON key names through the
     * backing fields.
     */
    val eventDateTbd: Boolean
        get() = _eventDateTbd

    val eventTimeTbd: Boolean
        get() = _eventTimeTbd

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Each flag is written as an int, 1 for true and 0 for false. The dates go through
        // writeSerializable, which carries a null date across as null.
        parcel.writeInt(if (_eventDateTbd) 1 else 0)
        parcel.writeSerializable(eventStartLocal)
        parcel.writeSerializable(eventStartUtc)
        parcel.writeInt(if (_eventTimeTbd) 1 else 0)
        parcel.writeSerializable(takeoverStartUtc)
        parcel.writeSerializable(takeoverEndUtc)
        parcel.writeSerializable(brightnessStartUtc)
        parcel.writeSerializable(brightnessEndUtc)
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // Arguments are positional and must match the write order exactly. All six dates share
            // one type, so reordering two of them would swap their values without any error.
            return Schedule(
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
            )
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
