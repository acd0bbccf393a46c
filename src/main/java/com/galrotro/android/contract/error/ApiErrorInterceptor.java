package com.galrotro.android.contract.error;

import com.galrotro.domain.common.model.error.ApiError;

/**
 * Sees an API error before its receiver does.
 */
public interface ApiErrorInterceptor {
    /**
     * @return true when the error was handled here and goes to no receiver
     */
    boolean onApiError(ApiError error);
}
