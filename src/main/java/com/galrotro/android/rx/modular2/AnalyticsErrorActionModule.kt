/*
 * Reports an error to onErrorAction as code and message pairs, taken from each API error in the
 * parsed error body when it lists any, otherwise from the first HttpException in the cause chain.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

import retrofit2.HttpException

/**
 *  httpStatusCode -> onErrorAction
 */
class AnalyticsErrorActionModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val onErrorAction: (Int, String?) -> Any
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        val apis = errorBodyDelegate()?.errors?.filterNotNull()

        if (apis == null || apis.isEmpty()) {
            var cause: Throwable? = e
            while (cause != null) {
                if (cause is HttpException) {
                    onErrorAction(cause.code(), cause.message())
                    return false
                }

                cause = cause.cause
            }

            // Reached only when the chain holds no HttpException, so 0 is passed as the code.
            onErrorAction(0, e.message)

            return false
        }

        for ((code, message) in apis) {
            onErrorAction(code, message)
        }

        // Every path returns false, so this module only reports and never claims the error.
        return false
    }
}
