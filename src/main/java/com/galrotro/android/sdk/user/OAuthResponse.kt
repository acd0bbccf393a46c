/*
 * Holds an OAuth redirect result that from() parses from the query parameters of an Intent's data
 * URI.
 */
package com.galrotro.android.sdk.user

import android.content.Intent
import com.galrotro.domain.common.constraint.ProtectedString

public data class OAuthResponse(
    public val code: ProtectedString?,
    public val error: String? = null,
    public val errorDescription: String? = null,
) {

    public fun hasError(): Boolean = error != null

    internal companion object {
        @JvmStatic
        fun from(intent: Intent): OAuthResponse? {
            val code = intent.data?.getQueryParameter("code")
            val error = intent.data?.getQueryParameter("error")
            val errorDescription = intent.data?.getQueryParameter("error_description")

            // A missing data URI or a URI with none of the three parameters yields null, while one
            // with only error_description gives a response whose hasError() is false.
            if (code == null && error == null && errorDescription == null) return null

            return OAuthResponse(
                code = code?.let(::ProtectedString),
                error = error,
                errorDescription = errorDescription
            )
        }
    }
}
