/*
 * Shows an API error in a TextView, choosing the message variant through
 * ApiErrorController.getErrorMessageByType, then makes the view visible and focuses it. Resetting
 * sets the view to GONE, so it takes no layout space but keeps its last text.
 */
package com.galrotro.android.ui.error;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType;

public class TextViewTextErrorReceiver implements ApiErrorReceiver {
    @NonNull
    private final CheckoutApiErrorMessageType messageType;

    @NonNull
    private final TextView textView;

    public TextViewTextErrorReceiver(@NonNull CheckoutApiErrorMessageType type, @NonNull TextView textView) {
        this.messageType = type;
        this.textView = textView;
        // A view that isn't focusable in touch mode refuses requestFocus while the device is in
        // touch mode, so this lets showError actually move focus to the message.
        textView.setFocusableInTouchMode(true);
    }

    @Override
    public void showError(@NonNull ApiError response) {
        textView.setText(ApiErrorController.getErrorMessageByType(response, messageType));
        textView.setVisibility(View.VISIBLE);
        textView.requestFocus();
    }

    @Override
    public void resetError() {
        textView.setVisibility(View.GONE);
    }
}
