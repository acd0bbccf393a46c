/*
 * Wraps a Venue as discovery content with the same Parcelable layout as
 * DiscoveryContentTrendingItem: four strings, then the Venue, the isTracking flag, marker-prefixed
 * ranks and finally promotionId. Unlike the nullable payload there, data is required, so it is
 * written with writeParcelable and must come back non-null. makeCopy keeps promotionId, which
 * copy() would otherwise drop.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.venue.Venue

data class DiscoveryContentVenue @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    var data: Venue,
    @SerializeExclude
    var isTracking: Boolean = false,
    @SerializedName("rank")
    override var _rank: Long? = 0L,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0L
) : DiscoveryContent(), Parcelable {

    /**
     * The return type is narrowed to DiscoveryContentVenue so callers get the concrete type
     * without a cast.
     */
    override fun makeCopy(): DiscoveryContentVenue {
        return copy().also { it.promotionId = promotionId }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this._dataType)
        dest.writeString(this._styleType)
        // writeParcelable stores the Venue's class name before its contents, which is why the
        // reader has to pass a class loader.
        dest.writeParcelable(this.data, flags)
        // The Boolean goes out as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (this.isTracking) 1 else 0)
        if (this._rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this._rank!!)
        }
        if (this._parentRank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this._parentRank!!)
        }
        promotionId?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentVenue> =
            object : Parcelable.Creator<DiscoveryContentVenue> {
                override fun createFromParcel(source: Parcel): DiscoveryContentVenue = DiscoveryContentVenue(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable<Venue>(DiscoveryContentVenue::class.java.classLoader)!!,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong()
                ).also { it.promotionId = if (source.readInt() == 0) null else source.readLong() }

                override fun newArray(size: Int): Array<DiscoveryContentVenue?> = arrayOfNulls(size)
            }
    }
}
