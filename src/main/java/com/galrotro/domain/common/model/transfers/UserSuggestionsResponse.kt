package com.galrotro.domain.common.model.transfers

import com.galrotro.domain.common.model.SgUser

/**
 * Users that match a recipient search: the user's friends first, then everyone else.
 */
data class UserSuggestionsResponse(
    @JvmField
    val suggestions: Suggestions?,
) {
    /**
     * Either list is null when the API leaves it out.
     */
    data class Suggestions(
        @JvmField
        val friends: List<SgUser>?,
        @JvmField
        val strangers: List<SgUser>?,
    )
}
