/*
 * Sets or clears the state field's error after each text change, and inherits the other
 * TextWatcher callbacks from NoopTextWatcher.
 */
package com.galrotro.android.payment.view

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

internal class StateFieldTextWatcher(
    private val hasOptions: Boolean,
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val container: TextInputLayout,
    private val billingAddressView: BillingAddressView,
) : NoopTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // When the field has options and its adapter holds zero entries, this shows invalidError
        // and stops. A null adapter makes the comparison false, so the error is cleared instead.
        if (hasOptions && autoCompleteView.adapter?.count == 0) {
            container.error = billingAddressView.invalidError
            return
        }

        container.error = null
    }
}
