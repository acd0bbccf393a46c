/*
 * Models server-driven content blocks that Gson reads from JSON and that travel between Android
 * components as Parcelables. An Item's "data_type" picks its Kotlin subclass through a polymorphic
 * adapter factory. Actions, their metas and tracking items nested inside items are each picked the
 * same way, by their own "type" field. Item.Type is a separate layout kind, and nothing here links
 * it to the data type. Items that can carry an action expose it through ActionItem, so callers can
 * reach the action without knowing the concrete subclass.
 */
package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Holds no state of its own and serves only as a namespace for the nested content types.
 */
object GenericContent {

    enum class Type {
        @SerializedName("label_value")
        LABEL_VALUE,
        @SerializedName("label_value_multiline")
        LABEL_VALUE_MULTILINE,
        @SerializedName("label")
        LABEL,
        @SerializedName("headline")
        HEADLINE,
        @SerializedName("paragraph")
        PARAGRAPH,
        @SerializedName("line_items")
        LINE_ITEMS,
        @SerializedName("button")
        BUTTON,
        @SerializedName("location")
        LOCATION,
        @SerializedName("keyline")
        KEYLINE,
        @SerializedName("image")
        IMAGE,
        @SerializedName("carousel")
        CAROUSEL,
        @SerializedName("bulleted_item")
        BULLETED_ITEM
    }

    /**
     * Every item carries the four nullable fields declared at the bottom of this class. Subclasses
     * differ only in how they type value. The JSON "data_type" picks the subclass; an unknown or
     * missing one is read as [ItemGeneric.ItemDefault].
     */
    @JsonAdapter(Item.AdapterFactory::class)
    sealed class Item : Parcelable {

        /**
         * The when is the lambda's result, so it must cover every DataType, and adding a constant
         * without a branch stops compilation. ItemDefault, the fallback, keeps only the four base
         * fields. Any label or value in such JSON is dropped, since Gson skips names a class does
         * not declare.
         */
        internal class AdapterFactory : TypeAdapterFactory by (
            PolymorphicTypeAdapterFactories.create<Item, DataType>("data_type")
            .registerSubtypes { dataType ->
                when (dataType) {
                    DataType.STRING -> ItemGeneric.ItemString::class.java
                    DataType.DATE -> ItemGeneric.ItemDate::class.java
                    // ItemAction, ItemLineItems and ItemImage sit directly under Item. The other
                    // five mapped classes and the default are ItemGeneric subclasses.
                    DataType.ACTION -> ItemAction::class.java
                    DataType.LOCATION -> ItemGeneric.ItemLocation::class.java
                    DataType.LINE_ITEMS -> ItemLineItems::class.java
                    DataType.TICKET_META -> ItemGeneric.ItemTicketMeta::class.java
                    DataType.IMAGE -> ItemImage::class.java
                    DataType.CAROUSEL -> ItemGeneric.ItemCarousel::class.java
                }
            }
            .registerDefaultSubtype(ItemGeneric.ItemDefault::class.java)
        )

