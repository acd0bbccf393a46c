/*
 * Holds the city locations that gson maps from the locations key. They are parcelled as a presence
 * flag, a count and then each CityLocation, and createFromParcel reads them back in that order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.CityLocation

data class LocationAutocompleteResponse(
    @SerializedName("locations")
    var cityLocations: List<CityLocation>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        with(cityLocations) {
            // Null becomes a single 0, and a list of three becomes 1, 3 and three parcelables.
            if (this == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(size)
                for (cityLocation in this) {
                    writeParcelable(cityLocation, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationAutocompleteResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LocationAutocompleteResponse(
                cityLocations = when (readInt()) {
                    // A leading 0 gives null, and any other value reads the count and fills a new
                    // ArrayList, with a non-null assertion on every element.
                    0 -> null
                    else -> ArrayList<CityLocation>().apply {
                        val size = readInt()
                        for (count in 0 until size) {
                            add(readParcelable(LocationAutocompleteResponse::class.java.classLoader)!!)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LocationAutocompleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
