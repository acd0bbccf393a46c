/*
 * Models listing warnings as a sealed set of three cases, each carrying only a message and
 * parcelled as that string alone. fromApiCode turns a numeric code into a case and the apiCode
 * extension turns a case back into a code, so codes 0 and 1 round-trip while any other code
 * becomes Unknown and comes back as -1.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

sealed class ListingWarning(open val message: String) : Parcelable {

    data class RowRange(override val message: String) : ListingWarning(message) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(message)
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RowRange> {
                // The !! throws if the parcel holds a null string, so a message must always be
                // written non-null.
                override fun createFromParcel(source: Parcel) = RowRange(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<RowRange?>(size)
            }
        }
    }

    data class AmbiguousSection(override val message: String) : ListingWarning(message) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(message)
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AmbiguousSection> {
                override fun createFromParcel(source: Parcel) = AmbiguousSection(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<AmbiguousSection?>(size)
            }
        }
    }

    data class Unknown(override val message: String) : ListingWarning(message) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(message)
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(source: Parcel) = Unknown(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Unknown?>(size)
            }
        }
    }

    companion object {
        /**
         * Example: code 1 gives RowRange, while 7 gives Unknown and the original 7 is not kept.
         */
        fun fromApiCode(code: Long, message: String) = when (code) {
            0L -> AmbiguousSection(message)
            1L -> RowRange(message)
            else -> Unknown(message)
        }

        /**
         * Declared inside the companion, so it must be in scope to call warning.apiCode; the when
         * covers every sealed case without an else.
         */
        val ListingWarning.apiCode: Long
            get() = when (this) {
                is RowRange -> 1L
                is AmbiguousSection -> 0L
                is Unknown -> -1L
            }
    }
}
