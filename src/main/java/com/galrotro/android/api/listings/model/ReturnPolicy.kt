/*
 * Models a listing's return policy as one of three cases: eligible, with a deadline and summary
 * and detail texts; ineligible, with one text; or not shown. Each case writes its own fields and
 * reads them back through its own CREATOR, and the sealed parent declares no CREATOR. To read the
 * data back, a caller must use the CREATOR of the subclass that wrote it.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class ReturnPolicy : Parcelable {
  data class Eligible(
    val id: Long,
    val returnUntil: Date,
    val summaryDisplayTitle: String,
    val summaryDisplayBody: String,
    val detailDisplayTitle: String,
    val detailDisplayBody: String
  ) : ReturnPolicy() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The order here is the contract with createFromParcel below: a Long, then the Date as a
     * Serializable, then the four strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(id)
      parcel.writeSerializable(returnUntil)
      parcel.writeString(summaryDisplayTitle)
      parcel.writeString(summaryDisplayBody)
      parcel.writeString(detailDisplayTitle)
      parcel.writeString(detailDisplayBody)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Eligible> = object : Parcelable.Creator<Eligible> {
        // Reads the four strings back in this order: summary title, summary body, detail title,
        // detail body. Swapping any two writes or reads would silently mix up the texts.
        override fun createFromParcel(parcel: Parcel): Eligible {
          return Eligible(
              parcel.readLong(),
              parcel.readSerializable() as Date,
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<Eligible?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class Ineligible(
    val ineligibleText: String
  ) : ReturnPolicy() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The single string is the whole payload, so createFromParcel reads exactly one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(ineligibleText)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Ineligible> = object : Parcelable.Creator<Ineligible> {
        override fun createFromParcel(parcel: Parcel): Ineligible {
          return Ineligible(parcel.readString())
        }

        override fun newArray(size: Int): Array<Ineligible?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * A stateless singleton. Reading it back returns the same instance, so identity checks against
   * DontShow still hold after a round trip.
   */
  object DontShow : ReturnPolicy() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1) // placeholder int; the singleton has no state of its own
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DontShow> = object : Parcelable.Creator<DontShow> {
      override fun createFromParcel(parcel: Parcel): DontShow {
        parcel.readInt() // consume the placeholder int and return the singleton
        return DontShow
      }

      override fun newArray(size: Int): Array<DontShow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