        @Parcelize
        data class ItemAction(
            override val type: Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: Action?
        ) : Item(), ActionItem, Parcelable {
            // Returns the same reference as value, so for this item the action and the value are
            // one object.
            override val action: Action?
                get() = value

            /**
             * Each subclass narrows meta to its own Meta subclass. The type field is stored
             * separately, so nothing here ties it to the subclass actually used. The JSON "type"
             * picks the subclass.
             */
            @JsonAdapter(Action.AdapterFactory::class)
            sealed class Action : Parcelable {
                /**
                 * Unlike the Item and Meta factories, this one registers no default subtype. Each
                 * of the nine Type constants maps to its own class, and the exhaustive when must
                 * name them all.
                 */
                internal class AdapterFactory : TypeAdapterFactory by (
                    PolymorphicTypeAdapterFactories.create<Action, Type>()
                    .registerSubtypes { type ->
                        when (type) {
                            Type.WEBVIEW -> WebView::class.java
                            Type.COPY -> Copy::class.java
                            Type.FAQ -> Faq::class.java
                            Type.ROUTE -> Route::class.java
                            Type.LINK -> Link::class.java
                            Type.TRACK -> Track::class.java
                            Type.SHARE -> Share::class.java
                            Type.VENUE_NEXT -> VenueNext::class.java
                            Type.ENABLE_NOTIFICATIONS -> EnableNotifications::class.java
                        }
                    }
                )

                /**
                 * Matching on the concrete subclass gives a caller the narrowed meta type.
                 * Matching on this field does not, because the field can disagree with the
                 * subclass.
                 */
                abstract val type: Type?
                abstract val text: String?
                abstract val meta: Meta?

                enum class Type {
                    // The venuenext value has no underscore while enable_notifications has one. A
                    // new constant's @SerializedName must copy the API string exactly rather than
                    // follow the constant's name.
                    @SerializedName("webview")
                    WEBVIEW,
                    @SerializedName("copy")
                    COPY,
                    @SerializedName("faq")
                    FAQ,
                    @SerializedName("route")
                    ROUTE,
                    @SerializedName("link")
                    LINK,
                    @SerializedName("track")
                    TRACK,
                    @SerializedName("share")
                    SHARE,
                    @SerializedName("venuenext")
                    VENUE_NEXT,
                    @SerializedName("enable_notifications")
                    ENABLE_NOTIFICATIONS,
                }

                /**
                 * The only action whose meta is declared non-null. The other actions allow a
                 * missing meta.
                 */
                @Parcelize
                data class WebView(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.WebviewMeta
                ) : Action(), Parcelable

                @Parcelize
                data class Copy(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.CopyMeta?
                ) : Action(), Parcelable

                /**
                 * Faq and Link both use ActionMeta, which carries only the shared fields, because
                 * neither has a meta subclass of its own.
                 */
                @Parcelize
                data class Faq(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?
                ) : Action(), Parcelable

                @Parcelize
                data class Route(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.RouteMeta?
                ) : Action(), Parcelable

                @Parcelize
                data class Link(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?
                ) : Action(), Parcelable

                @Parcelize
                data class Track(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.TrackingMeta?
                ) : Action(), Parcelable

                @Parcelize
                data class Share(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ShareMeta?
                ) : Action(), Parcelable

                @Parcelize
                data class VenueNext(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.VenueNextMeta?
                ) : Action(), Parcelable

                /**
                 * Declared as the sealed base, so callers must match or cast before they can reach
                 * any subclass-specific meta field.
                 */
                @Parcelize
                data class EnableNotifications(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), Parcelable

                /**
                 * buttonType, color and url are shared by every meta. Subclasses add only what
                 * their action needs. Read as this base class (an enable_notifications action's
                 * meta), a meta that carries its action's JSON "type" is read as that action's
                 * subclass; one without (the API's usual form) as [ActionMeta], the shared fields.
                 */
                @JsonAdapter(Meta.AdapterFactory::class)
                sealed class Meta : Parcelable {
                    /**
                     * FAQ and LINK return null instead of a class. The default registered below
                     * names ActionMeta, which is the same class that Faq and Link declare for
                     * their meta. The when lists FAQ and LINK explicitly, so it stays exhaustive,
                     * and a new action Type still forces a choice here.
                     */
                    internal class AdapterFactory : TypeAdapterFactory by (
                        PolymorphicTypeAdapterFactories.create<Meta, Type>()
                        .registerSubtypes { type ->
                            when (type) {
                                Type.WEBVIEW -> WebviewMeta::class.java
                                Type.COPY -> CopyMeta::class.java
                                Type.ROUTE -> RouteMeta::class.java
                                Type.TRACK -> TrackingMeta::class.java
                                Type.SHARE -> ShareMeta::class.java
                                Type.VENUE_NEXT -> VenueNextMeta::class.java
                                Type.ENABLE_NOTIFICATIONS -> ActionMeta::class.java
                                Type.FAQ, Type.LINK -> null
                            }
                        }
                        .registerDefaultSubtype(ActionMeta::class.java)
                    )

                    /**
                     * color and url are plain strings, and nothing in this class parses or checks
                     * them.
                     */
                    abstract val buttonType: ButtonType?
                    abstract val color: String?
                    abstract val url: String?

                    enum class ButtonType {
                        // Wire values are lowercase. With Gson's enum adapter, a string that
                        // matches none of them reads as null.
                        @SerializedName("primary")
                        PRIMARY,
                        @SerializedName("light")
                        LIGHT,
                        @SerializedName("auxiliary")
                        AUXILIARY
                    }

                    /**
                     * url is non-null here, while every other meta keeps it nullable. The two raw
                     * underscored fields are read only through the defaulting getters below.
                     */
                    @Parcelize
                    data class WebviewMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String,
                        @SerializedName("use_authenticated_redirect")
                        val _useAuthenticatedRedirect: Boolean?,
                        /** Target, only read for analytics. */
                        @SerializedName("target")
                        val _target: String?
                    ) : Meta(), Parcelable {
                        /**
                         * A missing use_authenticated_redirect counts as false, while explicit
                         * true and false pass through unchanged.
                         */
                        val useAuthenticatedRedirect: Boolean
                            get() = _useAuthenticatedRedirect ?: false

                        /**
                         * An absent target becomes an empty string, so analytics code always
                         * receives a non-null String.
                         */
                        val targetForAnalytics: String
                            get() = _target.orEmpty()
                    }

                    @Parcelize
                    data class RouteMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val path: String?
                    ) : Meta(), Parcelable

                    @Parcelize
                    data class CopyMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val value: String?
                    ) : Meta(), Parcelable

