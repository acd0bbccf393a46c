/*
 * Models the two error body shapes, one with a full ApiError and one with only a code, each
 * exposing its single, possibly null, error as a one-item list.
 */
package com.galrotro.domain.common.model.error

sealed class ApiErrorResponse {

    data class Messages(
        val error: ApiError?
    ) : ApiErrorResponse(), ApiErrorProvider<ApiError> {
        override val errors get() = listOf(error)
    }

    data class GalroTroErrorCode(
        val error: CodedApiError?
    ) : ApiErrorResponse(), ApiErrorProvider<CodedApiError> {
        override val errors get() = listOf(error)
    }
}
