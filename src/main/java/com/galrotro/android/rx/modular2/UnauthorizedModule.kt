package com.galrotro.android.rx.modular2

import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

import retrofit2.HttpException

/**
 * onUnauthorized is invoked if an HttpException is found in the cause chain
 * and the embedded errors contain an invalid access token error
 */
class UnauthorizedModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
    errorBodyDelegate: () -> ErrorBody?,
    private var onUnauthorized: (HttpException) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        // Null entries are dropped before checking for an invalid access token.
        val apis = errorBodyDelegate()?.errors?.filterNotNull()

        var cause: Throwable? = e
        while (cause != null) {
            if (cause is HttpException) {
                // Only the first HttpException in the chain is considered; a token error without
                // any HttpException returns false.
                if (ApiUtils.containsInvalidAccessToken(apis)) {
                    return onUnauthorized(cause)
                } else {
                    return false
                }
            }

            cause = cause.cause
        }

        return false
    }
}
