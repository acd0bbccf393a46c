package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * A [com.galrotro.android.rx.modular2.base.ErrorModule] that passes the
 * API errors of the response body, if there is one, to [onApiErrors].
 */
class ApiErrorsModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val onApiErrors: (ErrorBody, List<ApiError>) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    /**
     * Null entries are dropped before the callback, and its result is returned as this module's
     * result.
     */
    override fun onError(e: Throwable): Boolean {
        // Without an error body this module declines, so other modules can handle the error.
        val errorBody = errorBodyDelegate() ?: return false

        return onApiErrors(errorBody, errorBody.errors.orEmpty().filterNotNull())
    }
}
