/*
 * Autocomplete text field that keeps the soft keyboard out of fullscreen mode and passes each
 * autofill value on to an optional listener once the base view has applied it.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.galrotro.android.view.autofill.AutofillListener

class GalroTroAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.autoCompleteTextViewStyle,
) : AppCompatAutoCompleteTextView(context, attrs, defStyle) {

    init {
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }

    var autofillListener: AutofillListener? = null

    override fun autofill(value: AutofillValue) {
        super.autofill(value)
        // The listener runs after super, so the field already shows the filled text when it is
        // notified.
        autofillListener?.onAutofill(value)
    }

    override fun autofill(values: SparseArray<AutofillValue>) {
        super.autofill(values)
        autofillListener?.onAutofill(values)
    }
}
