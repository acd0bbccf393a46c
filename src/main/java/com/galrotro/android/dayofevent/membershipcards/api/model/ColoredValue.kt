/*
 * Holds a string together with a ColorRgb, read from JSON with the color under "value_color", and
 * makes the pair Parcelable. The string is written first, then the color as a nested Parcelable.
 */
package com.galrotro.android.dayofevent.membershipcards.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.ui.ColorRgb

data class ColoredValue(
    val value: String,
    @SerializedName("value_color") val valueColor: ColorRgb
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeParcelable(valueColor, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColoredValue> = object : Parcelable.Creator<ColoredValue> {
            // Reads back in the order writeToParcel wrote, string then color, and treats both as
            // non-null.
            override fun createFromParcel(parcel: Parcel): ColoredValue {
                return ColoredValue(
                    parcel.readString()!!,
                    parcel.readParcelable(ColoredValue::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ColoredValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
