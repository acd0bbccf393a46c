/*
 * A discovery content item that carries BannerData and optional meta, and is written to and read
 * from a Parcel by hand. writeToParcel writes fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable value is preceded by an int flag: 0 for null, 1 for present. promotionId is not a
 * constructor parameter, so both the copy path and the parcel path set it after construction.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.BannerData

data class DiscoveryContentBanner @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type") override var _dataType: String?,
    @SerializedName("style_type") override var _styleType: String?,
    var data: BannerData,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @SerializedName("rank") override var _rank: Long? = 0,
    @SerializedName("parent_rank") override var _parentRank: Long? = 0
) : DiscoveryContent() {

  /**
   * The data class copy() only carries constructor properties, so promotionId from the superclass
   * would reset to 0 unless it is reassigned here.
   */
  override fun makeCopy(): DiscoveryContent = copy().also { it.promotionId = promotionId }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(type)
    out.writeString(_dataType)
    out.writeString(_styleType)
    // There is no presence flag here because data is non-null, and the reader calls
    // BannerData.CREATOR directly.
    data.writeToParcel(out, flags)
    if (meta == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      meta!!.writeToParcel(out, flags)
    }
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
    // promotionId is written last, matching the also block that reads it after all constructor
    // arguments.
    promotionId?.let { out.writeInt(1); out.writeLong(it) } ?: out.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<DiscoveryContentBanner> {
    override fun createFromParcel(parcel: Parcel): DiscoveryContentBanner {
      // Arguments are evaluated left to right, so the reads follow write order. For example, a
      // null meta reads flag 0 and moves straight on to the rank flag.
      return DiscoveryContentBanner(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          BannerData.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else DiscoveryContentMeta.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcel.readLong(),
          if (parcel.readInt() == 0) null else parcel.readLong()
      ).also { it.promotionId = if (parcel.readInt() == 0) null else parcel.readLong() }
    }

    override fun newArray(size: Int): Array<DiscoveryContentBanner?> {
      return arrayOfNulls(size)
    }
  }
}
