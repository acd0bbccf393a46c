package com.galrotro.android.dayofevent.widgets.genericlist.util

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage.Image
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

/**
 * The runs of a title joined into one line: each run shows its text, else its amount in its
 * currency, else its date in its own format.
 */
fun List<WidgetsResponse.Widget.GenericList.Title>.toDisplayString(): String = joinToString(separator = "") { run ->
    run.text
        ?: run.money?.let { money ->
            NumberFormat.getCurrencyInstance(Locale.getDefault())
                .apply { currency = Currency.getInstance(money.currencyCode) }
                .format(money.value)
        }
        ?: run.date?.let { date -> SimpleDateFormat(date.format, Locale.getDefault()).format(date.value) }
        ?: ""
}

/**
 * The image view's mask for the shape the content asks for; no shape means no mask.
 */
fun Image.Mask?.toMaskedImageViewMask(): MaskedImageView.Companion.Mask = when (this) {
    // This when is used as a value, so it must cover every mask and null. A new mask kind will not
    // compile until it is mapped here.
    Image.Mask.CIRCLE -> MaskedImageView.Companion.Mask.CIRCLE
    Image.Mask.ROUNDED_RECTANGLE -> MaskedImageView.Companion.Mask.ROUNDED_RECTANGLE
    // Content that asks for no shape gets NONE, so the image is drawn unclipped rather than
    // keeping an earlier mask.
    null -> MaskedImageView.Companion.Mask.NONE
}
