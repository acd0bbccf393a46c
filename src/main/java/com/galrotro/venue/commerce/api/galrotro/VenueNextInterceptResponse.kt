/*
 * Wraps a single VenueNextConfig parsed from the venuenext_config JSON key and passes it through a
 * Parcel. writeParcelable stores the config together with its class so readParcelable can rebuild
 * it using this class's loader; the !! throws if the parcel held null.
 */
package com.galrotro.venue.commerce.api.galrotro

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig

data class VenueNextInterceptResponse(
    @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VenueNextInterceptResponse> {
        override fun createFromParcel(parcel: Parcel) = VenueNextInterceptResponse(
            parcel.readParcelable(VenueNextInterceptResponse::class.java.classLoader)!!
        )
        override fun newArray(size: Int): Array<VenueNextInterceptResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(venueNextConfig, flags)
    }
}
