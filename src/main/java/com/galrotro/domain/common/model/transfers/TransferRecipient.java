package com.galrotro.domain.common.model.transfers;

import android.os.Parcelable;

import com.galrotro.api.gson.TransferRecipientTypeAdapter;
import com.galrotro.domain.common.model.user.UserAvatar;
import com.google.gson.annotations.JsonAdapter;

/**
 * Whoever tickets are transferred to: a user, an email address, a phone number, or an unknown
 * recipient. {@link #populate} puts the recipient into a transfer request.
 */
@JsonAdapter(TransferRecipientTypeAdapter.class)
public interface TransferRecipient extends Parcelable, UserAvatar {
    /**
     * The email, phone number or id that identifies this recipient, depending on its type.
     */
    String getIdentifier();

    /**
     * Sets this recipient's field on the request; a recipient that can't be sent tickets throws.
     */
    void populate(TransferRequestBuilder request);
}
