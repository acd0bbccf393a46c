/*
 * Models one ticket split choice with display texts and a default marker, and gives it a
 * Parcelable form. The five strings and the boolean are written and read in the same fixed order,
 * because the Parcel holds no field names.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SplitOption(
    @SerializedName("annotation_text") var annotationText: String?,
    var type: String?,
    var description: String?,
    var label: String?,
    @SerializedName("short_description") var shortDescription: String?,
    @SerializedName("default") var isDefault: Boolean
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.annotationText)
    dest.writeString(this.type)
    dest.writeString(this.description)
    dest.writeString(this.label)
    dest.writeString(this.shortDescription)
    // Stores the boolean as an int: 1 for true, 0 for false.
    dest.writeInt(if (this.isDefault) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SplitOption> = object : Parcelable.Creator<SplitOption> {
      override fun createFromParcel(source: Parcel): SplitOption {
        // Reads annotationText, type, description, label and shortDescription, then the flag,
        // where any nonzero int counts as true.
        return SplitOption(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<SplitOption?> = arrayOfNulls(size)
    }
  }

}
