/*
 * Holds the ways a transfer recipient can be reached: email addresses, phone numbers and users.
 * Each factory fills one or two of the lists and passes null for the rest. The constructor turns
 * every null into an empty list, so readers never see a null field and cannot modify any list
 * through it.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.domain.common.model.SgUser;
import com.galrotro.java.util.Lists;

import java.util.Collections;
import java.util.List;

/**
 * This is a utility class that encapsulates some potential targets of a transfer.
 *
 * @see Contact
 * @see SgUser
 */
public final class PotentialTransferTarget {
    public final List<String> emails;
    public final List<String> phones;
    public final List<SgUser> users;

    public static PotentialTransferTarget fromUser(final SgUser user) {
        return new PotentialTransferTarget(
                null,
                null,
                Lists.of(user)
        );
    }

    public static PotentialTransferTarget fromContact(final Contact contact) {
        return new PotentialTransferTarget(
                contact.emails,
                contact.phones,
                null
        );
    }

    public static PotentialTransferTarget fromEmail(final String email) {
        return new PotentialTransferTarget(
                Lists.of(email),
                null,
                null
        );
    }

    public static PotentialTransferTarget fromPhone(final String phone) {
        return new PotentialTransferTarget(
                null,
                Lists.of(phone),
                null
        );
    }
    private PotentialTransferTarget(final List<String> emails, final List<String> phones, final List<SgUser> users) {
        // Wraps rather than copies, so later changes to the list passed in still show through this
        // field.
        this.emails = emails != null ? Collections.unmodifiableList(emails) : Collections.emptyList();
        this.phones = phones != null ? Collections.unmodifiableList(phones) : Collections.emptyList();
        this.users = users != null ? Collections.unmodifiableList(users) : Collections.emptyList();
    }
}
