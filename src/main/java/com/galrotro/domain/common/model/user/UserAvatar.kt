package com.galrotro.domain.common.model.user

/**
 * What a user avatar shows: the photo, or else the initials of the names.
 */
interface UserAvatar {
    val firstName: String?
    val lastName: String?
    val defaultPhoto: String?
}
