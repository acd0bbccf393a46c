package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

import retrofit2.HttpException

/**
 * A [com.galrotro.android.rx.modular2.base.ErrorModule] that is invoked if
 * a Http request resulted in a non-successful response *and* the response body
 * did not contain any API errors.
 */
class HttpErrorModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val onHttpErrorAction: (HttpException) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        val apis = errorBodyDelegate()?.errors

        // Null entries count here, so a body whose list holds only nulls still suppresses this
        // module.
        if (apis != null && apis.isNotEmpty()) {
            return false
        }

        // Wrapped exceptions are searched too; the first HttpException found wins.
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is HttpException) {
                return onHttpErrorAction(cause)
            }

            cause = cause.cause
        }

        return false
    }
}
