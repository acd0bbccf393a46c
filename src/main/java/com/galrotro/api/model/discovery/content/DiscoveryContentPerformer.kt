/*
 * A discovery content entry that carries a Performer, mapped from JSON through the SerializedName
 * field names and written to and rebuilt from an Android Parcel. The isTracking flag is marked
 * SerializeExclude. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order. The promotionId property sits outside the constructor, so makeCopy and the end
 * of the parcel carry it separately.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.performer.Performer

/**
 * Defines a DiscoveryContent that refers to a Performer.
 *
 * @property data Performer data
 * @property isTracking whether the performer is tracked; excluded from serialization
 * @see DiscoveryContent
 */
data class DiscoveryContentPerformer @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @field:SerializedName("data_type") override var _dataType: String?,
    @field:SerializedName("style_type") override var _styleType: String?,
    var data: Performer,
    @SerializeExclude var isTracking: Boolean = false,
    @field:SerializedName("rank") override var _rank: Long? = 0,
    @field:SerializedName("parent_rank") override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

    /**
     * The data class copy() fills only constructor properties, so promotionId is set by hand. The
     * copy is shallow: it shares the same Performer instance.
     */
    override fun makeCopy(): DiscoveryContentPerformer {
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
        parcel.writeParcelable(data, flags)
        parcel.writeInt(if (isTracking) 1 else 0)
        // Each nullable Long is written as a presence int (0 or 1), followed by the long only when
        // present. The elvis is there because a mutable property cannot be smart-cast after the
        // null check.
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
        // This is written last to match the also block in createFromParcel. For example, 42 is
        // written as int 1 then long 42, while null is a single int 0.
        promotionId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryContentPerformer> {
        /**
         * The arguments are evaluated in order, so each read lines up with the matching write. The
         * !! relies on data being non-null when it was written.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryContentPerformer(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(DiscoveryContentPerformer::class.java.classLoader)!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
        ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }

        override fun newArray(size: Int) = arrayOfNulls<DiscoveryContentPerformer?>(size)
    }
}
