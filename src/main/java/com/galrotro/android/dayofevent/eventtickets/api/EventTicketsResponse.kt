/*
 * Models the JSON payload of an event's tickets and carries it between Android components as a
 * Parcelable. Gson fills the properties named by the SerializedName keys, and the private nullable
 * backing fields are exposed through getters that turn null into an empty string or an empty list.
 * Each nested type writes its own fields in writeToParcel and reads them back in its CREATOR. The
 * reads must follow the exact order of the writes, because a Parcel has no field names and only a
 * shared position. Optional values are written as an int flag (0 for null, 1 for present) followed
 * by the value, and lists are written as a flag, a count and the elements.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.notifications.api.EventTicketNotificationResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Root response object. Several properties override EventTicketContent, so code that takes that
 * interface can read the event id, display info, schedule and venue without knowing about the
 * ticket lists. schedule and notifications are non-null and are written without a presence flag.
 * The other sections are optional.
 */
data class EventTicketsResponse(
    @SerializedName("id") private val _id: String? = null,
    @SerializedName("event_id") private val _eventId: String? = null,
    val meta: Meta? = null,
    @SerializedName("actions") private val _actions: List<Action>? = null,
    @SerializedName("display_info") override val displayInfo: EventTicketDisplayInfo? = null,
    override val schedule: Schedule,
    @SerializedName("ticket_groups") val ticketGroups: EventTicketGroups? = null,
    @SerializedName("passes") val passes: EventTicketGroups? = null,
    @SerializedName("order_statuses") private val _orderStatuses: List<OrderStatus?>? = null,
    @SerializedName("outgoing_transfers") val outgoingTransfers: EventTicketsOutgoingTransfers? = null,
    val listings: EventTicketListings? = null,
    override val venue: Venue? = null,
    @SerializedName("notifications")
    val notifications: List<EventTicketNotificationResponse>,
    @SerializedName("transfer_initiation_transfers")
    val transferInitiationTransfers: TransferInitiationTransfers? = null,
    @SerializedName("venuenext_orders") val venueNextOrders: List<VenueNextOrder>? = null
) : Parcelable, EventTicketContent {
    /**
     * Returns an empty string when the payload has no id, so callers never need a null check. An
     * empty id and a missing id look the same to them.
     */
    val id get() = _id ?: ""
    override val eventId get() = _eventId ?: ""
    /**
     * Drops any null entries that parsing left in the raw list and returns an empty list when the
     * key was absent. For example, a raw list of [a, null, b] comes out as [a, b].
     */
    val actions: List<Action> get() = _actions?.filterNotNull() ?: emptyList()
    /**
     * Same filtering as actions. The raw _orderStatuses list can hold null elements, and this
     * getter removes them.
     */
    val orderStatuses: List<OrderStatus> get() = _orderStatuses?.filterNotNull() ?: emptyList()

    /**
     * Response metadata with the status code, a cache flag and optional refresh values. The two
     * Long fields each need a presence flag in the parcel.
     */
    data class Meta(
        val status: Int,
        val cache: Boolean,
        @SerializedName("refresh_count") val refreshCount: Long? = null,
        @SerializedName("refresh_delay") val refreshDelay: Long? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Writes status=200, cache=true, refreshCount=null, refreshDelay=5 as the ints 200, 1, 0,
        // 1 followed by the long 5. The boolean becomes 1 or 0 because the ints are read back with
        // a non-zero test.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(status)
            dest.writeInt(if (cache) 1 else 0)
            if (refreshCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(refreshCount)
            }
            if (refreshDelay == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(refreshDelay)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Meta> {
                override fun newArray(size: Int): Array<Meta?> {
                    return arrayOfNulls(size)
                }

                // Arguments are evaluated in the order written, so each flag is read just before
                // its long. Swapping two lines would shift every later read.
                override fun createFromParcel(parcel: Parcel): Meta {
                    return Meta(
                        status = parcel.readInt(),
                        cache = parcel.readInt() != 0,
                        refreshCount = if (parcel.readInt() == 0) null else parcel.readLong(),
                        refreshDelay = if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }
            }
        }
    }

    /**
     * An action that the ticket screen can offer, such as calendar or directions. Its payload sits
     * in the nested Meta. Inside this class, the name Meta means Action.Meta and not the outer
     * response Meta.
     */
    data class Action(
        @SerializedName("type") val type: Type? = null,
        @SerializedName("text") private val _text: String? = null,
        val meta: Meta? = null
    ) : Parcelable {
        /**
         * Gson maps the lowercase JSON strings to these constants, but the parcel stores the
         * Kotlin constant name. For example, JSON "google_pay" becomes GOOGLE_PAY_PASSES, and the
         * string "GOOGLE_PAY_PASSES" is what goes into the parcel. Renaming a constant changes
         * both mappings.
         */
        enum class Type {
            @SerializedName("calendar") CALENDAR,
            @SerializedName("directions") DIRECTIONS,
            @SerializedName("support") SUPPORT,
            @SerializedName("view_pdf") VIEW_PDF,
            @SerializedName("google_pay") GOOGLE_PAY_PASSES,
            @SerializedName("venuenext") VENUE_NEXT,
            @SerializedName("enable_notifications") ENABLE_NOTIFICATIONS,
            @SerializedName("return") RETURN_TICKETS
        }

        /**
         * Returns an empty string when the text is absent.
         */
        val text get() = _text ?: ""

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The type gets a presence flag because writeString of a name needs a non-null value to
         * encode. The raw _text is written directly, and writeString/readString carry null on
         * their own.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
            dest.writeString(_text)
            if (meta == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                meta.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Action> {
                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }

                // Type.valueOf throws IllegalArgumentException if the string read does not match a
                // constant. Meta.CREATOR here resolves to Action.Meta, which matches the
                // meta.writeToParcel call on the write side.
                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(
                        type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                        _text = parcel.readString(),
                        meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }

        /**
         * The payload for an action. Which fields are filled depends on the action type, for
         * example location for directions or data for support. _useAuthenticatedRedirect has no
         * default, so Kotlin callers must pass it, even if they pass null.
         */
        data class Meta(
            val location: Venue? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("data") val data: List<ContactSupportTopic>? = null,
            val url: String? = null,
            @SerializedName("multi_enabled") val multiplePassAdding: Boolean = false,
            @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig? = null,
            @SerializedName("use_authenticated_redirect") val _useAuthenticatedRedirect: Boolean?
        ) : Parcelable {

            /**
             * A support topic with a title and its contact actions. Within this class, Action
             * means the nested ContactSupportTopic.Action (call, email or chat) and not the outer
             * Action.
             */
            data class ContactSupportTopic(
                val title: TitleMetadata? = null,
                @SerializedName("actions") val _actions: List<Action>? = null
            ) : Parcelable {
                /**
                 * Removes null elements and returns an empty list when the raw list is null.
                 */
                val actions: List<Action> get() = _actions?.filterNotNull() ?: emptyList()

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // writeParcelable records the class name along with the data. This lets
                    // createFromParcel restore the title with readParcelable and a class loader,
                    // and it also covers a null title with no separate flag.
                    dest.writeParcelable(title, flags)
                    if (_actions == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // The size is written after the presence flag. createFromParcel reads the
                        // flag first and then uses the size to build the list. Null entries are
                        // left out, as the actions getter leaves them out.
                        dest.writeInt(actions.size)
                        for (element in actions) {
                            element.writeToParcel(dest, flags)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ContactSupportTopic> {
                        override fun newArray(size: Int): Array<ContactSupportTopic?> {
                            return arrayOfNulls(size)
                        }

                        // Reads the title, then the presence flag. If the flag is set, it reads
                        // the count and builds that many Actions. The List builder calls its
                        // lambda count times in order, and each call reads one Action from the
                        // current position.
                        override fun createFromParcel(parcel: Parcel): ContactSupportTopic {
                            return ContactSupportTopic(
                                title = parcel.readParcelable(ContactSupportTopic::class.java.classLoader),
                                _actions = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                                    Action.CREATOR.createFromParcel(parcel)
                                }
                            )
                        }
                    }
                }

                /**
                 * One contact channel for a support topic. type chooses the channel, and meta
                 * holds the address, phone number or chat details.
                 */
                data class Action(
                    val type: Type? = null,
                    val text: String? = null,
                    val meta: Meta? = null
                ) : Parcelable {
                    /**
                     * The JSON strings are "call", "email" and "chat". The parcel stores CALL,
                     * EMAIL or CHAT by name.
                     */
                    enum class Type {
                        @SerializedName("call") CALL,
                        @SerializedName("email") EMAIL,
                        @SerializedName("chat") CHAT
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * Same layout as the outer Action: type flag and name, then the nullable text,
                     * then a meta flag and the Meta fields.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        if (type == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeString(type.name)
                        }
                        dest.writeString(text)
                        if (meta == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            meta.writeToParcel(dest, flags)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Action> {
                            override fun newArray(size: Int): Array<Action?> {
                                return arrayOfNulls(size)
                            }

                            // Meta.CREATOR here resolves to this Action's own nested Meta, the
                            // contact-details class. Its fields do not line up with the outer
                            // Action.Meta.
                            override fun createFromParcel(parcel: Parcel): Action {
                                return Action(
                                    type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                                    text = parcel.readString(),
                                    meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }
                    }

                    /**
                     * Contact details for a support channel. An email action may fill email,
                     * subject and body, and a call action may fill phoneNumber. Every field is
                     * nullable, so none of them needs a presence flag.
                     */
                    data class Meta(
                        @SerializedName("email") val email: String? = null,
                        @SerializedName("email_subject") val emailSubject: String? = null,
                        @SerializedName("email_body") val emailBody: String? = null,
                        @SerializedName("phone_number") val phoneNumber: String? = null,
                        @SerializedName("zendesk_notes") val zendeskNotes: String? = null,
                        @SerializedName("chat_tags") val zendeskChatTags: ArrayList<String>? = null
                    ) : Parcelable {
                        override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * Five strings followed by a string list, in declaration order.
                         * createFromParcel reads the same six values in the same order.
                         */
                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            dest.writeString(email)
                            dest.writeString(emailSubject)
                            dest.writeString(emailBody)
                            dest.writeString(phoneNumber)
                            dest.writeString(zendeskNotes)
                            // writeStringList writes a null marker for a null list, and
                            // createStringArrayList reads it back as null. The chat tags survive a
                            // round trip as either null or an ArrayList.
                            dest.writeStringList(zendeskChatTags)
                        }

                        companion object {
                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Meta> {
                                override fun newArray(size: Int): Array<Meta?> {
                                    return arrayOfNulls(size)
                                }

                                override fun createFromParcel(parcel: Parcel): Meta {
                                    return Meta(
                                        email = parcel.readString(),
                                        emailSubject = parcel.readString(),
                                        emailBody = parcel.readString(),
                                        phoneNumber = parcel.readString(),
                                        zendeskNotes = parcel.readString(),
                                        zendeskChatTags = parcel.createStringArrayList()
                                    )
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Throws IllegalArgumentException with the given message when the raw value is null.
             * Callers should read it only where the payload is known to include the key, and use
             * _useAuthenticatedRedirect directly when it may be missing.
             */
            val useAuthenticatedRedirect: Boolean
                get() = requireNotNull(_useAuthenticatedRedirect) { "Requested use authenticated redirect, but value was unexpectedly null" }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Write order: location, message, data (flag, count, topics), url, multiplePassAdding
             * as 1 or 0, venueNextConfig, then the redirect flag. createFromParcel reads them back
             * in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(location, flags)
                dest.writeString(message)
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(data.size)
                    for (element in data) {
                        element.writeToParcel(dest, flags)
                    }
                }
                dest.writeString(url)
                dest.writeInt(if (multiplePassAdding) 1 else 0)
                dest.writeParcelable(venueNextConfig, flags)
                // Stores a three-state Boolean in up to two ints: null is written as 0, true as 1
                // 1, and false as 1 0. A single int could not tell null apart from false.
                if (_useAuthenticatedRedirect == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (_useAuthenticatedRedirect) 1 else 0)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Meta> {
                    override fun newArray(size: Int): Array<Meta?> {
                        return arrayOfNulls(size)
                    }

                    // Parcelables are read with Meta's class loader, so the framework can find the
                    // Venue and VenueNextConfig classes named in the parcel.
                    override fun createFromParcel(parcel: Parcel): Meta {
                        return Meta(
                            location = parcel.readParcelable(Meta::class.java.classLoader),
                            message = parcel.readString(),
                            data = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                                ContactSupportTopic.CREATOR.createFromParcel(parcel)
                            },
                            url = parcel.readString(),
                            multiplePassAdding = parcel.readInt() != 0,
                            venueNextConfig = parcel.readParcelable(Meta::class.java.classLoader),
                            _useAuthenticatedRedirect = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * A titled group of food, merchandise or experience orders. data is nullable and is written
     * with a flag and a count.
     */
    data class VenueNextOrder(
        val id: String? = null,
        val header: String? = null,
        val data: List<Order>? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(header)
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(data.size)
                for (element in data) {
                    element.writeToParcel(dest, flags)
                }
            }
        }

        /**
         * One order. Its display strings, optional Progress, actions and timestamps are parcelled
         * field by field. The name Action here resolves to the top-level
         * EventTicketsResponse.Action.
         */
        data class Order(
            val id: String? = null,
            @SerializedName("order_number") val orderNumber: String? = null,
            @SerializedName("product_type") val productType: ProductType? = null,
            val heading: String? = null,
            val description: String? = null,
            @SerializedName("status_text") val statusText: String? = null,
            @SerializedName("status_color") val statusColor: String? = null,
            @SerializedName("status_icon_url") val statusIconUrl: String? = null,
            val progress: Progress? = null,
            val actions: List<Action>? = null,
            @SerializedName("created_at") val createdAt: Date? = null,
            @SerializedName("updated_at") val updatedAt: Date? = null
        ) : Parcelable {

            /**
             * Represents the type of order
             */
            enum class ProductType {
                @SerializedName("Food") FOOD,
                @SerializedName("Merchandise") MERCHANDISE,
                @SerializedName("Experience") EXPERIENCE
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Write order: id, orderNumber, productType flag and name, five strings, progress flag
             * and body, actions flag, count and bodies, then the two dates. The Order CREATOR
             * mirrors this order exactly.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(orderNumber)
                if (productType == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(productType.name)
                }
                dest.writeString(heading)
                dest.writeString(description)
                dest.writeString(statusText)
                dest.writeString(statusColor)
                dest.writeString(statusIconUrl)
                if (progress == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    progress.writeToParcel(dest, flags)
                }
                if (actions == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(actions.size)
                    for (element in actions) {
                        element.writeToParcel(dest, flags)
                    }
                }
                // Date is Serializable, so writeSerializable handles both values, including null.
                // readSerializable gives back a Date, or null for a null value, and the cast to
                // Date? accepts either.
                dest.writeSerializable(createdAt)
                dest.writeSerializable(updatedAt)
            }

            /**
             * A step tracker for an order. states lists the steps and currentState is an Int,
             * while the color fields hold the raw strings from the payload.
             */
            data class Progress(
                val states: List<State>? = null,
                @SerializedName("current_state") val currentState: Int? = null,
                val color: String? = null,
                @SerializedName("text_color") val textColor: String? = null,
                @SerializedName("inactive_color") val inactiveColor: String? = null
            ) : Parcelable {

                /**
                 * Represents the progress state for the order
                 */
                enum class State {
                    /**
                     * The JSON names do not always match the constant names. For example,
                     * "Cancelled" maps to CANCEL and "Delivery" maps to COMPLETE_DELIVERY, and the
                     * parcel stores the constant names.
                     */
                    @SerializedName("Error") ERROR,
                    @SerializedName("Cancelled") CANCEL,
                    @SerializedName("Refund") REFUNDED,
                    @SerializedName("Confirmed") CONFIRMED,
                    @SerializedName("Preparing") PREPARING,
                    @SerializedName("Complete") COMPLETE,
                    @SerializedName("Delivery") COMPLETE_DELIVERY,
                    @SerializedName("Pickup") COMPLETE_PICKUP
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Only the enum names are written for states. A list of [CONFIRMED, PREPARING]
                 * becomes the ints 1 and 2, then the strings "CONFIRMED" and "PREPARING".
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (states == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(states.size)
                        for (element in states) {
                            dest.writeString(element.name)
                        }
                    }
                    // currentState is a nullable Int, so it needs a flag before the value. Without
                    // the flag, a null could not be told apart from any int.
                    if (currentState == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(currentState)
                    }
                    dest.writeString(color)
                    dest.writeString(textColor)
                    dest.writeString(inactiveColor)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Progress> {
                        override fun newArray(size: Int): Array<Progress?> {
                            return arrayOfNulls(size)
                        }

                        // Rebuilds each state with State.valueOf, which throws if a name no longer
                        // matches a constant.
                        override fun createFromParcel(parcel: Parcel): Progress {
                            return Progress(
                                states = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                                    State.valueOf(
                                        parcel.readString()!!
                                    )
                                },
                                currentState = if (parcel.readInt() == 0) null else parcel.readInt(),
                                color = parcel.readString(),
                                textColor = parcel.readString(),
                                inactiveColor = parcel.readString()
                            )
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Order> {
                    override fun newArray(size: Int): Array<Order?> {
                        return arrayOfNulls(size)
                    }

                    // Reads in the order writeToParcel wrote. The actions come from
                    // EventTicketsResponse.Action.CREATOR, because each element was written with
                    // that class's writeToParcel.
                    override fun createFromParcel(parcel: Parcel): Order {
                        return Order(
                            id = parcel.readString(),
                            orderNumber = parcel.readString(),
                            productType = if (parcel.readInt() == 0) null else ProductType.valueOf(parcel.readString()!!),
                            heading = parcel.readString(),
                            description = parcel.readString(),
                            statusText = parcel.readString(),
                            statusColor = parcel.readString(),
                            statusIconUrl = parcel.readString(),
                            progress = if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel),
                            actions = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                                Action.CREATOR.createFromParcel(
                                    parcel
                                )
                            },
                            createdAt = parcel.readSerializable() as Date?,
                            updatedAt = parcel.readSerializable() as Date?
                        )
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VenueNextOrder> {
                override fun newArray(size: Int): Array<VenueNextOrder?> {
                    return arrayOfNulls(size)
                }

                // Reads id and header, then the flagged and counted list of Orders.
                override fun createFromParcel(parcel: Parcel): VenueNextOrder {
                    return VenueNextOrder(
                        id = parcel.readString(),
                        header = parcel.readString(),
                        data = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                            Order.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * The event and ticket groups for starting a transfer. Both are non-null, so there is no
     * presence flag. Only the ticket group list is preceded by its count.
     */
    data class TransferInitiationTransfers(
        val event: Event,
        @SerializedName("ticket_groups") val ticketGroups: List<TicketGroup>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The event and each ticket group are written with writeParcelable, so the class name
         * travels with them and readParcelable can rebuild them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(event, flags)
            dest.writeInt(ticketGroups.size)
            for (element in ticketGroups) {
                dest.writeParcelable(element, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TransferInitiationTransfers> {
                override fun newArray(size: Int): Array<TransferInitiationTransfers?> {
                    return arrayOfNulls(size)
                }

                // The !! operators throw NullPointerException if the parcel holds null where the
                // constructor needs a non-null Event or TicketGroup.
                override fun createFromParcel(parcel: Parcel): TransferInitiationTransfers {
                    return TransferInitiationTransfers(
                        event = parcel.readParcelable(TransferInitiationTransfers::class.java.classLoader)!!,
                        ticketGroups = List(parcel.readInt()) {
                            parcel.readParcelable(
                                TransferInitiationTransfers::class.java.classLoader
                            )!!
                        }
                    )
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the top-level writes matches the constructor parameters, and createFromParcel
     * must read them in this same order. Adding a field means inserting both the write and the
     * read at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_eventId)
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        // The flag is based on the raw field, but the count and elements come from the filtered
        // actions getter. A raw list of [a, null] is written as flag 1, count 1 and then a.
        if (_actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (element in actions) {
                element.writeToParcel(dest, flags)
            }
        }
        if (displayInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayInfo.writeToParcel(dest, flags)
        }
        // schedule is non-null, so it is written with writeParcelable and no extra flag.
        // writeParcelable records the class name, and createFromParcel asserts the result is
        // non-null.
        dest.writeParcelable(schedule, flags)
        if (ticketGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ticketGroups.writeToParcel(dest, flags)
        }
        if (passes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            passes.writeToParcel(dest, flags)
        }
        // Unlike actions, the raw list is written here, null elements included. writeParcelable
        // encodes a null element, and readParcelable returns it as null, so the list keeps its
        // length.
        if (_orderStatuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_orderStatuses.size)
            for (element in _orderStatuses) {
                dest.writeParcelable(element, flags)
            }
        }
        if (outgoingTransfers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            outgoingTransfers.writeToParcel(dest, flags)
        }
        if (listings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            listings.writeToParcel(dest, flags)
        }
        // venue is written with writeParcelable, which handles a null value without a separate
        // flag.
        dest.writeParcelable(venue, flags)
        // notifications is a non-null list, so only the count goes before its elements. Each
        // element carries its class name.
        dest.writeInt(notifications.size)
        for (element in notifications) {
            dest.writeParcelable(element, flags)
        }
        if (transferInitiationTransfers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transferInitiationTransfers.writeToParcel(dest, flags)
        }
        if (venueNextOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(venueNextOrders.size)
            for (element in venueNextOrders) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTicketsResponse> {
            override fun newArray(size: Int): Array<EventTicketsResponse?> {
                return arrayOfNulls(size)
            }

            // Every argument is evaluated top to bottom, so each flag or count is read just before
            // the value it guards.
            override fun createFromParcel(parcel: Parcel): EventTicketsResponse {
                return EventTicketsResponse(
                    _id = parcel.readString(),
                    _eventId = parcel.readString(),
                    meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                    _actions = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        Action.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    displayInfo = if (parcel.readInt() == 0) null else parcelableCreator<EventTicketDisplayInfo>().createFromParcel(
                        parcel
                    ),
                    schedule = parcel.readParcelable(EventTicketsResponse::class.java.classLoader)!!,
                    ticketGroups = if (parcel.readInt() == 0) null else EventTicketGroups.CREATOR.createFromParcel(
                        parcel
                    ),
                    passes = if (parcel.readInt() == 0) null else EventTicketGroups.CREATOR.createFromParcel(parcel),
                    _orderStatuses = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        // The element type is nullable, so a null written on the write side comes
                        // back as null in this list.
                        parcel.readParcelable(EventTicketsResponse::class.java.classLoader)
                    },
                    outgoingTransfers = if (parcel.readInt() == 0) null else parcelableCreator<EventTicketsOutgoingTransfers>().createFromParcel(
                        parcel
                    ),
                    listings = if (parcel.readInt() == 0) null else EventTicketListings.CREATOR.createFromParcel(parcel),
                    venue = parcel.readParcelable(EventTicketsResponse::class.java.classLoader),
                    notifications = List(parcel.readInt()) {
                        // Each notification must be non-null. The !! operator throws if the parcel
                        // stored null for any element.
                        parcel.readParcelable(EventTicketsResponse::class.java.classLoader)!!
                    },
                    transferInitiationTransfers = if (parcel.readInt() == 0) null else TransferInitiationTransfers.CREATOR.createFromParcel(
                        parcel
                    ),
                    venueNextOrders = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        VenueNextOrder.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }
    }
}
