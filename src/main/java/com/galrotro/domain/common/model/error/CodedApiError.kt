/*
 * Represents an error known only by its numeric code. Parameter and category are always null, and
 * the code is the only value parcelled. JvmField exposes code to Java as a plain field.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcel
import android.os.Parcelable

data class CodedApiError(@JvmField var code: Int = 0) : Parcelable, ApiErrorClass {

    override fun getErrorCode(): ErrorCode = ErrorCode.fromCode(code)
    override fun getParameter() = null
    override fun getCategory() = null

    companion object CREATOR : Parcelable.Creator<CodedApiError> {

        override fun createFromParcel(parcel: Parcel): CodedApiError = CodedApiError(parcel.readInt())

        override fun newArray(size: Int): Array<CodedApiError?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
    }

}
