package com.galrotro.domain.common.model.error

/**
 * The API's usual error body: `{"errors": [ApiError, ...]}`.
 */
class ApiErrorsResponseApiError : ApiErrorsResponse<ApiError>()
