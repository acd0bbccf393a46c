/*
 * Passes each API error in the body whose errorCode equals the configured one to onErrorAction,
 * stopping at the first call that returns true.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ErrorCode

class ErrorCodeModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val errorCode: ErrorCode,
    private val onErrorAction: (ErrorBody, ApiError) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        val errorBody = errorBodyDelegate() ?: return false

        val apis = errorBody.errors.orEmpty().filterNotNull().filter { it.errorCode == errorCode }

        // False when the body is null or nothing matches; otherwise true only if some callback
        // returned true.
        return apis.any { onErrorAction(errorBody, it) }
    }
}
