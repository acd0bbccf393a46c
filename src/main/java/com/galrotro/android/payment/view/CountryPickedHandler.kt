package com.galrotro.android.payment.view

import com.galrotro.android.payment.view.BillingAddressView.Companion.setTextWithoutFiltering
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

/**
 * Invoked with the ISO code and the display label of the country the user picked.
 */
internal class CountryPickedHandler(
    private val autoCompleteView: GalroTroAutoCompleteTextView,
    private val billingAddressView: BillingAddressView,
) : (String, String) -> Unit {
    override fun invoke(selectedCountry: String, countryLabel: String) {
        // Closes the dropdown first so the text change below does not reopen it.
        autoCompleteView.dismissDropDown()

        // Update the text without triggering the filter
        autoCompleteView.setTextWithoutFiltering(countryLabel)

        // Only trigger a change if it's different than current selection
        if (billingAddressView.currentCountryIso != selectedCountry) {
            // Stored before notifying so the listener reads the new country.
            billingAddressView.currentCountryIso = selectedCountry
            billingAddressView.listener?.onCountryClicked(selectedCountry)
        }
    }
}
