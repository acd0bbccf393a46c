/*
 * Supplies an event ticket pointer's layout, styles, titles and meta items through
 * EventTicketDisplayInfoProvider, and every field defaults to null when it is absent from JSON.
 * writeToParcel writes the four parcelable fields first. It then writes the meta list as a
 * presence flag, its size and each item. The Parcel constructor reads everything back in that same
 * order, so the two must change together.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

data class EventTicketPointerDisplayInfo(
  override val layouts: EventTicketLayout? = null,
  @SerializedName("layout_styles") override val layoutStyles: EventTicketLayoutStyles? = null,
  override val title: TitleMetadata? = null,
  @SerializedName("short_title") override val shortTitle: TitleMetadata? = null,
  @SerializedName("ticket_meta") override val meta: List<MetaItem>? = null
) : EventTicketDisplayInfoProvider, Parcelable {

  constructor(parcel: Parcel) : this(
    layouts = parcel.readParcelable(EventTicketPointerDisplayInfo::class.java.classLoader),
    layoutStyles = parcel.readParcelable(EventTicketPointerDisplayInfo::class.java.classLoader),
    title = parcel.readParcelable(EventTicketPointerDisplayInfo::class.java.classLoader),
    shortTitle = parcel.readParcelable(EventTicketPointerDisplayInfo::class.java.classLoader),
    meta = if (parcel.readInt() == 0) null else ArrayList<MetaItem>().apply {
      val length = parcel.readInt()
      for (i in 0 until length) {
        add(parcel.readParcelable(EventTicketPointerDisplayInfo::class.java.classLoader))
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(layouts, flags)
    parcel.writeParcelable(layoutStyles, flags)
    parcel.writeParcelable(title, flags)
    parcel.writeParcelable(shortTitle, flags)
    // The local copy lets the compiler smart-cast meta to non-null inside the else branch.
    val meta = meta
    if (meta == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(meta.size)
      meta.forEach { parcel.writeParcelable(it, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<EventTicketPointerDisplayInfo> {
    override fun createFromParcel(parcel: Parcel): EventTicketPointerDisplayInfo {
      return EventTicketPointerDisplayInfo(parcel)
    }

    override fun newArray(size: Int): Array<EventTicketPointerDisplayInfo?> {
      return arrayOfNulls(size)
    }
  }
}
