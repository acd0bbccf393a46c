/*
 * Holds a venue map's sources, thumbnails, view-from-seat and seat-view settings plus an id. Gson
 * fills it from JSON, and it travels between Android components as a Parcelable. writeToParcel
 * writes each nested object behind a presence flag and then the id. CREATOR.createFromParcel reads
 * the same sequence and hands each present field to that type's CREATOR, so the two methods must
 * change together.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapConfig(
    var sources: MapSources? = null,
    var thumbnail: MapThumbnails? = null,
    @SerializedName("vfs")
    var viewFromSeat: ViewFromSeat? = null,
    var seatview: SeatView? = null,
    var id: Long = 0L
) : Parcelable {

    // Each nullable field is preceded by an int flag: 0 = absent, 1 = present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sources!!.writeToParcel(dest, flags)
        }

        if (thumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumbnail!!.writeToParcel(dest, flags)
        }

        if (viewFromSeat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            viewFromSeat!!.writeToParcel(dest, flags)
        }

        if (seatview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            seatview!!.writeToParcel(dest, flags)
        }

        // The id goes last with no flag, because it is a non-null Long that defaults to 0.
        dest.writeLong(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapConfig> = object : Parcelable.Creator<MapConfig> {
            // Kotlin evaluates constructor arguments left to right, so flag reads and nested reads
            // interleave exactly as written. For example, flags 1,0,0,0 followed by an id yield a
            // MapConfig with only sources set.
            override fun createFromParcel(p: Parcel) = MapConfig(
                if (p.readInt() == 0) null else MapSources.CREATOR.createFromParcel(p),
                if (p.readInt() == 0) null else MapThumbnails.CREATOR.createFromParcel(p),
                if (p.readInt() == 0) null else ViewFromSeat.CREATOR.createFromParcel(p),
                if (p.readInt() == 0) null else SeatView.CREATOR.createFromParcel(p),
                p.readLong()
            )
            override fun newArray(size: Int): Array<MapConfig?> = arrayOfNulls(size)
        }
    }
}
