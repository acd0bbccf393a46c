/*
 * Holds one discovery content entry that wraps a nested DiscoveryList and a
 * DiscoveryContentMetaList, filled by Gson from JSON and passed between Android components as a
 * Parcelable. Each nested object is written inline by its own writeToParcel and read back through
 * its CREATOR, behind a 0/1 presence flag, so writer and reader must list fields in the same
 * order. makeCopy gives new data and meta objects instead of sharing them, and, like the parcel
 * reader, restores promotionId after construction.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.DiscoveryList

data class DiscoveryContentList @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,

    @SerializedName("data_type")
    override var _dataType: String?,

    @SerializedName("style_type")
    override var _styleType: String?,

    var data: DiscoveryList?,

    var meta: DiscoveryContentMetaList? = DiscoveryContentMetaList(),

    @SerializedName("rank")
    override var _rank: Long? = 0,

    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0,

    @SerializedName("list_key")
    var listKey: String?

) : DiscoveryContent(), Parcelable {

    override fun makeCopy(): DiscoveryContentList {
        // data goes through DiscoveryList.makeCopy and meta through copy(), so edits to the new
        // entry's data or meta objects don't reach the original; promotionId is not a constructor
        // property and is copied separately.
        return copy(
            data = data?.makeCopy(),
            meta = meta?.copy()
        ).also { it.promotionId = promotionId }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)

        // Writing inline instead of with writeParcelable stores no class name, so the reader must
        // know the type and call DiscoveryList.CREATOR directly after seeing the flag.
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

        // Same null encoding as the nested objects: 0 alone for null, or 1 followed by the long.
        if (_rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_rank!!)
        }

        if (_parentRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(_parentRank!!)
        }

        // listKey is written after the rank flags, then the promotion id. CREATOR reads them last,
        // in the same order, to keep the stream aligned.
        parcel.writeString(listKey)
        promotionId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryContentList> {
            override fun createFromParcel(parcel: Parcel): DiscoveryContentList {
                // Arguments are read left to right in write order; e.g. if data was null the
                // reader consumes only its 0 flag and moves straight to the meta flag.
                return DiscoveryContentList(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Called directly because the inline bytes carry no class name for
                        // readParcelable to resolve.
                        DiscoveryList.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        DiscoveryContentMetaList.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    parcel.readString()

                ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }
            }

            override fun newArray(size: Int): Array<DiscoveryContentList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
