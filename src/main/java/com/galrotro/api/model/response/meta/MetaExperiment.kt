package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Information regarding a testing experiment
 */
data class MetaExperiment(
    /** The name of the experiment  */
    var name: String?,

    /** The name of the experiment bucket the current user is in  */
    var bucket: String?,

    /** Is the current experiment part of the experiment participation  */
    @SerializedName("should_participate")
    var shouldParticipate: Boolean
) : Parcelable {

    /**
     * The read order must match writeToParcel: name, bucket, then the flag as an int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bucket)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back as
        // non-zero.
        parcel.writeInt(if (shouldParticipate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetaExperiment> {
            override fun createFromParcel(parcel: Parcel): MetaExperiment {
                return MetaExperiment(parcel)
            }

            override fun newArray(size: Int): Array<MetaExperiment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
