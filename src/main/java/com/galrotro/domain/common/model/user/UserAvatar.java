package com.galrotro.domain.common.model.user;

/**
 * What a user avatar shows: the photo, or else the initials of the names.
 */
public interface UserAvatar {
    String getFirstName();

    String getLastName();

    /**
     * Null when there is no photo, as for recipients without a user.
     */
    String getDefaultPhoto();
}
