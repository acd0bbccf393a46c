package com.galrotro.api.model.error.auth

/**
 * Who a user is, as far as an avatar needs to know: names and the profile image.
 */
data class UserInfo(
    @JvmField val username: String?,
    @JvmField val email: String?,
    @JvmField val fullName: String?,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val id: Long,
    @JvmField val images: UserInfoImage,
) {
    /**
     * images itself is never null, though its defaultImage may be.
     */
    data class UserInfoImage(
        @JvmField val defaultImage: String?,
    )
}
