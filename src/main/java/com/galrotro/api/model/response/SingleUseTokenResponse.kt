/*
 * Describes the result of a single-use token request: an optional token, a nested status Meta, a
 * status, a message and a list of nested Error entries, each able to pass through a Parcel. Every
 * nullable Int is written as a presence flag and then its value, every list as a flag, a size and
 * the items, and strings are written directly. The outer Parcel constructor reads token, meta,
 * status, message and errors in exactly the order writeToParcel writes them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class SingleUseTokenResponse(
    val token: String? = null,
    val meta: SingleUseTokenResponse.Meta? = null,
    val status: Int? = null,
    val message: String? = null,
    val errors: List<Error>? = null
) : Parcelable {
    /**
     * Nested status holder, where a null status writes 0 and a status of 200 writes 1 then 200.
     */
    data class Meta(val status: Int? = null) : Parcelable {
        /**
         * The condition runs first, so the flag is consumed before the value is read.
         */
        constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val status = this.status
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(parcel)
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single error entry with an optional numeric code and a message, written as the code flag,
     * the code and then the message string.
     */
    data class Error(
        val code: Int? = null,
        val message: String? = null
    ) : Parcelable {
        /**
         * The code flag and value come before the message, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val code = this.code
            if (code == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(code)
            }
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Argument expressions run left to right, which fixes the read order to token, meta, status,
     * message and then errors.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Error>(size).apply {
                repeat(size) { add(Error.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    /**
     * The top-level status is written separately from meta's status, so the two can hold different
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        val meta = this.meta
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // The message is written as a string, and readString gives back null when null was
        // written.
        parcel.writeString(message)
        val errors = this.errors
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each Error writes its own flag and message after the size, so two errors produce 1,
            // 2 and then two Error records.
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleUseTokenResponse> {
        override fun createFromParcel(parcel: Parcel): SingleUseTokenResponse {
            return SingleUseTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<SingleUseTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
