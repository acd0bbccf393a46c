/*
 * Maps the API name of each kind of history entry to an enum constant when Gson reads or writes
 * it, e.g. "user_ingestion" to USER_INGESTION.
 */
package com.galrotro.api.model.transactions

import com.google.gson.annotations.SerializedName

/**
 * What a transaction in the user's history is.
 */
enum class TransactionType {
    @SerializedName("purchase") PURCHASE,
    @SerializedName("transfer") TRANSFER,
    @SerializedName("sale") SALE,
    @SerializedName("listing") LISTING,
    @SerializedName("user_ingestion") USER_INGESTION,
    @SerializedName("third_party_fulfillment") THIRD_PARTY_FULFILLMENT,
}
