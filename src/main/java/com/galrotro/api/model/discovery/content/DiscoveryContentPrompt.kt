/*
 * A discovery content entry that carries optional PromptData and DiscoveryContentMeta, mapped from
 * JSON through SerializedName field names and written to and rebuilt from an Android Parcel.
 * writeToParcel lays out the fields in a fixed order with presence flags for nullable values.
 * CREATOR.createFromParcel reads them back in that same order. The promotionId property is not a
 * constructor parameter, so makeCopy and the parcel tail carry it separately.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.PromptData

data class DiscoveryContentPrompt @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @field:SerializedName("data_type") override var _dataType: String?,
    @field:SerializedName("style_type") override var _styleType: String?,
    var data: PromptData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @field:SerializedName("rank") override var _rank: Long? = 0,
    @field:SerializedName("parent_rank") override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

    /**
     * copy() only fills constructor properties, so promotionId is copied explicitly. data and meta
     * stay shared references.
     */
    override fun makeCopy(): DiscoveryContent {
        return this.copy().also { it.promotionId = promotionId }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // The nested objects are written inline through their own writeToParcel after a 0/1 flag,
        // with no class name. The reader must therefore call PromptData.CREATOR and
        // DiscoveryContentMeta.CREATOR directly, in this order.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta!!.writeToParcel(parcel, flags)
        }
        if (_rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_rank ?: 0)
        }
        if (_parentRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_parentRank ?: 0)
        }
        // The promotion id comes after both ranks, which is where the also block in
        // createFromParcel reads it.
        promotionId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryContentPrompt> {
        /**
         * Every nullable field is read as a flag and then, only when the flag is nonzero, its
         * value. A null meta is read back as null rather than the constructor default.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryContentPrompt(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PromptData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DiscoveryContentMeta.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
        ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }

        override fun newArray(size: Int) = arrayOfNulls<DiscoveryContentPrompt?>(size)
    }
}
