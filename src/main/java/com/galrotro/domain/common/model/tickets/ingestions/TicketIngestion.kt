/*
 * Holds one ticket ingestion record, with Gson key mappings for its snake_case JSON fields, and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: every field is written and read back in the same
 * fixed order. The status and ticketGroups fields lead with a 0 or 1 int so that null survives the
 * round trip. Adding or reordering a field means changing both sides.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.util.Date

data class TicketIngestion(
  @JvmField
  var id: Long = 0,
  var meta: Meta? = null,
  @JvmField
  var status: TicketIngestionStatus? = null,
  @SerializedName("user_id")
  var userId: Long = 0,
  @JvmField
  @SerializedName("created_at")
  var createdAt: Date? = null,
  @JvmField
  @SerializedName("pdf_filename")
  var pdfFilename: String? = null,
  @JvmField
  @SerializedName("ticket_groups")
  var ticketGroups: List<TicketGroup>? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(this.id)
    dest.writeParcelable(this.meta, flags)
    // Nullable values are preceded by a presence flag
    val status = this.status
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The status writes its own fields inline, and TicketIngestionStatus.CREATOR must consume
      // exactly those bytes on read.
      status.writeToParcel(dest, flags)
    }
    dest.writeLong(this.userId)
    dest.writeSerializable(this.createdAt)
    dest.writeString(this.pdfFilename)
    val ticketGroups = this.ticketGroups
    if (ticketGroups == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The count comes before the elements so the reader knows how many parcelables to read; two
      // groups write 1, then 2, then two parcelables.
      dest.writeInt(ticketGroups.size)
      for (ticketGroup in ticketGroups) {
        dest.writeParcelable(ticketGroup, flags)
      }
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<TicketIngestion> = object : Parcelable.Creator<TicketIngestion> {
      override fun createFromParcel(source: Parcel): TicketIngestion {
        // Named arguments are evaluated in the order written, so the reads follow the same
        // sequence as the writes.
        return TicketIngestion(
          id = source.readLong(),
          meta = source.readParcelable(TicketIngestion::class.java.classLoader),
          status = if (source.readInt() == 0) null else TicketIngestionStatus.CREATOR.createFromParcel(source),
          userId = source.readLong(),
          createdAt = source.readSerializable() as Date?,
          pdfFilename = source.readString(),
          ticketGroups = if (source.readInt() == 0) null else {
            val size = source.readInt()
            // readParcelable may return null for an element, so the list is built as nullable and
            // then cast without a check.
            val list = ArrayList<TicketGroup?>(size)
            for (i in 0 until size) {
              list.add(source.readParcelable(TicketIngestion::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            list as List<TicketGroup>
          }
        )
      }

      override fun newArray(size: Int): Array<TicketIngestion?> {
        return arrayOfNulls(size)
      }
    }
  }
}
