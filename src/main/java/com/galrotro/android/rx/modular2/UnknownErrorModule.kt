package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

import retrofit2.HttpException

/**
 * A [com.galrotro.android.rx.modular2.base.ErrorModule] for the errors that the others don't
 * cover: no [HttpException] in the cause chain and no API errors in a response body.
 */
class UnknownErrorModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val onUnknownError: (Throwable) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        // A body with at least one API error goes to the API error modules; a null body or an
        // empty list still counts as unknown.
        val apis = errorBodyDelegate()?.errors
        if (apis != null && apis.isNotEmpty()) {
            return false
        }

        // Walks the whole cause chain, so an HttpException wrapped at any depth is left to the
        // HTTP modules.
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is HttpException) {
                return false
            }

            cause = cause.cause
        }

        // Reached only without API errors and without an HttpException; the callback decides
        // whether the error is consumed.
        return onUnknownError(e)
    }
}
