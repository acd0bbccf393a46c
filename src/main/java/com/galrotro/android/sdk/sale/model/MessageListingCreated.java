/*
 * Created variant of a listing message; it carries only the inherited listing id and prefixes its
 * string form with its own name.
 */
package com.galrotro.android.sdk.sale.model;

public class MessageListingCreated extends MessageListing {

    public MessageListingCreated(final String listingId) {
        super(listingId);
    }

    @Override
    public String toString() {
        return "MessageListingCreated{}" +
                super.toString();
    }

}