                    @Parcelize
                    data class ActionMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?
                    ) : Meta(), Parcelable

                    /**
                     * item is typed as the sealed TrackingItem, so its subclass comes from
                     * TrackingItem's own factory through the nested "type".
                     */
                    @Parcelize
                    data class TrackingMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        @SerializedName("tracking_item")
                        val item: TrackingItem?
                    ) : Meta(), Parcelable

                    /**
                     * EVENT is the only ItemType and EventTrackingItem the only subclass. A new
                     * tracking kind needs both a constant and a subclass. The JSON "type" picks
                     * the subclass.
                     */
                    @JsonAdapter(TrackingItem.AdapterFactory::class)
                    sealed class TrackingItem : Parcelable {
                        /**
                         * As with Action, no default subtype is registered. The exhaustive when
                         * has a single branch because ItemType has a single constant.
                         */
                        internal class AdapterFactory : TypeAdapterFactory by (
                            PolymorphicTypeAdapterFactories.create<TrackingItem, ItemType>()
                            .registerSubtypes { type ->
                                when (type) {
                                    ItemType.EVENT -> EventTrackingItem::class.java
                                }
                            }
                        )

                        /**
                         * Non-null, unlike the nullable type fields on items, actions and metas.
                         */
                        abstract val type: ItemType

                        /**
                         * id is a Kotlin Long, and both id and name are non-null.
                         */
                        @Parcelize
                        data class EventTrackingItem(
                            override val type: ItemType,
                            val id: Long,
                            val name: String
                        ) : TrackingItem(), Parcelable

                        enum class ItemType {
                            @SerializedName("event")
                            EVENT
                        }
                    }

                    /**
                     * text and message are non-null, while the shared fields inherited from Meta
                     * stay nullable.
                     */
                    @Parcelize
                    data class ShareMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val text: String,
                        val message: String,
                    ) : Meta(), Parcelable

                    /**
                     * venueNextConfig is non-null and is read from the JSON key venuenext_config
                     * rather than from the property name.
                     */
                    @Parcelize
                    data class VenueNextMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        @SerializedName("venuenext_config")
                        val venueNextConfig: VenueNextConfig,
                    ) : Meta(), Parcelable
                }
            }
        }

        /**
         * Holds an image whose own action makes the whole item act as an ActionItem.
         */
        @Parcelize
        data class ItemImage(
            override val type: Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val value: Image?
        ) : Item(), ActionItem, Parcelable {
            /**
             * Delegates to the image's action, so it yields null when either the image or its
             * action is absent.
             */
            override val action: ItemAction.Action?
                get() = value?.action

            /**
             * action is typed as the sealed Action, so Action's factory picks its subclass just as
             * it does for ItemAction.
             */
            @Parcelize
            data class Image(
                @SerializedName("accessibility_text")
                val accessibilityText: String?,
                val url: String?,
                val action: ItemAction.Action?,
                val mask: Mask?
            ) : Parcelable {
                /**
                 * When mask is absent or holds an unrecognised string, it reads as null, and no
                 * shape is chosen here.
                 */
                enum class Mask {
                    @SerializedName("circle")
                    CIRCLE,
                    @SerializedName("rounded_rectangle")
                    ROUNDED_RECTANGLE
                }
            }
        }

        /**
         * type is spelled GenericContent.Type because the nested Type enum below would otherwise
         * shadow it. This class does not implement ActionItem, so line items carry no action.
         */
        @Parcelize
        data class ItemLineItems(
            override val type: GenericContent.Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: List<LineItem>?
        ) : Item(), Parcelable {
            /**
             * Here type refers to the nested LINE_ITEM/TOTAL enum, not to the layout kind on the
             * item.
             */
            @Parcelize
            data class LineItem(
                val type: Type?,
                val label: String?,
                val value: CurrencyValue?
            ) : Parcelable

            /**
             * Each constant stores its wire string twice, once for Gson in the annotation and once
             * for code in serializedName. For example, TOTAL has "total" in both places. Gson
             * reads only the annotation, so changing one copy without the other splits what is
             * parsed from what the code compares against.
             */
            enum class Type(val serializedName: String) {
                @SerializedName("line_item")
                LINE_ITEM("line_item"),

                @SerializedName("total")
                TOTAL("total");
            }
        }

        /**
         * Adds no members and no adapter. It only groups six Item subclasses so that code can
         * handle them together, while Item's factory still picks each one directly.
         */
        sealed class ItemGeneric : Item() {
            @Parcelize
            data class ItemString(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: String?
            ) : ItemGeneric(), Parcelable

            @Parcelize
            data class ItemDate(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: Date?
            ) : ItemGeneric(), Parcelable

            /**
             * value is a list, so one item can hold several TicketMeta entries under a single
             * label.
             */
            @Parcelize
            data class ItemTicketMeta(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: List<TicketMeta>?
            ) : ItemGeneric(), Parcelable

            /**
             * Uses lines instead of value and has no label, unlike the string and date items.
             */
            @Parcelize
            data class ItemLocation(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val lines: List<String>?
            ) : ItemGeneric(), Parcelable

            /**
             * action and value are declared non-null, while most fields in the sibling classes
             * allow null.
             */
            @Parcelize
            data class ItemCarousel(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val action: ItemAction.Action,
                val value: List<CarouselItem>
            ) : ItemGeneric(), Parcelable {

                sealed class CarouselItem : Parcelable {
                    enum class Type {
                        @SerializedName("featured_card")
                        FEATURED_CARD,
                        UNKNOWN
                    }

                    /**
                     * banner is a whole ItemImage, so a card can carry both its own action and the
                     * banner's action through ActionItem.
                     */
                    @Parcelize
                    data class FeaturedCard(
                        val action: ItemAction.Action?,
                        val banner: ItemImage?,
                        @SerializedName("price_background_color")
                        val priceBackgroundColor: String?,
                        @SerializedName("price_description")
                        val priceDescription: String?,
                        @SerializedName("price_label")
                        val priceLabel: String?,
                        @SerializedName("price_label_color")
                        val priceLabelColor: String?,
                        @SerializedName("primary_title")
                        val primaryTitle: String?,
                        @SerializedName("promotional_title")
                        val promotionalTitle: String?,
                        @SerializedName("promotional_title_color")
                        val promotionalTitleColor: String?,
                        @SerializedName("secondary_title")
                        val secondaryTitle: String?
                    ) : CarouselItem()

                    /**
                     * A Kotlin object, so every Unknown carousel entry is the same single
                     * instance.
                     */
                    @Parcelize
                    object Unknown : CarouselItem()
                }
            }

            /**
             * Keeps only the four base fields. It is the Item factory's fallback when the
             * data_type matches no registered subclass.
             */
            @Parcelize
            data class ItemDefault(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?
            ) : ItemGeneric(), Parcelable
        }

        /**
         * Implemented by ItemAction and ItemImage. Code that only needs the action can test for
         * this interface instead of listing subclasses.
         */
        interface ActionItem {
            val action: ItemAction.Action?
        }

        /**
         * All four are nullable. Readers must choose their own defaults, for example treating a
         * missing important as false.
         */
        abstract val type: Type?
        abstract val dataType: DataType?
        abstract val rawValue: String?
        abstract val important: Boolean?

        enum class DataType(val serializedName: String) {
            // Each of the eight constants has a matching branch in Item.AdapterFactory. As with
            // LineItem types, the annotation and the serializedName field must hold the same
            // string.
            @SerializedName("string")
            STRING("string"),

            @SerializedName("date")
            DATE("date"),

            @SerializedName("action")
            ACTION("action"),

            @SerializedName("location")
            LOCATION("location"),

            @SerializedName("line_items")
            LINE_ITEMS("line_items"),

            @SerializedName("ticket_meta")
            TICKET_META("ticket_meta"),

            @SerializedName("image")
            IMAGE("image"),

            @SerializedName("carousel")
            CAROUSEL("carousel")
        }
    }
}
