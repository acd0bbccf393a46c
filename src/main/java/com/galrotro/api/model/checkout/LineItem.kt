/*
 * Holds one checkout line as Gson maps it from JSON, keeping the role as its raw string and
 * exposing a parsed LineItemRole on demand. Parcelling writes the five constructor values in field
 * order, and the CREATOR reads them back in that same order into the constructor.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class LineItem @JvmOverloads constructor(

        @SerializedName("total_price")
        var totalPrice: BigDecimal? = null,

        @SerializedName("role")
        val _role: String = "",

        var label: String? = null,

        @SerializedName("unit_price")
        var unitPrice: BigDecimal? = null,

        var quantity: Int = 0

) : Parcelable {

    /**
     * Parsed again on every read rather than stored, so it always follows the current _role; a
     * string that matches no known role yields LineItemRole.Default holding that string.
     */
    val role: LineItemRole
        get() {
            return LineItemRole.parse(_role)
        }


    // Parcelable
    override fun describeContents(): Int = 0

    /**
     * BigDecimal values go through writeSerializable, which can also carry null; the read side
     * casts them back to BigDecimal?.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(totalPrice)
        writeString(_role)
        writeString(label)
        writeSerializable(unitPrice)
        writeInt(quantity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItem> = object : Parcelable.Creator<LineItem> {
            override fun createFromParcel(source: Parcel): LineItem {
                return LineItem(source.readSerializable() as BigDecimal?,
                        source.readString(),
                        source.readString(),
                        source.readSerializable() as BigDecimal?,
                        source.readInt())
            }

            override fun newArray(size: Int): Array<LineItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
