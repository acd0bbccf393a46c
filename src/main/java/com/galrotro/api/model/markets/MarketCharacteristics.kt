/*
 * Holds a market's payment and checkout capability flags and an optional public key, filled by
 * Gson from the JSON keys in the SerializedName annotations and parcelled for passing between
 * Android components. Some property names differ from their keys, such as inAppDelivery from
 * supports_fulfillment and supportsApplePay from supports_new_apple_pay. writeToParcel and
 * CREATOR.createFromParcel encode the fields by position only, so both must list them in the same
 * order.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketCharacteristics(
    @SerializedName("checkout_only") var checkoutOnly: Boolean,
    @SerializedName("supports_fulfillment") var inAppDelivery: Boolean,
    @SerializedName("supports_new_apple_pay") var supportsApplePay: Boolean,
    @SerializedName("employee_only") var employeeOnly: Boolean,
    @SerializedName("requires_cvv_recache") var requiresCvvRecache: Boolean,
    @SerializedName("requires_full_billing_address") var requiresFullBillingAddress: Boolean,
    @SerializedName("supports_android_pay") var supportsAndroidPay: Boolean,
    @SerializedName("supports_google_pay") var supportsGooglePay: Boolean,
    @SerializedName("android_pay_public_key") var androidPayPublicKey: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Boolean is written as an int, 1 for true and 0 for false, one int per flag in
        // declaration order.
        dest.writeInt(if (checkoutOnly) 1 else 0)
        dest.writeInt(if (inAppDelivery) 1 else 0)
        dest.writeInt(if (supportsApplePay) 1 else 0)
        dest.writeInt(if (employeeOnly) 1 else 0)
        dest.writeInt(if (requiresCvvRecache) 1 else 0)
        dest.writeInt(if (requiresFullBillingAddress) 1 else 0)
        dest.writeInt(if (supportsAndroidPay) 1 else 0)
        dest.writeInt(if (supportsGooglePay) 1 else 0)
        // Written last as a nullable string; createFromParcel reads it after all eight flag ints.
        dest.writeString(androidPayPublicKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCharacteristics> = object : Parcelable.Creator<MarketCharacteristics> {
            override fun createFromParcel(source: Parcel): MarketCharacteristics {
                // Each flag is rebuilt with != 0, so any nonzero int reads as true; the eight
                // reads must stay in the same order as the writes.
                return MarketCharacteristics(
                        checkoutOnly = source.readInt() != 0,
                        inAppDelivery = source.readInt() != 0,
                        supportsApplePay = source.readInt() != 0,
                        employeeOnly = source.readInt() != 0,
                        requiresCvvRecache = source.readInt() != 0,
                        requiresFullBillingAddress = source.readInt() != 0,
                        supportsAndroidPay = source.readInt() != 0,
                        supportsGooglePay = source.readInt() != 0,
                        androidPayPublicKey = source.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketCharacteristics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
