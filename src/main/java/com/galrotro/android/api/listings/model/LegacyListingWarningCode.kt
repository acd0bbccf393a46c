/*
 * Wraps a numeric listing warning code as a Parcelable that writes and reads just that one long.
 * The companion exposes shared instances for the known codes. Because this is a data class,
 * equality goes by code, so a parcelled or newly built instance with code 1 equals ROW_RANGE.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class LegacyListingWarningCode(val code: Long) : Parcelable {
    companion object {
        private const val AMBIGUOUS_SECTION_CODE = 0L
        private const val ROW_RANGE_CODE = 1L
        private const val NULL_CODE = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<LegacyListingWarningCode> = object : Parcelable.Creator<LegacyListingWarningCode> {
            override fun createFromParcel(parcel: Parcel): LegacyListingWarningCode {
                return LegacyListingWarningCode(parcel.readLong())
            }

            override fun newArray(size: Int): Array<LegacyListingWarningCode?> {
                return arrayOfNulls(size)
            }
        }

        val AMBIGUOUS_SECTION = LegacyListingWarningCode(AMBIGUOUS_SECTION_CODE)
        val ROW_RANGE = LegacyListingWarningCode(ROW_RANGE_CODE)
        val NULL = LegacyListingWarningCode(NULL_CODE)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(code)
    }
}
