/*
 * Abstract base for listing messages, holding only the listing id, which Gson maps to and from the
 * "listing_id" JSON key.
 */
package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

public abstract class MessageListing {

    @SerializedName("listing_id")
    public final String listingId;

    public MessageListing(final String listingId) {
        this.listingId = listingId;
    }

    @Override
    public String toString() {
        return "MessageListing{" +
                "listingId='" + listingId + '\'' +
                '}';
    }

}
