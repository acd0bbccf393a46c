/*
 * Describes a ticket transfer from a sender to a recipient, with price, status and
 * acknowledgements, and converts it to and from an Android Parcel. writeToParcel emits the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order. The sender,
 * event, status and acknowledgements fields are prefixed with a 0 or 1 int and written by their
 * own writers. The recipient and ticketGroup fields go through writeParcelable, which records the
 * class for the reader. A change to one side must be mirrored on the other, or every later field
 * is misread.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date

/**
 * Transfer data model
 */
data class Transfer(
  @JvmField
  var id: Long,

  @JvmField
  @SerializedName("created_at")
  var createdAt: Date?,

  @JvmField
  var quantity: Int,

  @JvmField
  @SerializedName("price_per_ticket")
  var pricePerTicket: BigDecimal? = BigDecimal.ZERO,

  @JvmField
  var total: BigDecimal?,

  @JvmField
  var sender: SgUser?,

  @JvmField
  var recipient: TransferRecipient?,

  @JvmField
  var signature: String?,

  @JvmField
  var event: Event?,

  @JvmField
  @SerializedName("ticket_group")
  var ticketGroup: TicketGroup?,

  @JvmField
  var status: TransferStatus?,

  @JvmField
  var acknowledgements: List<Acknowledgement>? = emptyList<Acknowledgement>()

) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeSerializable(createdAt)
    dest.writeInt(quantity)
    // BigDecimal and Date go through Java serialization, which keeps null and the exact scale, so
    // 12.50 reads back as 12.50 and not as 12.5.
    dest.writeSerializable(pricePerTicket)
    dest.writeSerializable(total)
    // Nullable values are preceded by a presence flag
    val sender = this.sender
    if (sender == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The sender is read back directly with SgUser.CREATOR, so no class name is written here,
      // unlike the writeParcelable calls below.
      sender.writeToParcel(dest, flags)
    }
    dest.writeParcelable(recipient, flags)
    dest.writeString(signature)
    val event = this.event
    if (event == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      event.writeToParcel(dest, flags)
    }
    dest.writeParcelable(ticketGroup, flags)
    val status = this.status
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      status.writeToParcel(dest, flags)
    }
    val acknowledgements = this.acknowledgements
    if (acknowledgements == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size comes first and the elements follow. An empty list writes 1 then 0 and reads back
      // as an empty list, which stays distinct from null, where only 0 is written.
      dest.writeInt(acknowledgements.size)
      for (acknowledgement in acknowledgements) {
        dest.writeParcelable(acknowledgement, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Transfer> {
      override fun createFromParcel(source: Parcel): Transfer {
        // Named arguments are evaluated in source order, so each read lines up with the matching
        // write above.
        return Transfer(
          id = source.readLong(),
          createdAt = source.readSerializable() as Date?,
          quantity = source.readInt(),
          pricePerTicket = source.readSerializable() as BigDecimal?,
          total = source.readSerializable() as BigDecimal?,
          sender = if (source.readInt() == 0) null else SgUser.CREATOR.createFromParcel(source),
          recipient = source.readParcelable(Transfer::class.java.classLoader),
          signature = source.readString(),
          event = if (source.readInt() == 0) null else Event.CREATOR.createFromParcel(source),
          ticketGroup = source.readParcelable(Transfer::class.java.classLoader),
          status = if (source.readInt() == 0) null else TransferStatus.CREATOR.createFromParcel(source),
          acknowledgements = if (source.readInt() == 0) null else {
            val size = source.readInt()
            val list = ArrayList<Acknowledgement?>(size)
            for (i in 0 until size) {
              // Each element is resolved with Transfer's class loader; a null element comes back
              // as null, which is why the list is nullable before the unchecked cast.
              list.add(source.readParcelable(Transfer::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            list as List<Acknowledgement>
          }
        )
      }

      override fun newArray(size: Int): Array<Transfer?> {
        return arrayOfNulls(size)
      }
    }
  }
}
