/*
 * Forms the sealed base for My Tickets feed content, which Gson reads by checking each JSON
 * object's data_type and building the registered subtype that matches. Each subtype exposes an
 * optional Meta holding a cache flag and a list of experiments. MetaDefault and Experiment carry
 * this Meta through a Parcel, reading fields in the same order they are written. The base also
 * maps raw data and style strings to enum values, falling back to UNKNOWN.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories

/**
 * The JSON "data_type" picks the kind of content; an unknown kind is read as [MyTicketsBuzzfeedContentDefault].
 */
@JsonAdapter(MyTicketsBuzzfeedContent.AdapterFactory::class)
sealed class MyTicketsBuzzfeedContent :
  BuzzfeedContent<MyTicketsBuzzfeedDataType, MyTicketsBuzzfeedStyleType>(), Parcelable {

  abstract val meta: Meta?

  internal class AdapterFactory : TypeAdapterFactory by PolymorphicTypeAdapterFactories.create<MyTicketsBuzzfeedContent, MyTicketsBuzzfeedDataType>("data_type")
    .registerSubtype(MyTicketsBuzzfeedContentList::class.java, MyTicketsBuzzfeedDataType.LIST)
    .registerSubtype(MyTicketsBuzzfeedContentEventTicketsPointer::class.java, MyTicketsBuzzfeedDataType.EVENT_TICKETS_POINTER)
    .registerSubtype(MyTicketsBuzzfeedContentTransferIncoming::class.java, MyTicketsBuzzfeedDataType.TRANSFER_INCOMING)
    .registerSubtype(MyTicketsBuzzfeedContentPrompt::class.java, MyTicketsBuzzfeedDataType.PROMPT)
    .registerSubtype(MyTicketsBuzzfeedContentIngestion::class.java, MyTicketsBuzzfeedDataType.INGESTION)
    .registerSubtype(MyTicketsBuzzfeedContentNotice::class.java, MyTicketsBuzzfeedDataType.NOTICE)
    .registerSubtype(MyTicketsCard::class.java, MyTicketsBuzzfeedDataType.CARD)
    .registerDefaultSubtype(MyTicketsBuzzfeedContentDefault::class.java)

  abstract class Meta {

    abstract val cache: Boolean

    abstract val experiments: List<Experiment>?

    data class Experiment(
      @SerializedName("should_participate") val shouldParticipate: Boolean,
      val name: String?,
      val bucket: String?
    ) : Parcelable {
      // Any nonzero int reads back as true. name and bucket then follow in write order.
      constructor(parcel: Parcel) : this(
        shouldParticipate = parcel.readInt() != 0,
        name = parcel.readString(),
        bucket = parcel.readString()
      )

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldParticipate) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(bucket)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<Experiment> {
        override fun createFromParcel(parcel: Parcel): Experiment {
          return Experiment(parcel)
        }

        override fun newArray(size: Int): Array<Experiment?> {
          return arrayOfNulls(size)
        }
      }

    }
  }

  /**
   * By default there is no caching and the experiment list is empty. A list read from a Parcel
   * with a 0 flag comes back as null instead.
   */
  data class MetaDefault(
    override val cache: Boolean = false,
    override val experiments: List<Meta.Experiment>? = emptyList()
  ) : Meta(), Parcelable {
    constructor(parcel: Parcel) : this(
      cache = parcel.readInt() != 0,
      experiments = if (parcel.readInt() == 0) {
        null
      } else {
        // This is the count written by writeToParcel. Each Experiment is read inline through its
        // CREATOR rather than through readParcelable, so no class name is stored for each item.
        val length = parcel.readInt()
        ArrayList<Meta.Experiment>().apply {
          repeat(length) {
            add(Meta.Experiment.createFromParcel(parcel))
          }
        }
      }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (cache) 1 else 0)
      // Inside apply, this is the experiments list. For example, two experiments are written as 1,
      // then 2, then each experiment's fields.
      experiments.apply {
        if (this == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(this.size)
          this.forEach { it.writeToParcel(parcel, flags) }
        }
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaDefault> {
      override fun createFromParcel(parcel: Parcel): MetaDefault {
        return MetaDefault(parcel)
      }

      override fun newArray(size: Int): Array<MetaDefault?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The comparison uses ==, so matching is exact and case-sensitive. A string that matches no
   * constant yields UNKNOWN.
   */
  override fun parseToDataType(dataType: String?): MyTicketsBuzzfeedDataType {
    return MyTicketsBuzzfeedDataType.values().find { it.serializedName == dataType }
      ?: MyTicketsBuzzfeedDataType.UNKNOWN
  }

  override fun parseToStyleType(styleType: String?): MyTicketsBuzzfeedStyleType {
    return MyTicketsBuzzfeedStyleType.values().find { it.serializedName == styleType }
      ?: MyTicketsBuzzfeedStyleType.UNKNOWN
  }

  /**
   * Each concrete subtype must supply its own equals and hashCode instead of inheriting identity
   * comparison.
   */
  abstract override fun hashCode(): Int

  abstract override fun equals(other: Any?): Boolean
}
