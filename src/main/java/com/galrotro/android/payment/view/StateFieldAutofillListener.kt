/*
 * Routes autofill events on the state field to the same commit step the field runs when it loses
 * focus. Both onAutofill overloads ignore the values they receive. Each calls applyStateUserInput
 * with the view, adapter, options flag and container stored at construction. applyStateUserInput
 * then delegates to BillingAddressView.applyUserInput.
 */
package com.galrotro.android.payment.view

import android.util.SparseArray
import android.view.autofill.AutofillValue
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateFieldAdapter
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.view.autofill.AutofillListener

internal class StateFieldAutofillListener(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val stateFieldAdapter: StateFieldAdapter,
    private val hasOptions: Boolean,
    private val container: TextInputLayout,
    private val billingAddressView: BillingAddressView
) : AutofillListener {
    /**
     * Handles single-value autofill. The passed value is not read, so the commit works from the
     * field's current text.
     */
    override fun onAutofill(value: AutofillValue?) {
        applyStateUserInput(
            autoCompleteView = autoCompleteView,
            stateFieldAdapter = stateFieldAdapter,
            hasOptions = hasOptions,
            container = container,
            billingAddressView = billingAddressView
        )
    }

    /**
     * Handles multi-value autofill. The array is not inspected, so this behaves exactly like the
     * single-value overload.
     */
    override fun onAutofill(values: SparseArray<AutofillValue>) {
        applyStateUserInput(
            autoCompleteView = autoCompleteView,
            stateFieldAdapter = stateFieldAdapter,
            hasOptions = hasOptions,
            container = container,
            billingAddressView = billingAddressView
        )
    }
}

/**
 * Commits the state field's text to one of its options, as the field does when it loses focus.
 */
internal fun applyStateUserInput(
    autoCompleteView: GalroTroAutoCompleteTextView,
    stateFieldAdapter: StateFieldAdapter,
    hasOptions: Boolean,
    container: TextInputLayout,
    billingAddressView: BillingAddressView,
) = billingAddressView.applyUserInput(autoCompleteView, stateFieldAdapter, hasOptions, container)
