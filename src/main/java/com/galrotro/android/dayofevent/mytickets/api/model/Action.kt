/*
 * Holds one action's text, link, kind and icon, read from JSON by Gson and passed between Android
 * components as a Parcel. The Parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Action(
  val text: String?,
  val url: String?,
  val type: Action.Type?,
  val icon: String?
) : Parcelable {

  constructor(parcel: Parcel) : this(
    text = parcel.readString(),
    url = parcel.readString(),
    type = if (parcel.readInt() == 0) {
      null
    } else {
      Action.Type.valueOf(parcel.readString())
    },
    icon = parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
    parcel.writeString(url)
    if (type == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(type.name)
    }
    parcel.writeString(icon)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Action> {
    override fun createFromParcel(parcel: Parcel): Action {
      return Action(parcel)
    }

    override fun newArray(size: Int): Array<Action?> {
      return arrayOfNulls(size)
    }
  }

  enum class Type {
    @SerializedName("on_affirmative") AFFIRMATIVE,
    @SerializedName("on_dismiss") DISMISS
  }
}
