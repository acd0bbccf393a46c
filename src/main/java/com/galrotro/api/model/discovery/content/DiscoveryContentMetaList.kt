/*
 * Holds the metadata for a paged discovery list in a Parcelable form: experiments plus the page
 * size, the total and the page number. The parcel holds the experiment count, each experiment
 * through its own writeToParcel, and then the three longs. createFromParcel reads these back in
 * exactly that order.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.MetaExperiment

data class DiscoveryContentMetaList(
    override var experiments: List<MetaExperiment> = emptyList(),
    @SerializedName("per_page")
    @JvmField
    var perPage: Long = 0,
    @JvmField
    var total: Long = 0,
    @JvmField
    var page: Long = 0
) : DiscoveryContentMetaSealed() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(experiments.size)
        experiments.forEach {
            it.writeToParcel(out, flags)
        }

        // These three longs must come after the experiments and stay in this order, because
        // createFromParcel reads perPage, total and page by position. Swapping two writes would
        // silently swap their values on the reading side.
        out.writeLong(perPage)
        out.writeLong(total)
        out.writeLong(page)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryContentMetaList> {
        override fun createFromParcel(parcel: Parcel) = DiscoveryContentMetaList(
            experiments = (0 until parcel.readInt()).map {
                MetaExperiment.CREATOR.createFromParcel(parcel)
            },
            perPage = parcel.readLong(),
            total = parcel.readLong(),
            page = parcel.readLong()
        )

        override fun newArray(size: Int): Array<DiscoveryContentMetaList?> {
            return arrayOfNulls(size)
        }
    }
}
