/*
 * Splits errors by category: an error whose category is FATAL goes to the fatal receiver, and any
 * other category, including null, goes to the non-fatal one.
 */
package com.galrotro.android.ui.error;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;

/**
 * Sends {@link ApiErrorCategory#FATAL} errors to its fatal receiver, everything else to the non fatal one
 */
public class FatalErrorRedirectingReceiver implements ApiErrorReceiver {
    private final ApiErrorReceiver nonFatalReceiver;
    private final ApiErrorReceiver fatalReceiver;

    public FatalErrorRedirectingReceiver(ApiErrorReceiver nonFatalReceiver, ApiErrorReceiver fatalReceiver) {
        this.nonFatalReceiver = nonFatalReceiver;
        this.fatalReceiver = fatalReceiver;
    }

    @Override
    public void showError(ApiError error) {
        if (error.getCategory() == ApiErrorCategory.FATAL) {
            fatalReceiver.showError(error);
        } else {
            nonFatalReceiver.showError(error);
        }
    }

    /**
     * Only the non-fatal receiver is reset here; resetting never reaches the fatal receiver.
     */
    @Override
    public void resetError() {
        nonFatalReceiver.resetError();
    }
}
