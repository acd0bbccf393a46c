/*
 * Holds two optional image strings for widths 2048 and 640 and makes them Parcelable, reading them
 * back in the order they were written. Companion helpers pick the larger one that is present or
 * collect the present ones into a map keyed by width.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

public data class SeatViews(
    val w2048: String?,
    val w640: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(w2048)
            writeString(w640)
        }
    }

    public companion object {

        /**
         * JvmField exposes CREATOR as a plain static field rather than through a getter.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<SeatViews> = object : Parcelable.Creator<SeatViews> {
            override fun createFromParcel(parcel: Parcel): SeatViews {
                return SeatViews(
                    w2048 = parcel.readString(),
                    w640 = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SeatViews?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the highest size that is available
         */
        public fun SeatViews?.highestAvailable(): String? {
            // Falls back from w2048 to w640, and gives null for a null receiver or when both are
            // null; SeatViews(null, "a") gives "a".
            return this?.w2048
                ?: this?.w640
        }

        // Only sizes that have a URL are included
        @Suppress("UNCHECKED_CAST")
        public fun SeatViews.toMap(): Map<String, String> {
            // Because filterValues drops null entries first, the cast to non-null values holds;
            // SeatViews("a", null) yields {"2048"="a"}.
            return mapOf(
                "2048" to w2048,
                "640" to w640,
            ).filterValues { it != null } as Map<String, String>
        }
    }
}
