/*
 * Packs an optional user id and an optional list of artists into a Parcel and rebuilds them from
 * it. Each nullable field is written as a presence flag, 0 for null and 1 for present, followed by
 * its value. createFromParcel must read the fields in exactly the order writeToParcel wrote them.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

data class PerformerIngestionArtistBody(
    /**
     * user id
     */
    @JvmField val user_id: Int?,
    /**
     * List of artists, empty by default
     */
    @JvmField val artists: List<PerformerIngestionArtist>? = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(user_id)
        }
        if (artists == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many artist records to
            // read; an empty list writes 1 then 0.
            parcel.writeInt(artists.size)
            artists.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformerIngestionArtistBody> {
        override fun createFromParcel(parcel: Parcel): PerformerIngestionArtistBody {
            // The arguments are read in order, so the user id's flag and value are read before the
            // artists' flag.
            return PerformerIngestionArtistBody(
                if (parcel.readInt() == 0) null else parcel.readInt(), // user_id
                if (parcel.readInt() == 0) null else {// artists
                    val size = parcel.readInt()
                    val list = ArrayList<PerformerIngestionArtist>(size)
                    // Each artist reads its own fields in turn, so the artists come back in the
                    // order they were written.
                    for (idx in 0 until size) list.add(PerformerIngestionArtist.createFromParcel(parcel))
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<PerformerIngestionArtistBody?> {
            return arrayOfNulls(size)
        }
    }
}
