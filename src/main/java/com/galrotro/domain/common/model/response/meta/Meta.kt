/*
 * Parcels the nullable status number of a response's meta block and rebuilds it through CREATOR.
 */
package com.galrotro.domain.common.model.response.meta

import android.os.Parcel
import android.os.Parcelable

/**
 * The `meta` block of an API response; subclasses add their own fields.
 */
open class Meta(
    @JvmField
    var status: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the value's type along with it, so a null status survives the round
        // trip, and readValue returns it as Int? again.
        dest.writeValue(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(source: Parcel) = Meta(source.readValue(Meta::class.java.classLoader) as Int?)

            override fun newArray(size: Int) = arrayOfNulls<Meta>(size)
        }
    }
}
