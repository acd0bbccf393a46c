/*
 * Models the role of a checkout line as a closed set: eight singleton roles, each tied to one wire
 * string, plus Default, which keeps any other string as given. parse turns a wire string into a
 * role and toRaw turns it back, so parse(role.toRaw()) gives back an equal role for anything parse
 * produced. Every case is Parcelable with its own CREATOR; the singletons write only a marker int
 * and return the same instance on read, while Default writes its string.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Returns the wire string; for Default this is apiValue, because that is what it passes to the
 * superclass constructor.
 */
fun LineItemRole.toRaw(): String = serializedName

sealed class LineItemRole(val serializedName: String) : Parcelable {

    /**
     * The singleton cases below share one pattern: writeToParcel writes the int 1, and
     * createFromParcel reads and discards one int so the parcel position stays aligned, then
     * returns the object itself, so identity checks and when branches still hold after
     * unparcelling.
     */
    object Item : LineItemRole("item") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                parcel.readInt()
                return Item
            }
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

    object AddOn : LineItemRole("add_on") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<AddOn> = object : Parcelable.Creator<AddOn> {
            override fun createFromParcel(parcel: Parcel): AddOn {
                parcel.readInt()
                return AddOn
            }
            override fun newArray(size: Int): Array<AddOn?> = arrayOfNulls(size)
        }
    }

    object Fees : LineItemRole("fees") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<Fees> = object : Parcelable.Creator<Fees> {
            override fun createFromParcel(parcel: Parcel): Fees {
                parcel.readInt()
                return Fees
            }
            override fun newArray(size: Int): Array<Fees?> = arrayOfNulls(size)
        }
    }

    object OrderFee : LineItemRole("order_fee") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<OrderFee> = object : Parcelable.Creator<OrderFee> {
            override fun createFromParcel(parcel: Parcel): OrderFee {
                parcel.readInt()
                return OrderFee
            }
            override fun newArray(size: Int): Array<OrderFee?> = arrayOfNulls(size)
        }
    }

    object Tax : LineItemRole("tax") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<Tax> = object : Parcelable.Creator<Tax> {
            override fun createFromParcel(parcel: Parcel): Tax {
                parcel.readInt()
                return Tax
            }
            override fun newArray(size: Int): Array<Tax?> = arrayOfNulls(size)
        }
    }

    object DeliveryFee : LineItemRole("delivery_fee") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<DeliveryFee> = object : Parcelable.Creator<DeliveryFee> {
            override fun createFromParcel(parcel: Parcel): DeliveryFee {
                parcel.readInt()
                return DeliveryFee
            }
            override fun newArray(size: Int): Array<DeliveryFee?> = arrayOfNulls(size)
        }
    }

    object Discount : LineItemRole("discount") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                parcel.readInt()
                return Discount
            }
            override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
        }
    }

    object Total : LineItemRole("total") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField val CREATOR: Parcelable.Creator<Total> = object : Parcelable.Creator<Total> {
            override fun createFromParcel(parcel: Parcel): Total {
                parcel.readInt()
                return Total
            }
            override fun newArray(size: Int): Array<Total?> = arrayOfNulls(size)
        }
    }

    /**
     * Catches every role string that parse does not recognise, so unrecognised values do not fail
     * parsing; because it is a data class, two Defaults with the same apiValue are equal.
     */
    data class Default(val apiValue: String) : LineItemRole(apiValue) {
        override fun describeContents(): Int = 0
        /**
         * Writes the raw string instead of a marker, since that string is the only state to
         * restore.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(apiValue)
        companion object {
            // Kept in a companion because Default is a class rather than an object, and Android
            // needs CREATOR as a static field.
            @JvmField val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel): Default = Default(parcel.readString())
                override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Matches exactly and case-sensitively against each singleton's serializedName; for
         * example raw "tax" returns Tax, while "Tax" or "vat" falls to else and becomes Default
         * with that same string.
         */
        fun parse(raw: String): LineItemRole = when (raw) {
            Item.serializedName -> Item
            AddOn.serializedName -> AddOn
            Fees.serializedName -> Fees
            OrderFee.serializedName -> OrderFee
            Tax.serializedName -> Tax
            DeliveryFee.serializedName -> DeliveryFee
            Discount.serializedName -> Discount
            Total.serializedName -> Total
            else -> Default(raw)
        }
    }
}
