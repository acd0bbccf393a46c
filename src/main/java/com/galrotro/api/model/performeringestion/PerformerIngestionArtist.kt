package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

data class PerformerIngestionArtist(
    /**
     * An identifier from the service that the performer is from
     */
    @JvmField val id: Long,
    /**
     * The name of the artist
     */
    @JvmField val name: String?,

    /**
     * Albums from this artist found on the service
     */
    @JvmField val album_count: Int,
    /**
     * Tracks from this artists found on the service
     */
    @JvmField val track_count: Int
) : Parcelable {
    /**
     * Fields are written in constructor order and createFromParcel reads them back in that same
     * order; reordering either side misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(album_count)
        parcel.writeInt(track_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field, so the companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<PerformerIngestionArtist> {
        override fun createFromParcel(parcel: Parcel): PerformerIngestionArtist {
            return PerformerIngestionArtist(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PerformerIngestionArtist?> {
            return arrayOfNulls(size)
        }
    }
}
