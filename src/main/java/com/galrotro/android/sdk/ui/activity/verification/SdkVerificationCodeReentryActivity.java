/*
 * Reads the card type, last four digits and error message from the starting intent and shows them.
 * On save it returns the typed code as an OK result, and it will not finish while the field is
 * empty.
 */
package com.galrotro.android.sdk.ui.activity.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

/**
 * Asks again for the verification code (CVV) of a card that the payment was refused for, and gives it back to the
 * screen that asked, as the "com.galrotro.android.extraKeys.VERIFICATION_CODE" extra.
 */
public class SdkVerificationCodeReentryActivity extends BaseGalroTroActivity {

    public static final String EXTRA_VERIFICATION_CODE = "com.galrotro.android.extraKeys.VERIFICATION_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sge_sdk_activity_verification_code_reentry);

        Intent intent = getIntent();
        // The extra holds an ordinal of PaymentMethodCardType. When it is absent it falls back to
        // 0, the first constant, so whoever starts this screen must send a value inside the enum's
        // range.
        PaymentMethodCardType cardType = PaymentMethodCardType.values()[intent.getIntExtra(".extras.PaymentMethodCardType", 0)];
        String lastFour = intent.getStringExtra(".extras.PaymentMethodLastFourDigits");
        String error = intent.getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR");

        ((TextView) findViewById(R.id.card_last_four_digits)).setText(getString(R.string.sge_verify_card_fmt, cardType.name(), lastFour));
        TextView errorView = findViewById(R.id.error_body_text_view);
        errorView.setText(error);
        // A null or empty message hides the error view, so an attempt that arrives without a
        // message shows no blank error area.
        errorView.setVisibility(TextUtils.isEmpty(error) ? android.view.View.GONE : android.view.View.VISIBLE);

        EditText code = findViewById(R.id.verification_code);
        findViewById(R.id.save_button).setOnClickListener(v -> {
            // An empty field gets an inline error, and the click returns without a result, so the
            // screen stays open.
            if (TextUtils.isEmpty(code.getText())) {
                code.setError(getString(R.string.sge_error_require_verification));
                return;
            }
            // Leaving by Back never reaches this line, so in that case the caller gets
            // RESULT_CANCELED with no code extra.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_VERIFICATION_CODE, code.getText().toString()));
            finish();
        });
    }
}
