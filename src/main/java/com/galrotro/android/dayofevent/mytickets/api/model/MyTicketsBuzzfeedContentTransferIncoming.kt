/*
 * Holds one incoming ticket-transfer item for the my-tickets content feed, as parsed by Gson from
 * JSON and then flattened to and rebuilt from an Android Parcel by hand. Gson fills the fields by
 * their SerializedName keys, while paymentDrawable and paymentInfo are skipped by Gson and set
 * afterwards. Each nested type writes its fields in a fixed order in writeToParcel, and its
 * CREATOR reads them back in that same order, so any change to one side must be mirrored on the
 * other. A nullable nested object that is written inline is preceded by an int flag, 0 for null
 * and 1 for present. A list is written as that flag, then its size, then each element.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.core.CurrencyValue

data class MyTicketsBuzzfeedContentTransferIncoming(
    override val id: String,
    override val type: String?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    var data: Data,
    @Transient
    var paymentDrawable: Int? = null,
    @Transient
    var paymentInfo: String? = null,
    @SerializedName("data_type")
    override val rawDataType: String? = null,
    @SerializedName("style_type")
    override val rawStyleType: String? = null
) : MyTicketsBuzzfeedContent(), Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of the data-class
     * equals, hashCode and copy and is never written to the parcel; an object rebuilt by CREATOR
     * has it as null.
     */
    override var localMetadata: BuzzfeedContent.LocalMetadata? = null

    /**
     * Parcel layout in order: display info, event, transferId, actions, ticketGroupId,
     * acknowledgements, type, sender, payment, signature; displayInfo and event are non-null and
     * so have no presence flag.
     */
    data class Data(
        @SerializedName("display_info")
        val displayInfo: DisplayInfo,
        val event: Event,
        @SerializedName("transfer_id")
        val transferId: String,
        val actions: List<Action>?,
        @SerializedName("ticket_group_id")
        val ticketGroupId: String?,
        val acknowledgements: List<Acknowledgement>?,
        val type: String?,
        val sender: String?,
        val payment: Payment?,
        val signature: String
    ) : Parcelable {

        data class DisplayInfo(
            val title: TitleMetadata?,
            val images: Images?
        ) : Parcelable {
            data class Images(
                @SerializedName("sender_image")
                val senderImage: String?,
                @SerializedName("event_image")
                val eventImage: String?
            ) : Parcelable {
                /**
                 * The two strings go out sender image first; createFromParcel reads them in the
                 * same order, so swapping either side would swap the two URLs.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(senderImage)
                    parcel.writeString(eventImage)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Images> = object : Parcelable.Creator<Images> {
                        override fun createFromParcel(source: Parcel): Images {
                            // Kotlin evaluates arguments left to right, so the first readString
                            // lands in senderImage.
                            return Images(source.readString(), source.readString())
                        }

                        override fun newArray(size: Int): Array<Images?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable records the concrete class name before the content and handles
                // null itself, so title needs no separate flag.
                parcel.writeParcelable(title, flags)
                // Images is written inline without a class name, so the reader needs this flag to
                // know whether to call Images.CREATOR at all.
                if (images == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    images.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DisplayInfo> =
                    object : Parcelable.Creator<DisplayInfo> {
                        override fun createFromParcel(source: Parcel): DisplayInfo {
                            return DisplayInfo(
                                source.readParcelable(DisplayInfo::class.java.classLoader),
                                source.run {
                                    if (readInt() == 0) {
                                        null
                                    } else {
                                        Images.CREATOR.createFromParcel(this)
                                    }
                                }
                            )
                        }

                        override fun newArray(size: Int): Array<DisplayInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class Event(
            @SerializedName("event_id")
            val eventId: String?,
            @SerializedName("display_info")
            val displayInfo: DisplayInfo?,
            val schedule: Schedule?
        ) : Parcelable {

            /**
             * A separate type from Data.DisplayInfo; inside Event, the name DisplayInfo resolves
             * to this nested one, for both writing and reading.
             */
            data class DisplayInfo(
                val title: TitleMetadata?,
                @SerializedName("short_title")
                val shortTitle: TitleMetadata?,
                @SerializedName("ticket_meta")
                val ticketMeta: List<MetaItem>?
            ) : Parcelable {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(title, flags)
                    parcel.writeParcelable(shortTitle, flags)
                    // An empty list writes 1 then 0 and reads back empty, while a null list writes
                    // only 0 and reads back null; two items write 1, 2, item, item.
                    if (ticketMeta == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(ticketMeta.size)
                        ticketMeta.forEach { parcel.writeParcelable(it, flags) }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<DisplayInfo> =
                        object : Parcelable.Creator<DisplayInfo> {
                            override fun createFromParcel(source: Parcel): DisplayInfo {
                                return DisplayInfo(
                                    source.readParcelable(DisplayInfo::class.java.classLoader),
                                    source.readParcelable(DisplayInfo::class.java.classLoader),
                                    if (source.readInt() == 0) {
                                        null
                                    } else source.run {
                                        val size = readInt()
                                        ArrayList<MetaItem>(size).apply {
                                            for (i in 0 until size) {
                                                // The !! turns a null entry read from the parcel
                                                // into a NullPointerException instead of a null
                                                // element in the list.
                                                add(readParcelable(DisplayInfo::class.java.classLoader)!!)
                                            }
                                        }
                                    }
                                )
                            }

                            override fun newArray(size: Int): Array<DisplayInfo?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }

            /**
             * Order is eventId, then a flag and the inline display info, then schedule through
             * writeParcelable; the CREATOR below reads in exactly this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(eventId)
                if (displayInfo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    displayInfo.writeToParcel(parcel, flags)
                }
                parcel.writeParcelable(schedule, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                    override fun createFromParcel(source: Parcel): Event {
                        return Event(
                            source.readString(),
                            source.run {
                                if (readInt() == 0) {
                                    null
                                } else {
                                    // Resolves to Event.DisplayInfo.CREATOR, the same type that
                                    // Event.writeToParcel wrote inline.
                                    DisplayInfo.CREATOR.createFromParcel(this)
                                }
                            },
                            source.readParcelable(Event::class.java.classLoader)
                        )
                    }

                    override fun newArray(size: Int): Array<Event?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class Action(
            val type: Type?,
            val text: String?,
            val meta: Meta?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The enum goes into the parcel as its constant name, such as VERIFY_EMAIL, not as
                // its JSON value, such as verify_email; the reader passes that name to valueOf.
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(type.name)
                }
                parcel.writeString(text)
                if (meta == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    meta.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The SerializedName values apply only to Gson; for a JSON string that matches none of
             * them, Gson's enum handling gives null, and that null travels through the parcel as
             * the 0 flag.
             */
            enum class Type {
                @SerializedName("accept")
                ACCEPT,

                @SerializedName("decline")
                DECLINE,

                @SerializedName("verify_email")
                VERIFY_EMAIL,

                @SerializedName("verify_phone")
                VERIFY_PHONE
            }

            /**
             * Holds the single url string carried by an action; it is parceled as that one string.
             */
            data class Meta(
                val url: String?
            ) : Parcelable {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(url)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
                        override fun createFromParcel(source: Parcel): Meta {
                            return Meta(source.readString())
                        }

                        override fun newArray(size: Int): Array<Meta?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                    override fun createFromParcel(source: Parcel): Action {
                        return Action(
                            if (source.readInt() == 0) {
                                null
                            } else {
                                // valueOf throws IllegalArgumentException if the stored name
                                // matches no constant, so renaming a constant breaks reading
                                // parcels written under the old name.
                                Type.valueOf(source.readString()!!)
                            },
                            source.readString(),
                            source.run {
                                if (readInt() == 0) {
                                    null
                                } else {
                                    Meta.CREATOR.createFromParcel(this)
                                }
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<Action?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Both amounts are parceled through writeParcelable, which records their class name and
         * allows null, and quantity stays a string; the reader takes them in the order price,
         * total, quantity.
         */
        data class Payment(
            @SerializedName("price_per_ticket")
            val pricePerTicket: CurrencyValue?,
            val total: CurrencyValue?,
            val quantity: String?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(pricePerTicket, flags)
                parcel.writeParcelable(total, flags)
                parcel.writeString(quantity)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                    override fun createFromParcel(source: Parcel): Payment {
                        // The class loader of Payment resolves the CurrencyValue class names that
                        // writeParcelable stored.
                        return Payment(
                            source.readParcelable(Payment::class.java.classLoader),
                            source.readParcelable(Payment::class.java.classLoader),
                            source.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Payment?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nested objects are written by calling their writeToParcel directly, so no class name
            // is stored and the reader must call the matching CREATOR in the same place.
            displayInfo.writeToParcel(parcel, flags)
            event.writeToParcel(parcel, flags)
            parcel.writeString(transferId)
            if (actions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(actions.size)
                // Actions are written inline with no class name, while acknowledgements below go
                // through writeParcelable with one; the reader mirrors this with Action.CREATOR
                // and with readParcelable.
                actions.forEach { it.writeToParcel(parcel, flags) }
            }

            parcel.writeString(ticketGroupId)
            if (acknowledgements == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(acknowledgements.size)
                acknowledgements.forEach { parcel.writeParcelable(it, flags) }
            }

            parcel.writeString(type)
            parcel.writeString(sender)
            if (payment == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                payment.writeToParcel(parcel, flags)
            }
            // Written last, so it is the final string the CREATOR reads.
            parcel.writeString(signature)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data {
                    return Data(
                        DisplayInfo.CREATOR.createFromParcel(source),
                        Event.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.run {
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<Action>(size).apply {
                                    // The count read just above drives the loop; if the writer and
                                    // reader disagree on the layout, this size is read from the
                                    // wrong bytes and the rest of the parse shifts.
                                    repeat(size) {
                                        add(Action.CREATOR.createFromParcel(source))
                                    }
                                }
                            }
                        },
                        source.readString(),
                        source.run {
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<Acknowledgement>(size).apply {
                                    repeat(size) {
                                        // Each acknowledgement was stored with its class name,
                                        // which is resolved through the class loader of Data; a
                                        // null entry fails the !!.
                                        add(source.readParcelable(Data::class.java.classLoader)!!)
                                    }
                                }
                            }
                        },
                        source.readString(),
                        source.readString(),
                        source.run {
                            if (readInt() == 0) {
                                null
                            } else {
                                Payment.CREATOR.createFromParcel(this)
                            }
                        },
                        source.readString()!!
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
     * Top-level order: id, type, meta flag and inline meta, data, paymentDrawable flag and int,
     * paymentInfo, rawDataType, rawStyleType; localMetadata is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        data.writeToParcel(parcel, flags)
        if (paymentDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // paymentDrawable is a mutable var, so Kotlin cannot smart-cast it after the null
            // check, and !! is needed here.
            parcel.writeInt(paymentDrawable!!)
        }

        parcel.writeString(paymentInfo)
        parcel.writeString(rawDataType)
        parcel.writeString(rawStyleType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming> =
            object : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming> {
                override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming {
                    return MyTicketsBuzzfeedContentTransferIncoming(
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // meta was written inline by its own writeToParcel after a flag, so it
                            // is read back with the CREATOR of its declared type.
                            MyTicketsBuzzfeedContent.MetaDefault.CREATOR.createFromParcel(source)
                        },
                        Data.CREATOR.createFromParcel(source),
                        source.run { if (readInt() == 0) null else readInt() },
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
