/*
 * Shows an API error's plain message as a TextInputLayout's error text and moves focus to the
 * target view. Resetting passes null, which clears the error text.
 */
package com.galrotro.android.ui.error;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;

public class TextInputLayoutErrorReceiver implements ApiErrorReceiver {
    @NonNull
    private final TextInputLayout inputLayout;

    @NonNull
    private final View targetView;

    public TextInputLayoutErrorReceiver(@NonNull final TextInputLayout inputLayout, @NonNull final View targetView) {
        // This is set once, here, and stays in effect for as long as the layout is used.
        inputLayout.setHintAnimationEnabled(true);
        this.inputLayout = inputLayout;
        this.targetView = targetView;
    }

    @Override
    public void showError(@NonNull final ApiError response) {
        inputLayout.setError(response.getMessage());
        targetView.requestFocus();
    }

    @Override
    public void resetError() {
        inputLayout.setError(null);
    }
}
