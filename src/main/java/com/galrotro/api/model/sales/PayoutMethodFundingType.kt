/*
 * Funding kinds keyed by their JSON type value; the adapter factory in PayoutMethodFunding maps
 * each one to its own class.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * How a seller is paid out.
 */
enum class PayoutMethodFundingType {
    @SerializedName("bank") BANK,
    @SerializedName("email") EMAIL,
    @SerializedName("phone") PHONE,
    @SerializedName("venmo") VENMO,
    @SerializedName("sro_account_credit") SRO_ACCOUNT_CREDIT,
}
