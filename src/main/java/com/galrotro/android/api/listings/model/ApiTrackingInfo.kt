/*
 * Carries listing-tracking data that Gson fills from the JSON keys named in each SerializedName
 * annotation, and passes it between Android components as a Parcelable. A Parcel is read back by
 * position, so writeToParcel and createFromParcel must handle the fields in the same order. The
 * markets map is written as a count followed by key/value pairs.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class ApiTrackingInfo(

	@field:SerializedName("days_away")
	val daysAway: Long,

	@field:SerializedName("dq_version")
	val dqVersion: String,

	@field:SerializedName("has_hap")
	val hasHap: Long,

	@field:SerializedName("available")
	val isAvailable: Boolean,

	@field:SerializedName("is_ga")
	val isGa: Long,

	@field:SerializedName("markets")
	val markets: Map<String, Long>,

	@field:SerializedName("num_listings")
	val numListings: Long,

	@field:SerializedName("num_listings_dq")
	val numListingsDq: Long
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<ApiTrackingInfo> {
		override fun createFromParcel(parcel: Parcel): ApiTrackingInfo {
			return with (parcel) {
				ApiTrackingInfo(
					daysAway = readLong(),
					dqVersion = readString()!!,
					hasHap = readLong(),
					isAvailable = readInt() != 0,
					isGa = readLong(),
					markets = readInt().let { size ->
						(1..size).fold(LinkedHashMap<String, Long>(size)) { acc, _ ->
							// Ensures we keep insertion order
							acc.also {
								// Each fold step reads one key and then one value, matching the
								// count-prefixed pairs that writeToParcel writes. A size of 0
								// gives an empty range and so an empty map.
								it[readString()!!] = readLong()
							}
						}
					},
					numListings = readLong(),
					numListingsDq = readLong()
				)
			}
		}

		override fun newArray(size: Int): Array<ApiTrackingInfo?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with (parcel) {
			writeLong(daysAway)
			writeString(dqVersion)
			writeLong(hasHap)
			// The flag is stored as an Int, 1 for true and 0 for false, which createFromParcel
			// reads back with readInt() != 0.
			writeInt(
				when (isAvailable) {
					false -> 0
					true -> 1
				}
			)
			writeLong(isGa)
			writeInt(markets.size)
			markets.forEach { (key, value) ->
				writeString(key)
				writeLong(value)
			}
			writeLong(numListings)
			writeLong(numListingsDq)
		}
	}
}
