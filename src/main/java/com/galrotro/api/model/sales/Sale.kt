/*
 * Models a sale record that Gson fills from snake_case JSON keys and that can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, because a Parcel is read back purely by position with no field names.
 * Nullable strings and Serializable values carry their own null handling. payout gets an explicit
 * presence flag, while event and ticketGroup go through the Parcelable helpers.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date

data class Sale(
    var id: String?,
    @SerializedName("created_at") @JvmField var createdAt: Date?,
    @SerializedName("price_per_ticket") @JvmField var pricePerTicket: BigDecimal?,
    @SerializedName("total_fees") var totalFees: BigDecimal?,
    var total: BigDecimal?,
    @JvmField var quantity: Int,
    @JvmField var payout: Payout?,
    @JvmField var event: Event?,
    @SerializedName("ticket_group") @JvmField var ticketGroup: TicketGroup?,
    @SerializedName("user_id") var userId: Int
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.id)
    dest.writeSerializable(this.createdAt)
    dest.writeSerializable(this.pricePerTicket)
    dest.writeSerializable(this.totalFees)
    dest.writeSerializable(this.total)
    dest.writeInt(this.quantity)
    // Writes a 0/1 presence flag, then Payout's own fields inline, so the reader can tell whether
    // Payout.CREATOR has bytes to consume.
    if (this.payout == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.payout!!.writeToParcel(dest, flags)
    }
    // writeParcelable records the concrete class together with the data, so readParcelable needs a
    // class loader that can resolve Event and TicketGroup.
    dest.writeParcelable(this.event, flags)
    dest.writeParcelable(this.ticketGroup, flags)
    dest.writeInt(this.userId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Sale> = object : Parcelable.Creator<Sale> {
      override fun createFromParcel(source: Parcel): Sale {
        // The arguments are read in exactly the write order, and each readSerializable result is
        // cast to its declared type, so a null that was written comes back as null.
        return Sale(
            source.readString(),
            source.readSerializable() as Date?,
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as BigDecimal?,
            source.readInt(),
            when (source.readInt()) {
              0 -> null
              else -> Payout.CREATOR.createFromParcel(source)
            },
            source.readParcelable(Sale::class.java.classLoader),
            source.readParcelable(Sale::class.java.classLoader),
            source.readInt()
        )
      }

      override fun newArray(size: Int): Array<Sale?> = arrayOfNulls(size)
    }
  }
}
