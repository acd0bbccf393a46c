/*
 * Carries a list of section strings across a Parcel, using the Parcel's built-in string-list
 * encoding for both writing and reading.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

data class BarcodeSectionsResponse(
    val sections: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * writeStringList stores the size and then each string, and createStringArrayList reads back
     * exactly that layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(sections)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeSectionsResponse> =
            object : Parcelable.Creator<BarcodeSectionsResponse> {
                override fun createFromParcel(source: Parcel): BarcodeSectionsResponse =
                    BarcodeSectionsResponse(source.createStringArrayList()!!)
                override fun newArray(size: Int): Array<BarcodeSectionsResponse?> = arrayOfNulls(size)

            }
    }
}
