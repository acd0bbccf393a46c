/*
 * Holds a stored payment card and its billing address. Gson reads it from JSON using the
 * SerializedName keys, and it is passed between Android components as a Parcelable. The zip,
 * last-four-digits and token values live in private ProtectedString fields, and those fields are
 * what Gson and the parcel carry. The public token, postalCode and lastFourDigits properties
 * convert to and from plain strings on each access.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.constraint.ProtectedString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Suppress("AddVarianceModifier")
@Parcelize
data class PaymentMethod(
    @SerializedName("first_name")
    @JvmField var firstName: String? = null,
    @SerializedName("last_name")
    @JvmField var lastName: String? = null,
    @JvmField var state: String? = null,
    @JvmField var city: String? = null,
    @JvmField var address1: String? = null,
    @JvmField var address2: String? = null,
    var sandbox: Boolean = false,
    @SerializedName("zip")
    private var _postalCode: ProtectedString? = null,
    @JvmField var country: String? = null,
    @SerializedName("cvv_recache_needed")
    var cvvRecacheNeeded: Boolean = false,
    @SerializedName("expiration_month")
    @JvmField var expirationMonth: Int? = null,
    @SerializedName("expiration_year")
    @JvmField var expirationYear: Int? = null,
    @SerializedName("card_type")
    @JvmField var cardType: PaymentMethodCardType? = null,
    @SerializedName("last_four_digits")
    private var _lastFourDigits: ProtectedString? = null,
    @SerializedName("token")
    private var _token: ProtectedString? = null,
    @SerializedName("default")
    @JvmField var isDefault: Boolean = false,
    @SerializedName("google_pay")
    var googlePay: GooglePayCheckoutParams? = null,
    @SerializedName("instrument_transaction_doc")
    var instrumentTransactionDoc: String? = null,
    @SerializedName("eligible_for_recoupment")
    @JvmField var eligibleForRecoupment: Boolean = false,
) : Parcelable {
    /**
     * This property has no backing field of its own, so it is left out of the parcel and its value
     * travels through _token.
     */
    @IgnoredOnParcel
    var token: String?
        get() = _token?.value
        set(value) {
            // Null maps to null, so assigning null clears the stored token instead of wrapping it.
            _token = value.let { if (it == null) null else ProtectedString(it) }
        }

    @IgnoredOnParcel
    var postalCode: String?
        get() = _postalCode?.value
        set(value) {
            _postalCode = value.let { if (it == null) null else ProtectedString(it) }
        }

    @IgnoredOnParcel
    var lastFourDigits: String?
        get() = _lastFourDigits?.value
        set(value) {
            _lastFourDigits = value.let { if (it == null) null else ProtectedString(it) }
        }

    fun makeCopy(): PaymentMethod {
        // The data-class copy is shallow, so googlePay and the ProtectedString fields are shared
        // with the original rather than duplicated.
        return this.copy()
    }
}
