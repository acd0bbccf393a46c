/*
 * Represents one trending entry of discovery content, read from JSON through the snake_case
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order and puts a 0/1 int marker before each nullable value. CREATOR reads
 * them back in that same order. promotionId is not a constructor property, so makeCopy and CREATOR
 * both set it on the new object after it is built.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.TrendingItemData

data class DiscoveryContentTrendingItem @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    var data: TrendingItemData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @SerializedName("rank")
    override var _rank: Long? = 0L,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0L
) : DiscoveryContent(), Parcelable {

    /**
     * Data-class copy() carries only constructor properties, so promotionId is reassigned here;
     * data and meta stay shared by reference rather than duplicated.
     */
    override fun makeCopy(): DiscoveryContent {
        return copy().also { it.promotionId = promotionId }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this._dataType)
        dest.writeString(this._styleType)
        // Marker 0 means null and nothing follows; 1 means the value follows, e.g. a _rank of 5
        // writes 1 then 5L while a null _rank writes only 0.
        if (this.data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.data!!.writeToParcel(dest, flags)
        }
        if (this.meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.meta!!.writeToParcel(dest, flags)
        }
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
        val CREATOR: Parcelable.Creator<DiscoveryContentTrendingItem> =
            object : Parcelable.Creator<DiscoveryContentTrendingItem> {
                // Arguments are evaluated left to right, so each marker is read just before its
                // value, mirroring writeToParcel; reordering either side shifts every later read.
                override fun createFromParcel(source: Parcel): DiscoveryContentTrendingItem = DiscoveryContentTrendingItem(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else TrendingItemData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else DiscoveryContentMeta.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong()
                ).also { it.promotionId = if (source.readInt() == 0) null else source.readLong() }

                override fun newArray(size: Int): Array<DiscoveryContentTrendingItem?> = arrayOfNulls(size)
            }
    }
}
