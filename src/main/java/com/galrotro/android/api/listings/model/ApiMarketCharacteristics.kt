/*
 * Describes what a market supports and allows, as flags read from JSON by Gson through the
 * SerializedName keys, and makes that data Parcelable. The only nullable property is
 * isSupportsCardTypes, which defaults to null when left out in Kotlin code. writeToParcel writes
 * the string first and then one int per Boolean. For the nullable flag it writes an extra presence
 * int, and CREATOR reads back in that same sequence. equals and hashCode cover the same fifteen
 * properties, so they stay consistent with each other.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApiMarketCharacteristics(
        @SerializedName("android_pay_public_key")
        val androidPayPublicKey: String,
        @SerializedName("android_enabled")
        val isAndroidEnabled: Boolean,
        @SerializedName("checkout_only")
        val isCheckoutOnly: Boolean,
        @SerializedName("employee_only")
        val isEmployeeOnly: Boolean,
        @SerializedName("ios_enabled")
        val isIosEnabled: Boolean,
        @SerializedName("requires_cvv_recache")
        val isRequiresCvvRecache: Boolean,
        @SerializedName("requires_full_billing_address")
        val isRequiresFullBillingAddress: Boolean,
        @SerializedName("supports_android_pay")
        val isSupportsAndroidPay: Boolean,
        @SerializedName("supports_apple_pay")
        val isSupportsApplePay: Boolean,
        @SerializedName("supports_card_types")
        val isSupportsCardTypes: Boolean? = null,
        @SerializedName("supports_fulfillment")
        val isSupportsFulfillment: Boolean,
        @SerializedName("supports_google_pay")
        val isSupportsGooglePay: Boolean,
        @SerializedName("supports_google_wallet")
        val isSupportsGoogleWallet: Boolean,
        @SerializedName("supports_new_apple_pay")
        val isSupportsNewApplePay: Boolean,
        @SerializedName("web_enabled")
        val isWebEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every property takes part, including the nullable isSupportsCardTypes, where null equals
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiMarketCharacteristics) return false

        if (androidPayPublicKey != other.androidPayPublicKey) return false
        if (isAndroidEnabled != other.isAndroidEnabled) return false
        if (isCheckoutOnly != other.isCheckoutOnly) return false
        if (isEmployeeOnly != other.isEmployeeOnly) return false
        if (isIosEnabled != other.isIosEnabled) return false
        if (isRequiresCvvRecache != other.isRequiresCvvRecache) return false
        if (isRequiresFullBillingAddress != other.isRequiresFullBillingAddress) return false
        if (isSupportsAndroidPay != other.isSupportsAndroidPay) return false
        if (isSupportsApplePay != other.isSupportsApplePay) return false
        if (isSupportsCardTypes != other.isSupportsCardTypes) return false
        if (isSupportsFulfillment != other.isSupportsFulfillment) return false
        if (isSupportsGooglePay != other.isSupportsGooglePay) return false
        if (isSupportsGoogleWallet != other.isSupportsGoogleWallet) return false
        if (isSupportsNewApplePay != other.isSupportsNewApplePay) return false
        if (isWebEnabled != other.isWebEnabled) return false

        return true
    }

    /**
     * Non-null Booleans add 1 or 0 at each step, so the result depends on the public key hash and
     * the order of the flags; for example, with a key hash of h, the first step gives 31*h + 1
     * when isAndroidEnabled is true.
     */
    override fun hashCode(): Int {
        var result = androidPayPublicKey.hashCode()
        result = 31 * result + (if (isAndroidEnabled) 1 else 0)
        result = 31 * result + (if (isCheckoutOnly) 1 else 0)
        result = 31 * result + (if (isEmployeeOnly) 1 else 0)
        result = 31 * result + (if (isIosEnabled) 1 else 0)
        result = 31 * result + (if (isRequiresCvvRecache) 1 else 0)
        result = 31 * result + (if (isRequiresFullBillingAddress) 1 else 0)
        result = 31 * result + (if (isSupportsAndroidPay) 1 else 0)
        result = 31 * result + (if (isSupportsApplePay) 1 else 0)
        // Unlike the other flags, this one goes through Boolean.hashCode, which yields 1231 for
        // true and 1237 for false, and null adds 0; equal objects still hash alike because equals
        // also treats it separately.
        result = 31 * result + (isSupportsCardTypes?.hashCode() ?: 0)
        result = 31 * result + (if (isSupportsFulfillment) 1 else 0)
        result = 31 * result + (if (isSupportsGooglePay) 1 else 0)
        result = 31 * result + (if (isSupportsGoogleWallet) 1 else 0)
        result = 31 * result + (if (isSupportsNewApplePay) 1 else 0)
        result = 31 * result + (if (isWebEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ApiMarketCharacteristics(androidPayPublicKey=$androidPayPublicKey, isAndroidEnabled=$isAndroidEnabled, isCheckoutOnly=$isCheckoutOnly, isEmployeeOnly=$isEmployeeOnly, isIosEnabled=$isIosEnabled, isRequiresCvvRecache=$isRequiresCvvRecache, isRequiresFullBillingAddress=$isRequiresFullBillingAddress, isSupportsAndroidPay=$isSupportsAndroidPay, isSupportsApplePay=$isSupportsApplePay, isSupportsCardTypes=$isSupportsCardTypes, isSupportsFulfillment=$isSupportsFulfillment, isSupportsGooglePay=$isSupportsGooglePay, isSupportsGoogleWallet=$isSupportsGoogleWallet, isSupportsNewApplePay=$isSupportsNewApplePay, isWebEnabled=$isWebEnabled)"
    }

    /**
     * The parcel gets one string followed by 14 or 15 ints: one for each of the 13 non-null flags,
     * plus either one int (null) or two ints (a value) for isSupportsCardTypes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(androidPayPublicKey)
        parcel.writeInt(if (isAndroidEnabled) 1 else 0)
        parcel.writeInt(if (isCheckoutOnly) 1 else 0)
        parcel.writeInt(if (isEmployeeOnly) 1 else 0)
        parcel.writeInt(if (isIosEnabled) 1 else 0)
        parcel.writeInt(if (isRequiresCvvRecache) 1 else 0)
        parcel.writeInt(if (isRequiresFullBillingAddress) 1 else 0)
        parcel.writeInt(if (isSupportsAndroidPay) 1 else 0)
        parcel.writeInt(if (isSupportsApplePay) 1 else 0)
        // Nullable flag: a presence marker, followed by the value when present
        if (isSupportsCardTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isSupportsCardTypes is a val that was just checked against null, so it is smart-cast
            // to Boolean here; null gives [0], true gives [1, 1] and false gives [1, 0].
            parcel.writeInt(if (isSupportsCardTypes) 1 else 0)
        }
        parcel.writeInt(if (isSupportsFulfillment) 1 else 0)
        parcel.writeInt(if (isSupportsGooglePay) 1 else 0)
        parcel.writeInt(if (isSupportsGoogleWallet) 1 else 0)
        parcel.writeInt(if (isSupportsNewApplePay) 1 else 0)
        parcel.writeInt(if (isWebEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiMarketCharacteristics> = object : Parcelable.Creator<ApiMarketCharacteristics> {
            // Any non-zero int reads as true. The nullable flag first reads its presence int and
            // reads the value only when that int is non-zero, which mirrors the layout in
            // writeToParcel; readString()!! throws if the public key was written as null.
            override fun createFromParcel(parcel: Parcel): ApiMarketCharacteristics {
                return ApiMarketCharacteristics(
                        androidPayPublicKey = parcel.readString()!!,
                        isAndroidEnabled = parcel.readInt() != 0,
                        isCheckoutOnly = parcel.readInt() != 0,
                        isEmployeeOnly = parcel.readInt() != 0,
                        isIosEnabled = parcel.readInt() != 0,
                        isRequiresCvvRecache = parcel.readInt() != 0,
                        isRequiresFullBillingAddress = parcel.readInt() != 0,
                        isSupportsAndroidPay = parcel.readInt() != 0,
                        isSupportsApplePay = parcel.readInt() != 0,
                        isSupportsCardTypes = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        isSupportsFulfillment = parcel.readInt() != 0,
                        isSupportsGooglePay = parcel.readInt() != 0,
                        isSupportsGoogleWallet = parcel.readInt() != 0,
                        isSupportsNewApplePay = parcel.readInt() != 0,
                        isWebEnabled = parcel.readInt() != 0
                )
            }

            // Android calls this when it unparcels arrays, and the slots start out null until they
            // are filled.
            override fun newArray(size: Int): Array<ApiMarketCharacteristics?> = arrayOfNulls(size)
        }
    }
}
