/*
 * Holds checkout options that differ by market: a pay public key, a cart id, cart coupons and a
 * Google Pay support flag, all with empty defaults. The parcel layout is two strings, the coupon
 * count, each coupon, then the flag as an int, read back in that order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults, two nulls, an empty coupon list and false, apply when a Kotlin caller leaves a
 * field out.
 */
public data class PurchaseSummaryMarketSpecificFields(

        @SerializedName("android_pay_public_key")
        public var androidPayPublicKey: String? = null,

        @SerializedName("cart_id")
        public var cartId: String? = null,

        @SerializedName("cart_coupons")
        public var cartCoupons: List<CartCoupon> = listOf(),

        @SerializedName("supports_google_pay")
        public var supportsGooglePay: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(androidPayPublicKey)
        dest.writeString(cartId)
        // The coupon list cannot be null, so only its size precedes the coupons, with no presence
        // int.
        dest.writeInt(cartCoupons.size)
        for (coupon in cartCoupons) {
            coupon.writeToParcel(dest, flags)
        }
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (supportsGooglePay) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseSummaryMarketSpecificFields> {
            override fun createFromParcel(source: Parcel): PurchaseSummaryMarketSpecificFields {
                return PurchaseSummaryMarketSpecificFields(
                        source.readString(),
                        source.readString(),
                        (0 until source.readInt()).map {
                            // Arguments are evaluated left to right, so the count is read first
                            // and then one coupon per index. With a count of 2, two coupons are
                            // read before the flag int.
                            CartCoupon.CREATOR.createFromParcel(source)
                        },
                        source.readInt() != 0
                )
            }

            // Required by Parcelable.Creator, giving a null-filled array of the requested size.
            override fun newArray(size: Int): Array<PurchaseSummaryMarketSpecificFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
