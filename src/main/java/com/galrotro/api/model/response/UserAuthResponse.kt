package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * Answer to a password change: the user and the new token that replaces the old one.
 */
data class UserAuthResponse(
    val meta: Meta?,
    val user: AuthUser?,
    @SerializedName("access_token")
    val accessToken: AccessToken?,
)
