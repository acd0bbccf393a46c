/*
 * Models the seat-selection settings returned with a sale listing, with Gson field names, and
 * makes them Parcelable. The nested list of string lists has no single Parcel call, so it is
 * written as a presence flag, an outer count and one string list per entry. CREATOR reads these
 * back in the same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatSelection(
    @SerializedName("selection_enabled") var selectionEnabled: Boolean,
    var message: String?,
    @SerializedName("available_selections") var availableSelections: List<List<String>>?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (this.selectionEnabled) 1 else 0)
    dest.writeString(this.message)
    // A 0 flag stands for a null list, while 1 is followed by the size, so an empty list is
    // restored as empty rather than null.
    if (this.availableSelections == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(this.availableSelections!!.size)
      // For example, [["A1","A2"],["B1"]] writes the flag 1, the count 2 and then two string
      // lists.
      for (list: List<String> in this.availableSelections!!) {
        dest.writeStringList(list)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeatSelection> = object : Parcelable.Creator<SeatSelection> {
      override fun createFromParcel(source: Parcel): SeatSelection {
        val selectionEnabled = source.readInt() != 0
        val message = source.readString()
        var availableSelections: ArrayList<List<String>>? = null
        if (source.readInt() != 0) {
          val len = source.readInt()
          // The list is presized to the count that was read, and the loop then reads that many
          // string lists.
          availableSelections = ArrayList(len)
          for (i in 0 until len) {
            // Reads back exactly one list written by writeStringList, keeping the inner order.
            availableSelections.add(source.createStringArrayList())
          }
        }

        return SeatSelection(
            selectionEnabled,
            message,
            availableSelections
        )
      }

      override fun newArray(size: Int): Array<SeatSelection?> = arrayOfNulls(size)
    }
  }
}
