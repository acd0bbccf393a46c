/*
 * Maps a payment card type to a drawable resource id, in a small icon size and in a square card
 * size. Each method switches on the four handled types and falls back to an unknown-card drawable
 * when the type is null or is any other value.
 */
package com.galrotro.android.ui.utilities;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.galrotro.android.ui.R;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public final class PurchaseUtils {

    /**
     * Throws even when reached through reflection, so the class can only be used through its
     * static methods.
     */
    private PurchaseUtils() {
        throw new AssertionError("No Instances.");
    }

    public static
    @DrawableRes
    int getCardDrawableResourceSmall(@Nullable final PaymentMethodCardType cardType) {
        if (cardType != null) {
            switch (cardType) {
                case AMERICAN_EXPRESS:
                    return R.drawable.sg_ic_american_express_small;
                case DISCOVER:
                    return R.drawable.sg_ic_discover_small;
                case MASTERCARD:
                    return R.drawable.sg_ic_mastercard_small;
                case VISA:
                    return R.drawable.sg_ic_visa_small;
            }
        }
        // A null type skips the switch and lands here, and so does any enum value without a case,
        // so the method never returns an unset id.
        return R.drawable.sg_ic_card_unknown_small;
    }

    public static
    @DrawableRes
    int getCardDrawableResourceSquare(@Nullable final PaymentMethodCardType cardType) {
        if (cardType != null) {
            switch (cardType) {
                case MASTERCARD:
                    return R.drawable.sg_ic_sg_card_mastercard;
                case VISA:
                    return R.drawable.sg_ic_sg_card_visa;
                case AMERICAN_EXPRESS:
                    return R.drawable.sg_ic_sg_card_amex;
                case DISCOVER:
                    return R.drawable.sg_ic_sg_card_discover;
            }
        }

        // The fallback here is the large unknown-card drawable, not a square-named one, so both
        // fallbacks differ only by size.
        return R.drawable.sg_ic_card_unknown_large;
    }
}
