/*
 * Models membership-cards responses as a sealed hierarchy that Gson builds from JSON and that can
 * pass through a Parcel. Gson looks at the "data_type" key through AdapterFactory to choose the
 * subclass, and fills the shared id, meta, type and style fields in the base class. MembershipCard
 * carries the card's Data, while Unknown stands for anything not recognised. A Parcel has no field
 * names, so each creator must read values in exactly the order its writeToParcel wrote them, and
 * the two have to change together.
 */
package com.galrotro.android.dayofevent.membershipcards.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb

/**
 * The JSON "data_type" picks the subclass; an unknown or missing one is read as [Unknown].
 */
@JsonAdapter(MembershipCardsResponse.AdapterFactory::class)
sealed class MembershipCardsResponse : Parcelable {

    /**
     * Gson uses this factory for every MembershipCardsResponse. MEMBERSHIP_CARD maps to
     * MembershipCard, while UNKNOWN maps to no class, so it ends up at the Unknown default just
     * like an unrecognised value.
     */
    internal class AdapterFactory : TypeAdapterFactory by (
        PolymorphicTypeAdapterFactories.create<MembershipCardsResponse, Type>("data_type")
            .registerSubtypes { type ->
                when (type) {
                    Type.MEMBERSHIP_CARD -> MembershipCard::class.java
                    Type.UNKNOWN -> null
                }
            }
            .registerDefaultSubtype(Unknown::class.java)
    )

    /**
     * These base fields come from the same JSON object as the subclass data. The private setters
     * keep outside code read-only, and the MembershipCard creator restores the fields after
     * unparceling.
     */
    @SerializedName("id")
    var id: String = ""
        private set

    @SerializedName("meta")
    var meta: Meta = Meta("")
        private set

    /**
     * Holds the same discriminator that chose the subclass, so a MembershipCard read from JSON
     * normally has MEMBERSHIP_CARD here.
     */
    @SerializedName("data_type")
    var type: Type? = null
        private set

    @SerializedName("style_type")
    var styleType: Style.Type? = null
        private set

    /**
     * Wraps the "cache_key" value. The creator treats it as non-null.
     */
    data class Meta(
        @SerializedName("cache_key") val cacheKey: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cacheKey)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
                override fun createFromParcel(parcel: Parcel): Meta {
                    return Meta(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Meta?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object Unknown : MembershipCardsResponse() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Unknown is one shared object with no data of its own. It writes a single int, and its
         * creator reads that int back and returns the same instance, so its id, meta and style
         * values are not written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()

                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MembershipCard(
        @SerializedName("data") val data: Data
    ) : MembershipCardsResponse() {
        /**
         * The card's content is parceled field by field in declaration order. The creator below
         * must match that order item for item.
         */
        data class Data(
            @SerializedName("domain_slug") val domainSlug: String,
            @SerializedName("performer_id") val performerId: Long,
            @SerializedName("logo_url") val logoUrl: String,
            @SerializedName("background_image_url") val backgroundImageUrl: String,
            @SerializedName("background_color") val backgroundColor: ColorRgb,
            @SerializedName("tint_color") val tintColor: ColorRgb,
            val title: ColoredValue,
            val barcode: EventTicket.Barcode?,
            @SerializedName("member_name") val memberName: String,
            @SerializedName("member_id") val memberId: String,
            @SerializedName("additional_notes") val additionalNotes: List<GenericContent.Item>,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(domainSlug)
                parcel.writeLong(performerId)
                parcel.writeString(logoUrl)
                parcel.writeString(backgroundImageUrl)
                parcel.writeParcelable(backgroundColor, flags)
                parcel.writeParcelable(tintColor, flags)
                // The title is written inline without a class-name header, which is why the
                // creator reads it through ColoredValue.CREATOR directly rather than with
                // readParcelable.
                title.writeToParcel(parcel, flags)
                // The barcode may be null. writeParcelable records a null marker, so
                // readParcelable returns null, which is why this is the only readParcelable call
                // without !!.
                parcel.writeParcelable(barcode, flags)
                parcel.writeString(memberName)
                parcel.writeString(memberId)
                // The count goes first so the reader knows how many items follow. For example, two
                // notes write 2 and then two Parcelables, and an empty list writes only 0.
                parcel.writeInt(additionalNotes.size)
                additionalNotes.forEach { parcel.writeParcelable(it, flags) }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                    override fun createFromParcel(parcel: Parcel): Data {
                        return Data(
                            parcel.readString()!!,
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readParcelable(Data::class.java.classLoader)!!,
                            parcel.readParcelable(Data::class.java.classLoader)!!,
                            ColoredValue.CREATOR.createFromParcel(parcel),
                            parcel.readParcelable(Data::class.java.classLoader),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt().let { size ->
                                ArrayList<GenericContent.Item>(
                                    size
                                ).also { additionalNotes ->
                                    repeat(size) {
                                        // Reads exactly as many items as the stored count, into a
                                        // list presized to that count. A count of 0 gives an empty
                                        // list.
                                        additionalNotes.add(parcel.readParcelable(Data::class.java.classLoader)!!)
                                    }
                                }
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                    }
                }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Data form comes first, followed by the inherited base fields. The creator reads Data
         * back through Data.CREATOR and then the base fields in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            data.writeToParcel(parcel, flags)
            parcel.writeString(id)
            meta.writeToParcel(parcel, flags)
            // Enums are stored by constant name rather than JSON name, for example MEMBERSHIP_CARD
            // rather than "membership_card". A null type writes a null string.
            parcel.writeString(type?.name)
            parcel.writeString(styleType?.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MembershipCard> = object : Parcelable.Creator<MembershipCard> {
                override fun createFromParcel(parcel: Parcel): MembershipCard {
                    // Data is read first because it was written first. The base fields are not
                    // constructor parameters, so they are set afterwards through a base-typed
                    // reference.
                    val card = MembershipCard(Data.CREATOR.createFromParcel(parcel))
                    val base: MembershipCardsResponse = card
                    base.id = parcel.readString()!!
                    base.meta = Meta.CREATOR.createFromParcel(parcel)
                    // A null string leaves the field null. Otherwise valueOf turns the stored
                    // constant name back into the enum, and it throws if no constant has that
                    // name.
                    base.type = parcel.readString()?.let { Type.valueOf(it) }
                    base.styleType = parcel.readString()?.let { Style.Type.valueOf(it) }
                    return card
                }

                override fun newArray(size: Int): Array<MembershipCard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * CardWithAdditionalNotes is parceled like Unknown, as a single int read back into the shared
     * object. The styleType field holds a Style.Type, not a Style instance.
     */
    sealed class Style : Parcelable {
        object CardWithAdditionalNotes : Style() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CardWithAdditionalNotes> = object : Parcelable.Creator<CardWithAdditionalNotes> {
                override fun createFromParcel(parcel: Parcel): CardWithAdditionalNotes {
                    parcel.readInt()
                    return CardWithAdditionalNotes
                }

                override fun newArray(size: Int): Array<CardWithAdditionalNotes?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The JSON strings "card_with_additional_notes" and "unknown" map to these constants
         * through SerializedName.
         */
        enum class Type {
            @SerializedName("card_with_additional_notes") CARD_WITH_ADDITIONAL_NOTES,
            @SerializedName("unknown") UNKNOWN,
        }
    }

    enum class Type {
        @SerializedName("membership_card") MEMBERSHIP_CARD,
        @SerializedName("unknown") UNKNOWN,
    }
}
