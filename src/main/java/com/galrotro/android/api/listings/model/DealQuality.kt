/*
 * Holds a deal-quality bucket, a display label and two BigDecimal amounts. They are parcelled as
 * the bucket's enum name, the label, and then both amounts through Java serialization, and are
 * read back in that same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DealQuality(
	val bucket: DealQualityBucket,
	val displayLabel: String,
	val absolute: BigDecimal,
	val expectedValue: BigDecimal
) : Parcelable {

	companion object {

		/**
		 * Counts a quality as present only when absolute is strictly positive, so zero or a
		 * negative amount counts as none.
		 */
		fun DealQuality.hasDealQuality(): Boolean = absolute > BigDecimal.ZERO

		@JvmField
		val CREATOR: Parcelable.Creator<DealQuality> = object : Parcelable.Creator<DealQuality> {
			override fun createFromParcel(parcel: Parcel): DealQuality {
				return with (parcel) {
					DealQuality(
						bucket = DealQualityBucket.valueOf(readString()!!),
						displayLabel = readString()!!,
						absolute = readSerializable() as BigDecimal,
						expectedValue = readSerializable() as BigDecimal
					)
				}
			}

			override fun newArray(size: Int): Array<DealQuality?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			// The bucket is stored by name, so a parcelled name that matches no DealQualityBucket
			// constant makes valueOf throw on read.
			writeString(bucket.name)
			writeString(displayLabel)
			writeSerializable(absolute)
			writeSerializable(expectedValue)
		}
	}
}
