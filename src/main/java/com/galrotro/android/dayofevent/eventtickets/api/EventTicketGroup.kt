/*
 * Holds one group of event tickets, as parsed from JSON by Gson and moved between Android
 * components as a Parcelable. The @SerializedName annotations map the snake_case JSON keys onto
 * the properties. The nested Action, Banner and Pdf classes each write their own parcel layout,
 * and the outer writeToParcel calls them in a fixed sequence. A nullable enum or object is written
 * as an int flag (0 absent, 1 present) followed by its value, and a list is written as its size
 * followed by its items. Each private Parcel constructor must read fields in exactly the order its
 * writeToParcel wrote them.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.parcelize.parcelableCreator

data class EventTicketGroup(
    val id: String,
    @SerializedName("event_id")
    val eventId: String? = null,
    val quantity: String? = null,
    val actions: List<Action>? = null,
    @SerializedName("additional_notes")
    val additionalNotes: List<GenericContent.Item>? = null,
    @SerializedName("display_mode")
    private val _displayMode: DisplayMode? = null,
    val tickets: List<EventTicket> = emptyList(),
    @SerializedName("ticket_meta")
    val ticketMeta: List<TicketMeta> = emptyList(),
    @SerializedName("pass_type")
    private val _passType: PassType? = null,
    val banner: Banner? = null,
    val pdf: Pdf? = null,
    @SerializedName("user_marketplaces")
    val marketplaces: List<Marketplace>? = null,
    @SerializedName("grouping_key")
    val groupingKey: String? = null,
    @SerializedName("venuenext_config")
    val venueNextConfig: VenueNextConfig? = null,
) : Parcelable {

    /**
     * Resolves a null _displayMode to PLACEHOLDER, so callers never have to handle a missing
     * display mode.
     */
    val displayMode
        get() = _displayMode ?: DisplayMode.PLACEHOLDER

    /**
     * Resolves a null _passType to DEFAULT, in the same way as displayMode.
     */
    val passType
        get() = _passType ?: PassType.DEFAULT

    /**
     * Gson takes the wire value from the annotation, while the parcel stores the constant's name.
     * Renaming a constant therefore changes the parcel format but not the JSON.
     */
    enum class DisplayMode(val serializedName: String) {
        @SerializedName("barcode_square")
        BARCODE_SQUARE("barcode_square"),

        @SerializedName("barcode_rectangle")
        BARCODE_RECTANGLE("barcode_rectangle"),

        @SerializedName("pdf")
        PDF("pdf"),

        @SerializedName("placeholder")
        PLACEHOLDER("placeholder"),

        @SerializedName("screenshot")
        SCREENSHOT("screenshot"),

        @SerializedName("passes")
        PASSES("passes"),
    }

    enum class PassType {
        @SerializedName("default")
        DEFAULT,

        @SerializedName("parking")
        PARKING,

        @SerializedName("club")
        CLUB,

        @SerializedName("venuenext")
        VENUENEXT
    }

    /**
     * The alternate name lets Gson fill type from either a "type" key or an "action" key.
     */
    data class Action(
        @SerializedName(value = "type", alternate = ["action"])
        val type: Type?,
        val text: String? = null,
    ) : Parcelable {

        enum class Type {
            @SerializedName("send")
            SEND,

            @SerializedName("sell")
            SELL,
        }

        /**
         * checkNotNull throws if the flag is set but no string follows. valueOf throws on a name
         * that is not a Type constant.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                Type.valueOf(checkNotNull(parcel.readString()))
            } else {
                null
            },
            parcel.readString()
        )

        /**
         * Action(SELL, "Resell") writes 1, "SELL", "Resell". Action(null, null) writes 0 and then
         * a null string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR becomes the static CREATOR field that Android's Parcel
         * looks up by reflection.
         */
        companion object CREATOR : Parcelable.Creator<Action> {

            override fun createFromParcel(parcel: Parcel): Action {
                return Action(parcel)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Banner(
        val text: String? = null,
        @SerializedName("icon")
        private val _icon: IconType? = null,
        @SerializedName("background_color")
        val backgroundColor: String? = null,
    ) : Parcelable {
        val icon
            get() = _icon ?: IconType.NONE

        enum class IconType {
            @SerializedName("warning")
            WARNING,

            @SerializedName("info")
            INFO,

            NONE,
        }

        /**
         * Reads text, the icon flag, the optional icon name and then backgroundColor, matching the
         * order in writeToParcel below.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                IconType.valueOf(checkNotNull(parcel.readString()))
            } else {
                null
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // Writes the raw _icon, not icon, so a missing icon stays null after a round trip
            // instead of turning into NONE.
            if (_icon == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(_icon.name)
            }
            parcel.writeString(backgroundColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Banner> {

            override fun createFromParcel(parcel: Parcel): Banner {
                return Banner(parcel)
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Pdf(
        val url: String? = null,
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pdf> {

            override fun createFromParcel(parcel: Parcel): Pdf {
                return Pdf(parcel)
            }

            override fun newArray(size: Int): Array<Pdf?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id is the only required field; checkNotNull throws IllegalStateException if the parcel holds
     * null there.
     */
    private constructor(parcel: Parcel) : this(
        checkNotNull(parcel.readString()),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Items are read with Action.CREATOR directly, with no class name before them. This
            // matches writeToParcel, which calls Action.writeToParcel rather than writeParcelable,
            // so both sides must change together.
            val count = parcel.readInt()
            val list = ArrayList<Action>(count)
            for (i in 0 until count) {
                list.add(Action.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            val list = ArrayList<GenericContent.Item>(count)
            for (i in 0 until count) {
                // readParcelable expects the class name that writeParcelable wrote before each
                // item, and the !! throws if an item comes back null.
                list.add(parcel.readParcelable(EventTicketGroup::class.java.classLoader)!!)
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            DisplayMode.valueOf(checkNotNull(parcel.readString()))
        } else {
            null
        },
        mutableListOf<EventTicket>().apply {
            repeat(parcel.readInt()) {
                // parcelableCreator looks up EventTicket's CREATOR. No class name is read here,
                // because writeToParcel calls it.writeToParcel directly.
                add(parcelableCreator<EventTicket>().createFromParcel(parcel))
            }
        },
        mutableListOf<TicketMeta>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EventTicketGroup::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() != 0) {
            PassType.valueOf(checkNotNull(parcel.readString()))
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Banner's own layout follows its flag, read with no class name.
            Banner.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            Pdf.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            val list = ArrayList<Marketplace>(count)
            for (i in 0 until count) {
                list.add(parcel.readParcelable(EventTicketGroup::class.java.classLoader)!!)
            }
            list
        } else {
            null
        },
        parcel.readString(),
        parcel.readParcelable(EventTicketGroup::class.java.classLoader)
    )

    /**
     * Every write here must keep the same position as its read in the Parcel constructor above.
     * Inserting or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(eventId)
        parcel.writeString(quantity)

        val actions = actions
        // A null list writes only 0. A list of two actions writes 1, then 2, then each action's
        // own layout.
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        val additionalNotes = additionalNotes
        if (additionalNotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalNotes.size)
            additionalNotes.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        // Writes the raw _displayMode so the absence survives the parcel, leaving the displayMode
        // getter to apply the default.
        if (_displayMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_displayMode.name)
        }

        parcel.writeInt(tickets.size)
        tickets.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(ticketMeta.size)
        ticketMeta.forEach {
            parcel.writeParcelable(it, flags)
        }

        // As with display mode, the raw nullable value is stored, so DEFAULT is still applied only
        // by the passType getter.
        if (_passType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_passType.name)
        }

        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }

        if (pdf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pdf.writeToParcel(parcel, flags)
        }

        // Same flag, count and items layout as additionalNotes. Each marketplace carries its class
        // name through writeParcelable.
        if (marketplaces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(marketplaces.size)
            marketplaces.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeString(groupingKey)
        // Written last, so it must also be the last read in the Parcel constructor.
        parcel.writeParcelable(venueNextConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventTicketGroup> {

        override fun createFromParcel(parcel: Parcel): EventTicketGroup {
            return EventTicketGroup(parcel)
        }

        override fun newArray(size: Int): Array<EventTicketGroup?> {
            return arrayOfNulls(size)
        }
    }
}
