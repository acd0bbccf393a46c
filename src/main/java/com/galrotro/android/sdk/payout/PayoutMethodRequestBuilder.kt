/*
 * Holds a payout method's entries in mutable, parcelable fields, so a half-filled form can be
 * written to a Parcel and restored; each fluent setter returns the builder for chaining. build()
 * checks the entries in a fixed order and throws InvalidPayoutEntryException at the first that
 * fails, naming its field, so only one error is reported at a time. The two bank numbers are
 * ProtectedString and have no fluent setter; they are set through the constructor or their
 * properties.
 */
package com.galrotro.android.sdk.payout

import android.os.Parcelable
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Collects the entries of a payout method as the user fills them in; [build] checks them and gives
 * the request to send.
 */
@Parcelize
class PayoutMethodRequestBuilder(
    var phone: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: Date? = null,
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var bankRoutingNumber: ProtectedString? = null,
    var bankAccountNumber: ProtectedString? = null,
    var payoutMethodFundingType: PayoutMethodFundingType? = null,
) : Parcelable {

    /**
     * Each setter stores the value as given, blank or null included; only build() decides what is
     * missing.
     */
    fun phone(phone: String?) = apply { this.phone = phone }
    fun email(email: String?) = apply { this.email = email }
    fun firstName(firstName: String?) = apply { this.firstName = firstName }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
    fun dateOfBirth(dateOfBirth: Date?) = apply { this.dateOfBirth = dateOfBirth }
    fun address1(address1: String?) = apply { this.address1 = address1 }
    fun address2(address2: String?) = apply { this.address2 = address2 }
    fun city(city: String?) = apply { this.city = city }
    fun state(state: String?) = apply { this.state = state }
    fun postalCode(postalCode: String?) = apply { this.postalCode = postalCode }
    fun country(country: String?) = apply { this.country = country }
    /**
     * The funding type chooses which extra checks build() runs.
     */
    fun payoutMethodFundingType(payoutMethodFundingType: PayoutMethodFundingType?) =
        apply { this.payoutMethodFundingType = payoutMethodFundingType }

    /**
     * A bank payout needs both bank numbers, a phone payout a phone number; every payout needs the
     * owner's name, email, date of birth and address.
     */
    @Throws(InvalidPayoutEntryException::class)
    fun build(): PayoutMethodRequest {
        // A missing funding type fails before any field check, on GENERAL with NO_BANK_OR_VENMO.
        val fundingType = payoutMethodFundingType
            ?: throw InvalidPayoutEntryException(PayoutEntryField.GENERAL, PayoutEntryErrorType.NO_BANK_OR_VENMO)
        // For BANK the routing number is checked before the account number, so if both are blank
        // the error names BANK_ROUTING.
        if (fundingType == PayoutMethodFundingType.BANK) {
            required(bankRoutingNumber?.value, PayoutEntryField.BANK_ROUTING)
            required(bankAccountNumber?.value, PayoutEntryField.BANK_ACCOUNT)
        }
        // Only PHONE requires a phone; other types still send whatever phone was set, including
        // null.
        if (fundingType == PayoutMethodFundingType.PHONE) {
            // The returned value is discarded; the call serves only as the check.
            required(phone, PayoutEntryField.VENMO_PHONE)
        }
        // Named arguments run in written order, so email is checked first, then first and last
        // name, date of birth, address1, state, postal code and city; e.g. a builder holding only
        // the EMAIL type fails on VENMO_EMAIL. A blank address2 becomes null, and country is sent
        // unchecked.
        return PayoutMethodRequest(
            phone = phone,
            email = required(email, if (fundingType == PayoutMethodFundingType.EMAIL) PayoutEntryField.VENMO_EMAIL else PayoutEntryField.EMAIL),
            firstName = required(firstName, PayoutEntryField.FIRST_NAME),
            lastName = required(lastName, PayoutEntryField.LAST_NAME),
            dateOfBirth = dateOfBirth ?: throw InvalidPayoutEntryException(PayoutEntryField.DATE_OF_BIRTH),
            address1 = required(address1, PayoutEntryField.ADDRESS1),
            address2 = address2?.takeIf { it.isNotBlank() },
            state = required(state, PayoutEntryField.STATE),
            postalCode = required(postalCode, PayoutEntryField.POSTAL_CODE),
            city = required(city, PayoutEntryField.CITY),
            country = country,
            routingNumber = bankRoutingNumber,
            accountNumber = bankAccountNumber,
            payoutMethodFundingType = fundingType,
        )
    }

    /**
     * Returns the value smart-cast to non-null; null, empty or whitespace-only text, such as "  ",
     * throws for the given field.
     */
    private fun required(value: String?, field: PayoutEntryField): String {
        if (value.isNullOrBlank()) throw InvalidPayoutEntryException(field)
        return value
    }
}
