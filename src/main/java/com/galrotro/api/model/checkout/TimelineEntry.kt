/*
 * A dated status in a purchase's history. JSON dates go through UtcIso8601DateTypeAdapter, while
 * parcels carry the Date as a Serializable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

/**
 * One step in the history of a purchase.
 */
data class TimelineEntry(
    @SerializedName("display_status")
    var displayStatus: String?,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("datetime_utc")
    var dateTime: Date?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayStatus)
        // writeSerializable keeps the Date's exact millisecond value without the JSON adapter's
        // format, and null stays null.
        dest.writeSerializable(dateTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineEntry> {
            // Reads the status and then the date, the same order writeToParcel uses.
            override fun createFromParcel(source: Parcel) = TimelineEntry(source.readString(), source.readSerializable() as Date?)

            override fun newArray(size: Int) = arrayOfNulls<TimelineEntry>(size)
        }
    }
}
