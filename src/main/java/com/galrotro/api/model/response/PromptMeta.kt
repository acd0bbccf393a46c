/*
 * Wraps the list of MetaExperiment entries sent with a prompt. Over a Parcel it writes the count
 * first, then each experiment in list order. The reader uses that count to know how many
 * MetaExperiment entries to rebuild.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.MetaExperiment

data class PromptMeta(
        @JvmField val experiments: List<MetaExperiment>
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromptMeta> {
            override fun createFromParcel(parcel: Parcel): PromptMeta {
                // The count written by writeToParcel sets both the list capacity and the number of
                // reads. An empty list round-trips as a count of 0 and no entries.
                val size = parcel.readInt()
                val experiments = ArrayList<MetaExperiment>(size)
                for (experiment in 0 until size) {
                    experiments.add(MetaExperiment.CREATOR.createFromParcel(parcel))
                }
                return PromptMeta(experiments)
            }

            override fun newArray(size: Int) = arrayOfNulls<PromptMeta>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val size = experiments.size
        // The count has to precede the entries, since the reader has no other way to find where
        // the list ends.
        out.writeInt(size)
        for (experiment in experiments) {
            experiment.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0
}
