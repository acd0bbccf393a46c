package com.galrotro.android.contract.error;

import com.galrotro.domain.common.model.error.ApiError;

/**
 * Shows API errors, for example on the field they belong to.
 */
public interface ApiErrorReceiver {
    /**
     * An ApiErrorInterceptor that handles an error keeps it from reaching this receiver.
     */
    void showError(ApiError error);

    /**
     * Clears an error shown before.
     */
    void resetError();
}
