package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.DiscoveryListResource

/**
 * Parcel layout is id, type, data type, style type, the list resource, then rank and parent rank
 * each as a presence flag plus value, then the promotion id the same way; createFromParcel must
 * read in exactly this order.
 */
data class DiscoveryContentListPointer @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,

    var data: DiscoveryListResource,

    @SerializedName("rank")
    override var _rank: Long? = 0,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

    /**
     * Data class copy is shallow, so the copy shares the same data resource instance.
     */
    override fun makeCopy(): DiscoveryContentListPointer = copy().also { it.promotionId = promotionId }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(type)
        writeString(_dataType)
        writeString(_styleType)

        // The resource writes itself inline with no null marker, so data must be read back by its
        // own creator at this same position.
        data.writeToParcel(
            out,
            flags
        )

        // Write our nullable rank, with a 1 if not null and 0 if it is
        _rank?.let {
            // Flag 1 means a long follows; a null rank writes only the 0 flag, so a null
            // round-trips as null rather than 0.
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)

        // Write our nullable parent rank, with a 1 if not null and 0 if it is
        _parentRank?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        promotionId?.let { out.writeInt(1); out.writeLong(it) } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryContentListPointer> {
        /**
         * Reads mirror writeToParcel field for field; reordering either side shifts every later
         * read.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryContentListPointer(
            id = parcel.readString(),
            type = parcel.readString(),
            _dataType = parcel.readString(),
            _styleType = parcel.readString(),
            data = DiscoveryListResource.CREATOR.createFromParcel(parcel),
            // Read our nullable rank, with a 1 if not null and 0 if it is
            _rank = if (parcel.readInt() == 0) null else parcel.readLong(),
            // Read our nullable parent rank, with a 1 if not null and 0 if it is
            _parentRank = if (parcel.readInt() == 0) null else parcel.readLong()
        ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }

        override fun newArray(size: Int): Array<DiscoveryContentListPointer?> {
            return arrayOfNulls(size)
        }
    }
}
