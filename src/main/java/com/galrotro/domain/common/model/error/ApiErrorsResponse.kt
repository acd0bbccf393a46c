/*
 * Wraps a list of parcelable errors. The list is parcelled as a flag (0 for null, 1 otherwise),
 * then the size, then each element via writeParcelable. createFromParcel reads the same sequence
 * back.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcel
import android.os.Parcelable

open class ApiErrorsResponse<T : Parcelable>(
    override var errors: List<T>? = null
) : Parcelable, ApiErrorProvider<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a subclass instance never equals a base instance that holds
        // the same list.
        if (javaClass != other?.javaClass) return false

        other as ApiErrorsResponse<*>

        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int = errors?.hashCode() ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (errors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // This size is read once, as the loop bound in createFromParcel.
            out.writeInt(errors?.size ?: 0)
            errors?.forEach { error ->
                out.writeParcelable(error, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ApiErrorsResponse<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ApiErrorsResponse<*> =
            ApiErrorsResponse<Parcelable>(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<Parcelable?>().apply {
                        for (i in 0 until parcel.readInt()) {
                            // Element classes are resolved with this class's loader, and each
                            // element keeps the concrete type written by writeParcelable.
                            add(parcel.readParcelable<Parcelable>(ApiErrorsResponse::class.java.classLoader))
                        }
                    } as List<Parcelable>
                }
            )

        override fun newArray(size: Int): Array<ApiErrorsResponse<*>?> =
            arrayOfNulls(size)
    }
}
