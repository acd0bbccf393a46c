/*
 * Models an acknowledgement that is read from JSON through Gson and passed between Android
 * components as a Parcelable. The sealed base class holds only the type tag, and a Gson adapter
 * factory picks the concrete subclass from the "type" value. Each subclass writes its own fields
 * to a Parcel by hand, and its CREATOR must read them back in exactly the order writeToParcel
 * wrote them. Explicit adds an acknowledged flag and a required flag to the fields it shares with
 * Implicit, while Unknown is a single object with no data.
 */
package com.galrotro.domain.common.model.acknowledgements

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes

/**
 * An [Acknowledgement] of a given [Type]: explicit, implicit or unknown. The JSON "type" picks the
 * subclass; an unknown or missing type is read as [Unknown].
 */
@JsonAdapter(Acknowledgement.AdapterFactory::class)
sealed class Acknowledgement(val acknowledgementType: Type) : Parcelable {

    /**
     * Gson's adapter lookups are delegated to the built factory. The lambda returns null for
     * UNKNOWN, so that type gets no class of its own and is left to the default subtype registered
     * after it.
     */
    internal class AdapterFactory : TypeAdapterFactory by (PolymorphicTypeAdapterFactories.create<Acknowledgement, Type>()
        .registerSubtypes { type ->
            when (type) {
                Type.EXPLICIT -> Explicit::class.java
                Type.IMPLICIT -> Implicit::class.java
                Type.UNKNOWN -> null
            }
        }
        .registerDefaultSubtype(Unknown::class.java))

    enum class Type(val serializedName: String?) {
        @SerializedName("explicit")
        EXPLICIT(serializedName = "explicit"),

        @SerializedName("implicit")
        IMPLICIT(serializedName = "implicit"),

        UNKNOWN(serializedName = null)
    }

    /**
     * Besides the shared fields, the JSON "value" field becomes isAcknowledged and "rich_text"
     * becomes richText.
     */
    data class Explicit(
        val type: Type,
        val category: String?,
        val id: String,
        @SerializedName("value")
        val isAcknowledged: Boolean,
        val required: Boolean,
        @SerializedName("rich_text")
        val richText: String,
        val slug: String?,
    ) : Acknowledgement(type) {

        override fun describeContents() = 0

        /**
         * Fields go out in constructor order. The type is written by its enum name so that
         * Type.valueOf can restore it, and the nullable category and slug are written as they are,
         * null included.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            dest.writeString(category)
            dest.writeString(id)
            // Booleans travel as ints, with true written as 1; the reader treats any non-zero int
            // as true.
            dest.writeInt(if (isAcknowledged) 1 else 0)
            dest.writeInt(if (required) 1 else 0)
            dest.writeString(richText)
            dest.writeString(slug)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Explicit> {
                // A type name that matches no constant makes valueOf throw
                // IllegalArgumentException, and a null read for type, id or richText throws at the
                // !! check.
                override fun createFromParcel(parcel: Parcel) = Explicit(
                    type = Type.valueOf(value = parcel.readString()!!),
                    category = parcel.readString(),
                    id = parcel.readString()!!,
                    isAcknowledged = parcel.readInt() != 0,
                    required = parcel.readInt() != 0,
                    richText = parcel.readString()!!,
                    slug = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Explicit>(size)
            }
        }
    }

    data class Implicit(
        val type: Type,
        val category: String?,
        val id: String,
        @SerializedName("rich_text")
        val richText: String,
        val slug: String?,
    ) : Acknowledgement(type) {

        override fun describeContents() = 0

        /**
         * The layout is the same as Explicit's minus the two int flags, so a parcel written by one
         * class cannot be read by the other's CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            dest.writeString(category)
            dest.writeString(id)
            dest.writeString(richText)
            dest.writeString(slug)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Implicit> {
                override fun createFromParcel(parcel: Parcel) = Implicit(
                    type = Type.valueOf(value = parcel.readString()!!),
                    category = parcel.readString(),
                    id = parcel.readString()!!,
                    richText = parcel.readString()!!,
                    slug = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Implicit>(size)
            }
        }
    }

    object Unknown : Acknowledgement(Type.UNKNOWN) {

        // Gson makes an instance of its own for an unknown acknowledgement: every Unknown is this one
        override fun equals(other: Any?) = other is Unknown

        /**
         * The hash is the UNKNOWN constant's hash, so it agrees with the equals above, under which
         * every Unknown is equal.
         */
        override fun hashCode() = Type.UNKNOWN.hashCode()

        override fun describeContents() = 0

        /**
         * Writes one marker int, which createFromParcel reads and discards so that later reads
         * from the same parcel stay aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                return Unknown
            }
        }
    }
}
