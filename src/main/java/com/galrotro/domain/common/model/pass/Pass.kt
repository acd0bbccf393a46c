/*
 * Holds a pass that Gson fills from API keys and that moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in the same order, with
 * a 1/0 flag before each nullable non-string value. Getters turn the raw name and parent fields
 * into an id, a non-null parent id and a ParentType.
 */
package com.galrotro.domain.common.model.pass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Pass(
  @SerializedName("stats") val stats: Stats?,
  @SerializedName("name") val name: String?,
  @SerializedName("image") val image: String?,
  @SerializedName("pass_type") val passType: String?,
  @SerializedName("parent_id") private val _parentId: Long?,
  @SerializedName("parent_type") private val _parentType: String?
) : Parcelable {

  data class Stats(
    @SerializedName("event_count") var eventCount: Int = 0
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Stats> = object : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
          return Stats(parcel)
        }

        override fun newArray(size: Int): Array<Stats?> {
          return arrayOfNulls(size)
        }
      }
    }

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(eventCount)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Pass> = object : Parcelable.Creator<Pass> {
      override fun createFromParcel(parcel: Parcel): Pass {
        return Pass(parcel)
      }

      override fun newArray(size: Int): Array<Pass?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Reads in exactly the order writeToParcel writes. A 0 flag means the stats or parent id was
   * written as absent, so nothing more is read for that field.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else Stats.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Adding, removing or reordering a write here needs the same change in the Parcel constructor,
   * or every later field is read from the wrong position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (stats == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      stats.writeToParcel(parcel, flags)
    }
    parcel.writeString(name)
    parcel.writeString(image)
    parcel.writeString(passType)
    // A Long cannot be written as null, so a presence flag precedes it, and the reader checks that
    // flag before calling readLong.
    if (_parentId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(_parentId!!)
    }
    parcel.writeString(_parentType)
  }

  /**
   * Lowercases the name with a fixed locale and turns spaces into hyphens, so "Summer Pass" gives
   * "pass-id-summer-pass".
   */
  val id: String get() = "pass-id-${name?.lowercase(Locale.US)?.replace(" ", "-") ?: ""}"
  /**
   * Returns -1 when the API sent no parent id.
   */
  val parentId: Long get() = _parentId ?: -1L
  val parentType: ParentType
    get() {
      // Matching is exact and case-sensitive, so "Venue" or a null type yields UNKNOWN.
      return when (_parentType) {
        "performer" -> ParentType.PERFORMER
        "venue" -> ParentType.VENUE
        else -> ParentType.UNKNOWN
      }
    }

  enum class ParentType {
    PERFORMER,
    VENUE,
    UNKNOWN
  }
}
