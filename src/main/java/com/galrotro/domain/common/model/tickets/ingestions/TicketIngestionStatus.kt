/*
 * Carries an ingestion status reason and an optional type, and writes them into a Parcel inline
 * for TicketIngestion, which adds its own presence flag around the whole status.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import android.os.Parcel
import android.os.Parcelable

data class TicketIngestionStatus(
  @JvmField
  var reason: String?,
  @JvmField
  var type: TicketIngestionStatusType?
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.reason)
    // The type is preceded by a presence flag
    val type = this.type
    if (type == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The enum travels as its name, so renaming a TicketIngestionStatusType constant breaks
      // reading older parcels; valueOf throws IllegalArgumentException when no constant matches
      // the name.
      dest.writeString(type.name)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TicketIngestionStatus> = object : Parcelable.Creator<TicketIngestionStatus> {
      override fun createFromParcel(source: Parcel): TicketIngestionStatus {
        return TicketIngestionStatus(
          reason = source.readString(),
          type = if (source.readInt() == 0) null else TicketIngestionStatusType.valueOf(source.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<TicketIngestionStatus?> {
        return arrayOfNulls(size)
      }
    }
  }
}
