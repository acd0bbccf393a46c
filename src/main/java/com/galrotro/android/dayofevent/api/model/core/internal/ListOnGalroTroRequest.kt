/*
 * Carries a request to list a ticket listing, together with the markets it is already on and
 * analytics about the listing's origin, price, quantity and ticket group, across Android
 * components as a Parcelable. The writer sends listingId, then a count of markets, then each
 * market's enum name, and then the Analytics fields inline. CREATOR consumes the same sequence.
 * Both enums are sent as their constant names and rebuilt with valueOf, which throws if a name
 * matches no constant.
 */
package com.galrotro.android.dayofevent.api.model.core.internal

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

data class ListOnGalroTroRequest(
  val listingId: String,
  val currentlyListedMarkets: List<MarketplaceId>,
  val analyticsData: Analytics
) : Parcelable {

  enum class AnalyticsOrigin {
    NFL_UPSELL
  }

  data class Analytics(
    val origin: AnalyticsOrigin,
    val eventId: Long,
    val pricePerTicket: BigDecimal,
    val quantity: Long,
    val recommendedPrice: BigDecimal?,
    val splitType: String?,
    val ticketGroupId: String
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(origin.name)
      parcel.writeLong(eventId)
      // The BigDecimal values use Java serialization. recommendedPrice may be null, so its read
      // side casts to a nullable BigDecimal.
      parcel.writeSerializable(pricePerTicket)
      parcel.writeLong(quantity)
      parcel.writeSerializable(recommendedPrice)
      parcel.writeString(splitType)
      parcel.writeString(ticketGroupId)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Analytics> {
        override fun createFromParcel(parcel: Parcel) = Analytics(
          origin = AnalyticsOrigin.valueOf(parcel.readString()!!),
          eventId = parcel.readLong(),
          pricePerTicket = parcel.readSerializable() as BigDecimal,
          quantity = parcel.readLong(),
          recommendedPrice = parcel.readSerializable() as BigDecimal?,
          splitType = parcel.readString(),
          ticketGroupId = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Analytics>(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(listingId)
    // The count prefix tells the reader how many names follow. For example, two markets write 2
    // and then two strings.
    parcel.writeInt(currentlyListedMarkets.size)
    currentlyListedMarkets.forEach { parcel.writeString(it.name) }
    analyticsData.writeToParcel(parcel, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ListOnGalroTroRequest> {
      override fun createFromParcel(parcel: Parcel): ListOnGalroTroRequest {
        val listingId = parcel.readString()!!
        val currentlyListedMarkets = mutableListOf<MarketplaceId>()
        // downTo(1) runs the loop count times, so a count of 3 gives 3, 2, 1. A count of 0 gives
        // an empty range and an empty list. The loop value is ignored, and names are added in the
        // order they were written.
        parcel.readInt().downTo(1).forEach { currentlyListedMarkets.add(MarketplaceId.valueOf(parcel.readString()!!)) }
        // Analytics has no presence flag. Its fields are read straight after the market names,
        // matching the write at 141.
        val analyticsData = Analytics.CREATOR.createFromParcel(parcel)
        return ListOnGalroTroRequest(
          listingId = listingId,
          currentlyListedMarkets = currentlyListedMarkets,
          analyticsData = analyticsData
        )
      }

      override fun newArray(size: Int): Array<ListOnGalroTroRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
