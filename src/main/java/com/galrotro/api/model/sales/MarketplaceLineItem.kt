/*
 * Holds one priced line of a marketplace listing: a raw role string, an optional per-ticket price
 * and a label. It parcels them in a fixed order, and the typed role is derived from the raw string
 * rather than stored.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.LineItemRole
import java.math.BigDecimal

data class MarketplaceLineItem(
    @SerializedName("role")
    val _role: String = "",

    /** The per-ticket price associated with this line item. */
    @SerializedName("unit_price")
    val unitPrice: BigDecimal?,

    val label: String?
) : Parcelable {

    /**
     * Recomputed on every access by parsing _role, so the field that Gson fills and that gets
     * parcelled stays a plain string.
     */
    val role: LineItemRole
        get() = LineItemRole.parse(_role)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_role)
        // The BigDecimal goes through Java serialization, so a null price is written and read back
        // as null.
        dest.writeSerializable(unitPrice)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketplaceLineItem> {
            override fun createFromParcel(parcel: Parcel): MarketplaceLineItem {
                // Reads the role, the price and the label in the same order writeToParcel wrote
                // them; a null role string fails the !! check.
                return MarketplaceLineItem(
                    _role = parcel.readString()!!,
                    unitPrice = parcel.readSerializable() as BigDecimal?,
                    label = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketplaceLineItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
