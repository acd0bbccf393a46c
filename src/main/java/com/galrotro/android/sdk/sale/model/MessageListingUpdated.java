/*
 * Updated variant of a listing message; it carries only the inherited listing id and prefixes its
 * string form with its own name.
 */
package com.galrotro.android.sdk.sale.model;

public class MessageListingUpdated extends MessageListing {

    public MessageListingUpdated(final String listingId) {
        super(listingId);
    }

    @Override
    public String toString() {
        return "MessageListingUpdated{}" +
                super.toString();
    }

}
