/*
 * The plain discovery content item, holding only id, type strings and ranks, and written to and
 * read from a Parcel by hand. writeToParcel and createFromParcel share one layout: four strings,
 * then flag-prefixed rank, parent rank and promotionId. It matches the banner layout without data
 * and meta.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscoveryContentDefault @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type") override var _dataType: String?,
    @SerializedName("style_type") override var _styleType: String?,
    @SerializedName("rank") override var _rank: Long? = 0,
    @SerializedName("parent_rank") override var _parentRank: Long? = 0
) : DiscoveryContent() {

  /**
   * copy() keeps only constructor properties, so promotionId is set again. The return type is
   * narrowed to DiscoveryContentDefault.
   */
  override fun makeCopy(): DiscoveryContentDefault {
    return copy().also { it.promotionId = promotionId }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(type)
    out.writeString(_dataType)
    out.writeString(_styleType)
    // A null rank writes only the 0 flag. A present rank writes 1 followed by the long.
    if (_rank == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(_rank!!)
    }
    if (_parentRank == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(_parentRank!!)
    }
    promotionId?.let { out.writeInt(1); out.writeLong(it) } ?: out.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<DiscoveryContentDefault> {
    override fun createFromParcel(parcel: Parcel): DiscoveryContentDefault {
      // Reads run in argument order, and promotionId is read last inside also, after the parent
      // rank.
      return DiscoveryContentDefault(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readLong(),
          if (parcel.readInt() == 0) null else parcel.readLong()
      ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }
    }

    override fun newArray(size: Int): Array<DiscoveryContentDefault?> {
      return arrayOfNulls(size)
    }
  }
}
