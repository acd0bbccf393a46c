/*
 * Carries a response's meta block and the prelist_info payload that Gson maps from JSON, and lets
 * both cross an Android Parcel.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PrelistInfoResponse(

        @JvmField
        var meta: Meta?,
        @JvmField
        @SerializedName("prelist_info")
        var prelistInfo: PrelistInfo?

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(meta, flags)
        // The nested value is preceded by a 0/1 flag so the reader knows whether to call
        // PrelistInfo's creator; meta needs no flag because writeParcelable records null itself.
        if (prelistInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prelistInfo!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrelistInfoResponse> {
        override fun createFromParcel(parcel: Parcel): PrelistInfoResponse {
            // Reads in write order: meta, then the flag, then the nested value only when the flag
            // is 1.
            return PrelistInfoResponse(parcel.readParcelable<Meta>(PrelistInfoResponse::class.java.classLoader), if (parcel.readInt() == 0) null else PrelistInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PrelistInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
