/*
 * Holds the metadata for a single discovery content item, which is only a list of experiments, in
 * a Parcelable form. writeToParcel writes the experiment count and then each experiment, and
 * createFromParcel reads the count back and rebuilds that many experiments in the same order.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.MetaExperiment

data class DiscoveryContentMeta(
    override var experiments: List<MetaExperiment> = emptyList()
) : DiscoveryContentMetaSealed() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many experiments follow. An empty list
        // writes just 0 and reads back as an empty list.
        out.writeInt(experiments.size)
        experiments.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryContentMeta> {
        override fun createFromParcel(parcel: Parcel) = DiscoveryContentMeta(
            experiments = (0 until parcel.readInt()).map {
                MetaExperiment.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<DiscoveryContentMeta?> {
            return arrayOfNulls(size)
        }
    }
}
