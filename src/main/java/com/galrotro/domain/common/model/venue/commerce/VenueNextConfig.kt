/*
 * Holds configuration values that Gson fills from JSON: button and UI appearance strings, an
 * optional directive, a token, session and event ids, and two slugs. On the JSON side,
 * @SerializedName maps snake_case keys to the Kotlin properties and lowercase strings to enum
 * constants. The same values can also travel through an Android Parcel. The top-level
 * writeToParcel writes each part in a fixed order, inline for the two appearance types and through
 * writeParcelable for the directive, and CREATOR.createFromParcel reads them back in that same
 * order. Every nested type follows this writer/reader pairing, so a change to one writer needs the
 * matching change to its reader.
 */
package com.galrotro.domain.common.model.venue.commerce

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * Only buttonAppearance and directive may be null. The parcel format gives buttonAppearance its
 * own presence flag, while a null directive is carried by writeParcelable and readParcelable
 * themselves.
 */
data class VenueNextConfig(
    @SerializedName("button_appearance")
    val buttonAppearance: ButtonAppearance?,

    val directive: Directive?,

    @SerializedName("jwt")
    val jwt: ProtectedString,

    @SerializedName("session_id")
    val sessionId: String,

    @SerializedName("event_id")
    val eventId: String,

    @SerializedName("domain_slug")
    val domainSlug: String,

    @SerializedName("ordernext_slug")
    val ordernextSlug: String,

    @SerializedName("ui_appearance")
    val uiAppearance: UiAppearance
) : Parcelable {

    data class UiAppearance(
        val accent: String,
        val primary: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes accent before primary, and createFromParcel reads them in the same order, so
         * swapping either line would swap the two values after a round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accent)
            parcel.writeString(primary)
        }

        /**
         * The outer CREATOR calls this directly on the shared parcel rather than going through
         * readParcelable, because the outer writer calls writeToParcel inline and no class name
         * precedes these two strings.
         */
        companion object CREATOR : Parcelable.Creator<UiAppearance> {
            override fun createFromParcel(parcel: Parcel) =
                UiAppearance(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UiAppearance>(size)
        }
    }

    /**
     * The colour fields use snake_case JSON keys, while title is matched by its property name.
     */
    data class ButtonAppearance(
        val title: String,

        @SerializedName("background_color")
        val backgroundColor: String,

        @SerializedName("text_color")
        val textColor: String
    ): Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(backgroundColor)
            parcel.writeString(textColor)
        }

        companion object CREATOR : Parcelable.Creator<ButtonAppearance> {
            /**
             * Builds the object positionally from three reads, in the order writeToParcel wrote
             * title, background colour and text colour.
             */
            override fun createFromParcel(parcel: Parcel) =
                ButtonAppearance(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ButtonAppearance>(size)
        }
    }

    /**
     * Each subclass fixes its own Type through this constructor, so type identifies the subclass
     * without an is check. Because the class is sealed, the subclasses declared below are its only
     * direct subtypes.
     */
    sealed class Directive(val type: Type) : Parcelable {
        enum class Type {
            @SerializedName("concessions")
            CONCESSIONS,

            @SerializedName("food")
            FOOD,

            @SerializedName("wallet")
            WALLET,

            @SerializedName("experiences")
            EXPERIENCES,

            @SerializedName("menu")
            MENU,

            @SerializedName("order_status")
            ORDER_STATUS,

            @SerializedName("transfer_status")
            TRANSFER_STATUS,

            @SerializedName("my_orders")
            MY_ORDERS,

            UNKNOWN
        }

        /**
         * Wallet carries no data but still writes a single int 1. Its CREATOR consumes that int
         * before returning the same instance, which keeps reader and writer in step.
         */
        object Wallet : Directive(Type.WALLET) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Wallet> = object : Parcelable.Creator<Wallet> {
                override fun createFromParcel(parcel: Parcel): Wallet {
                    // The value is discarded; reading it only moves the parcel past the int
                    // written in writeToParcel.
                    parcel.readInt()
                    return Wallet
                }

                override fun newArray(size: Int) = arrayOfNulls<Wallet>(size)
            }
        }

        /**
         * Parcelled like Wallet: one int written, one int read, and the singleton returned.
         */
        object MyOrders : Directive(Type.MY_ORDERS) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<MyOrders> = object : Parcelable.Creator<MyOrders> {
                override fun createFromParcel(parcel: Parcel): MyOrders {
                    parcel.readInt()
                    return MyOrders
                }

                override fun newArray(size: Int) = arrayOfNulls<MyOrders>(size)
            }
        }

        /**
         * Same single-int pattern as Wallet, identified by Type.CONCESSIONS.
         */
        object Concessions : Directive(Type.CONCESSIONS) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Concessions> = object : Parcelable.Creator<Concessions> {
                override fun createFromParcel(parcel: Parcel): Concessions {
                    parcel.readInt()
                    return Concessions
                }

                override fun newArray(size: Int) = arrayOfNulls<Concessions>(size)
            }
        }

        /**
         * Same single-int pattern as Wallet, identified by Type.FOOD.
         */
        object Food : Directive(Type.FOOD) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Food> = object : Parcelable.Creator<Food> {
                override fun createFromParcel(parcel: Parcel): Food {
                    parcel.readInt()
                    return Food
                }

                override fun newArray(size: Int) = arrayOfNulls<Food>(size)
            }
        }

        /**
         * The JSON key variant_id fills itemId. All three ids are nullable, and
         * Parcel.writeString/readString carry null through, so no presence flag is needed.
         */
        data class Experiences(
            @SerializedName("variant_id")
            val itemId: String?,

            @SerializedName("menu_id")
            val menuId: String?,

            @SerializedName("event_id")
            val eventId: String?
        ) : Directive(Type.EXPERIENCES) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(itemId)
                parcel.writeString(menuId)
                parcel.writeString(eventId)
            }

            companion object CREATOR : Parcelable.Creator<Experiences> {
                /**
                 * Reads itemId, menuId and eventId in the order writeToParcel wrote them.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    Experiences(parcel.readString(), parcel.readString(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Experiences>(size)
            }
        }

        data class Menu(
            @SerializedName("id")
            val menuId: String?,

            @SerializedName("product_type")
            val productType: ProductType?
        ) : Directive(Type.MENU) {
            /**
             * This enum has a single constant, to which the JSON value experience maps.
             */
            enum class ProductType {
                @SerializedName("experience")
                EXPERIENCE
            }

            override fun describeContents(): Int = 0
            /**
             * The nullable enum is written behind a flag. For example, menuId m1 with EXPERIENCE
             * writes m1, 1, EXPERIENCE, while m1 with a null productType writes m1, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(menuId)
                productType?.let {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                } ?: kotlin.run {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<Menu> {
                override fun createFromParcel(parcel: Parcel) =
                    Menu(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // valueOf expects the Kotlin constant name written by it.name, not the
                            // JSON value. EXPERIENCE round-trips, but the string experience would
                            // make valueOf throw IllegalArgumentException.
                            ProductType.valueOf(parcel.readString())
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<Menu>(size)
            }
        }

        /**
         * Uses the same parcel layout as Menu, with orderId in place of menuId and a ProductType
         * that also has FOOD.
         */
        data class OrderStatus(
            @SerializedName("id")
            val orderId: String?,

            @SerializedName("product_type")
            val productType: ProductType?
        ) : Directive(Type.ORDER_STATUS) {
            enum class ProductType {
                @SerializedName("experience")
                EXPERIENCE,

                /**
                 * Gson accepts either food or Food for FOOD. alternate affects JSON only, since
                 * the parcel stores the constant name FOOD.
                 */
                @SerializedName("food", alternate = ["Food"])
                FOOD
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes orderId, then the flag, then the optional name, matching the three reads
                // in createFromParcel below.
                parcel.writeString(orderId)
                productType?.let {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                } ?: kotlin.run {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<OrderStatus> {
                override fun createFromParcel(parcel: Parcel) =
                    OrderStatus(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            ProductType.valueOf(parcel.readString())
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)
            }
        }

        /**
         * Carries only the nullable itemId, taken from JSON key id and written and read as one
         * string.
         */
        data class TransferStatus(
            @SerializedName("id")
            val itemId: String?
        ) : Directive(Type.TRANSFER_STATUS) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(itemId)
            }

            companion object CREATOR : Parcelable.Creator<TransferStatus> {
                override fun createFromParcel(parcel: Parcel) =
                    TransferStatus(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<TransferStatus>(size)
            }
        }

        /**
         * Fallback directive whose type is UNKNOWN, parcelled like the other singletons with a
         * single int.
         */
        object Unknown : Directive(Type.UNKNOWN) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown {
                    parcel.readInt()
                    return Unknown
                }

                override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
            }
        }
    }

    /**
     * Returning 0 declares that this parcel content holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 followed by the appearance's three strings when it is present, or 0 alone.
        // createFromParcel tests this int to decide whether to read a ButtonAppearance.
        buttonAppearance?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // writeParcelable records the directive's class name before its content, or a null marker,
        // so readParcelable can pick that subclass's CREATOR and get back the singleton instances.
        parcel.writeParcelable(directive, flags)
        // ProtectedString's own writeToParcel handles the token, and
        // ProtectedString.createFromParcel sits at this same position in the read sequence.
        jwt.writeToParcel(parcel, flags)
        // sessionId, eventId, domainSlug and ordernextSlug must stay in this order, because the
        // reader passes four readString results positionally to the constructor.
        parcel.writeString(sessionId)
        parcel.writeString(eventId)
        parcel.writeString(domainSlug)
        parcel.writeString(ordernextSlug)
        // Written last and inline, so the reader's final call is UiAppearance.createFromParcel.
        uiAppearance.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<VenueNextConfig> {
        /**
         * Reads in exactly the write order above, using VenueNextConfig's class loader to resolve
         * the directive subclass by name. Example: with no button appearance and directive Wallet,
         * it reads 0, then Wallet's class name and its int 1, then the token, four strings, and
         * the two UiAppearance strings.
         */
        override fun createFromParcel(parcel: Parcel) =
            VenueNextConfig(
                if (parcel.readInt() == 0) null else ButtonAppearance.createFromParcel(parcel),
                parcel.readParcelable(VenueNextConfig::class.java.classLoader),
                ProtectedString.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                UiAppearance.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<VenueNextConfig>(size)
    }
}
