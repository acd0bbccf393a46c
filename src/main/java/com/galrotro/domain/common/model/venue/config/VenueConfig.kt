/*
 * Describes one venue configuration: a default marker, an optional map configuration, an id and a
 * title, each with an explicit Gson key name. The Parcel layout is the default marker as 0 or 1, a
 * presence flag followed by MapConfig data, the id, then the title string. createFromParcel reads
 * that same sequence.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VenueConfig(
    @SerializedName("default")
    var defaultConfig: Boolean = false,
    @SerializedName("map_config")
    var mapConfig: MapConfig? = null,
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("title")
    var venueName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints. On reading, any nonzero value becomes true.
        dest.writeInt(if (defaultConfig) 1 else 0)
        if (mapConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mapConfig!!.writeToParcel(dest, flags)
        }
        dest.writeLong(id)
        // venueName may be null. writeString and readString carry null without a flag.
        dest.writeString(venueName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueConfig> = object : Parcelable.Creator<VenueConfig> {
            override fun createFromParcel(p: Parcel) = VenueConfig(
                p.readInt() != 0,
                if (p.readInt() == 0) null else MapConfig.CREATOR.createFromParcel(p),
                p.readLong(),
                p.readString()
            )
            override fun newArray(size: Int): Array<VenueConfig?> = arrayOfNulls(size)
        }
    }
}
