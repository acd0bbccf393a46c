/*
 * Builds and manages an Android form for entering a billing address, creating one input per field
 * listed in a BillingInfoResponse and reading the entered values back as BillingDetails. createUi
 * turns each response field into a BillingFieldViewModel that pairs the field with its inflated
 * view. It then applies country-specific zip keyboards and prefill values, in that order. Country
 * and State use autocomplete dropdowns backed by option adapters, and regex validators run through
 * a text watcher kept in each field's tag. address() and the error methods share the same
 * fieldViewModels list, so they only see fields from the latest createUi; the response and prefill
 * are parcelled so the form can be rebuilt after a configuration change.
 */
package com.galrotro.android.payment.view

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.right
import arrow.core.toOption

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.initializeCustomView
import com.galrotro.android.payment.mvp.R
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.ui.view.MaxWidthLinearLayout
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.view.autofill.AutofillListener
import com.galrotro.android.view.autofill.AutofillManagerCompat
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldOption
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldValidator
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

import java.util.regex.Pattern

import kotlinx.parcelize.parcelableCreator

import javax.inject.Inject

/**
 * A view that will show a billing address
 */
class BillingAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaxWidthLinearLayout(context, attrs, defStyleAttr), ApiErrorReceiver {

    // region fields
    @Inject lateinit var logger: Logger

    /**
     * Fallback message for failed regex checks and unmatched dropdown input; it is passed into
     * every BillingFieldViewModel as defaultErrorMessage and also used by applyUserInput,
     * address() and onEntryInvalid.
     */
    internal val invalidError: String by stringRes(R.string.sg_error_invalid_field)
    /**
     * Shown only through onEntryMissing, when a required field has been reported as empty.
     */
    private val requiredError: String by stringRes(R.string.sg_error_required_field)
    /**
     * Assigned in init once injection has supplied the logger; showError, resetError and
     * registerForErrors all delegate to it.
     */
    private lateinit var apiErrorController: ApiErrorController

    var listener: Listener? = null
    /**
     * One model per rendered field, in the order the response lists them. That order decides which
     * field address() reports first. Models other than State and Zip are kept across createUi
     * calls and reused.
     */
    private val fieldViewModels = mutableListOf<BillingFieldViewModel>()
    /**
     * Source of the field list for createUi; it is written into State on save and read back on
     * restore, so the form can be rebuilt without a new request.
     */
    private var billingResponse: BillingInfoResponse? = null
    /**
     * Values copied into the fields at the end of createUi; stays empty until createUiFromResponse
     * or a restore sets it.
     */
    private var prefillInformation: Option<BillingDetails> = Option.empty()
    /**
     * Set only when the user taps a country row in the dropdown; typing a country by hand leaves
     * it unchanged.
     */
    internal var currentCountryIso: String? = null
    // endregion

    // region setup / teardown
    init {
        orientation = VERTICAL
        // Inflates the layout into this view and, when that returns a component, injects the
        // lateinit logger; nothing is injected if it returns null.
        initializeCustomView(R.layout.sge_view_billing_address)?.let {
            it.inject(this)
        }

        // Must follow injection, because reading the lateinit logger before it is set throws.
        apiErrorController = ApiErrorController(TAG, logger)
    }

    /**
     * Public entry point: stores the response and prefill first, because createUi reads both from
     * fields rather than parameters.
     */
    fun createUiFromResponse(response: BillingInfoResponse, prefillInformation: Option<BillingDetails>) {
        this.billingResponse = response
        this.prefillInformation = prefillInformation

        createUi()
    }

    // region autofill
    private val autofillCallback = object : AutofillManagerCompat.AutofillCallback() {}

    /**
     * Registration here and removal in onDetachedFromWindow are paired, so the callback is held
     * only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AutofillManagerCompat.getInstance(context).registerCallback(autofillCallback)
    }

    override fun onDetachedFromWindow() {
        AutofillManagerCompat.getInstance(context).unregisterCallback(autofillCallback)
        super.onDetachedFromWindow()
    }
    // endregion

    // region activity lifecycle (configuration change)
    override fun onRestoreInstanceState(inState: Parcelable?) {
        // The cast assumes the parcelable came from this class's onSaveInstanceState; the stored
        // response and prefill are restored before createUi reads them.
        val state = inState as State

        this.billingResponse = state.billingInfoResponse
        this.prefillInformation = state.prefillInformation.toOption()

        // The superclass restores its own state before the fields are rebuilt from the restored
        // response.
        super.onRestoreInstanceState(state.superState)
        createUi()
    }

    /**
     * Saves only the response, the prefill and the superclass state; text typed into the fields is
     * not stored here.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return State(
            billingInfoResponse = billingResponse,
            prefillInformation = prefillInformation.orNull(),
            superState = super.onSaveInstanceState(),
        )
    }
    // endregion

    private fun createUi() {
        // Rebuild order: drop old views, create or reuse a model per field, set zip keyboards,
        // apply prefill, then notify the listener. Prefill comes after the per-field setup so it
        // lands on the final views.
        removeAllPreviouslyShownFields()
        val response = this.billingResponse

        response?.fields?.forEach { billingInfoField ->
            val fieldViewModel = createBillingFieldViewModel(billingInfoField)

            when (billingInfoField.name) {
                BillingEntryFieldType.FirstName.name -> addNameFields(fieldViewModel)
                BillingEntryFieldType.LastName.name -> addNameFields(fieldViewModel)
                // The response's country is handed over so the country box can open showing that
                // country's label instead of its code.
                BillingEntryFieldType.Country.name -> addCountryField(
                    fieldViewModel = fieldViewModel,
                    country = response.country,
                )
                BillingEntryFieldType.Address1.name -> addAddress1Field(fieldViewModel)
                BillingEntryFieldType.Address2.name -> addAddress2Field(fieldViewModel)
                BillingEntryFieldType.City.name -> addCityField(fieldViewModel)
                // The State field takes its hint from the response label here, while the other
                // fields read the label from their own model.
                BillingEntryFieldType.State.name -> addStateField(
                    fieldViewModel = fieldViewModel,
                    hint = billingInfoField.label,
                )
                BillingEntryFieldType.Zip.name -> addZipCodeField(fieldViewModel)
            }
        }

        // Special case for the keyboard for the zip code
        response?.let {
            // Runs only when the response country maps to a SupportedCountry and a Zip model
            // exists; otherwise the zip field keeps its layout's input type.
            SupportedCountry.matching(it.country)?.let { supportedCountry ->
                fieldViewModels.firstOrNull { model ->
                    model.type == BillingEntryFieldType.Zip
                }?.let { zipField ->
                    val view = zipField.textField

                    // For Canada, a text keyboard with capital letters.
                    // Every other supported country gets a numeric keyboard.
                    view.inputType = when (supportedCountry) {
                        // The class and cap-characters flags are OR-ed together so both apply to
                        // the one inputType value.
                        SupportedCountry.CANADA -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        else -> InputType.TYPE_CLASS_NUMBER
                    }

                    // Set after inputType; the US listener accepts only digits and '-', so a value
                    // such as 12345-6789 can be typed.
                    if (supportedCountry == SupportedCountry.USA) {
                        view.keyListener = usZipKeyListener
                    }
                }
            }
        }

        // A missing prefill becomes null here, so every field below keeps whatever text it already
        // had.
        val prefillInformation = this.prefillInformation.orNull()

        // A field is overwritten only when its prefill value is non-null; a null value leaves the
        // current text untouched.
        fieldViewModels.forEach { model ->
            when (model.type) {
                BillingEntryFieldType.FirstName -> {
                    setTextIfNotNull(model.textField, prefillInformation?.firstName)
                }
                BillingEntryFieldType.LastName -> {
                    setTextIfNotNull(model.textField, prefillInformation?.lastName)
                }
                BillingEntryFieldType.Country -> {
                    setTextIfNotNull(model.textField, prefillInformation?.country)
                }
                BillingEntryFieldType.Address1 -> {
                    setTextIfNotNull(model.textField, prefillInformation?.address1)
                }
                BillingEntryFieldType.Address2 -> {
                    setTextIfNotNull(model.textField, prefillInformation?.address2)
                }
                BillingEntryFieldType.City -> {
                    setTextIfNotNull(model.textField, prefillInformation?.city)
                }
                BillingEntryFieldType.State -> {
                    setTextIfNotNull(model.textField, prefillInformation?.state)
                }
                BillingEntryFieldType.Zip -> {
                    setTextIfNotNull(model.textField, prefillInformation?.zip)
                }
            }
        }

        // Called last, after all fields exist and hold their prefill, so the listener sees the
        // finished form.
        listener?.onUiCreated()
    }

    /**
     * Returns the model for a field, reusing an existing model and view where one exists. The view
     * is looked up by the type's id and is inflated only when none is found. Any view not already
     * in the layout is added back.
     */
    private fun createBillingFieldViewModel(field: BillingInfoField): BillingFieldViewModel {
        val fieldType = field.toBillingEntryFieldType()

        // go find a previously created view OR create one
        val view: View? = findViewById(fieldType.viewIdRes)
        // After removeAllPreviouslyShownFields nothing is attached, so this is normally true and
        // the reused model's view gets re-added below.
        val isNewView = view == null

        // Matched by the response field name, so a kept model keeps its view, text and watchers
        // across rebuilds.
        var fieldViewModel = fieldViewModels.firstOrNull { viewModel ->
            viewModel.field.name == field.name
        }

        // Only new models reach the analytics hook and the list, so a reused field is never
        // registered twice.
        if (fieldViewModel == null) {
            fieldViewModel = BillingFieldViewModel(
                field = field,
                view = view
                    ?: LayoutInflater.from(context)
                        .inflate(
                            fieldType.layoutRes,
                            this,
                            false
                        ),
                defaultErrorMessage = invalidError,
            )

            // let the listener track analytics for the new field
            listener?.attachAnalyticsListener(fieldViewModel.textField, fieldViewModel.type)

            // Appended in response order; later lookups by type take the first match.
            fieldViewModels.add(fieldViewModel)
        }

        // Adds the model's view, whether reused or just inflated, so it appears in the order of
        // the response fields.
        if (isNewView) {
            addView(fieldViewModel.view)
        }

        return fieldViewModel
    }
    // endregion

    // region api error

    override fun showError(error: ApiError) {
        apiErrorController.showError(error)
    }

    override fun resetError() {
        apiErrorController.resetError()
    }
    // endregion

    // region removing views
    private fun removeAllPreviouslyShownFields() {
        // Detaches every field view but keeps the models. It then drops the first State and the
        // first Zip model, so those two are inflated again on the next createUi while the others
        // are reused.
        fieldViewModels.forEach { fieldViewModel ->
            removeView(fieldViewModel.view)
        }

        // these fields depend on the response, so they are created again
        fieldViewModels.remove { it.type == BillingEntryFieldType.State }
        fieldViewModels.remove { it.type == BillingEntryFieldType.Zip }
    }
    // endregion

    // region field adding
    private fun addNameFields(
        fieldViewModel: BillingFieldViewModel,
    ) {
        // Name fields attach regex validation and show their label through the TextInputLayout
        // hint, which the container makes visible.
        fieldViewModel.addRegexValidation()

        fieldViewModel.errorContainer.apply {
            hint = fieldViewModel.field.label
            visibility = View.VISIBLE
        }

        // Setting the field's own current text again fires afterTextChanged, so the watcher just
        // attached checks any text that was already there.
        fieldViewModel.textField.apply {
            setText(text)
        }
    }

    private fun addCountryField(
        fieldViewModel: BillingFieldViewModel,
        country: String?,
    ) {
        // Sets up the country autocomplete. The cast assumes the country layout uses
        // GalroTroAutoCompleteTextView.
        fieldViewModel.textField.also { textField1 ->
            textField1 as GalroTroAutoCompleteTextView

            // A null options list is treated as empty; with no options the dropdown never opens
            // from focus or click.
            val options = fieldViewModel.field.options ?: emptyList()
            val hasOptions = options.isNotEmpty()
            // Starts as the raw country value; if an option has that value, its label is shown
            // instead. For example, value US with label United States shows United States.
            var countryText = country

            options.find { option ->
                option.value == country
            }?.let { selectedOption ->
                countryText = selectedOption.label
            }

            // Set before the adapter is attached, so this initial text does not trigger dropdown
            // filtering.
            textField1.setText(countryText)

            // A row tap records the ISO code, tells the listener, then writes the label through
            // updateText so the filter does not reopen the list.
            val adapter = CountryFieldAdapter(
                options = options,
                createViewHolder = { parent ->
                    CountryViewHolder(
                        parent = parent,
                        onClick = { isoCode, label ->
                            currentCountryIso = isoCode
                            listener?.onCountryClicked(isoCode = isoCode)

                            textField1.updateText(newText = label)
                        },
                    )
                },
            )

            // The country adapter's filter always returns every option, so typed text does not
            // narrow this list.
            textField1.setAdapter(adapter)

            textField1.setOnFocusChangeListener { _, hasFocus ->
                if (hasOptions && hasFocus && !textField1.isPopupShowing) {
                    textField1.showDropDown()
                }
            }

            // Reopens the full list on each tap when options exist, even if the field already has
            // focus.
            textField1.setOnClickListener {
                if (hasOptions) {
                    textField1.showDropDown()
                }
            }
        }
    }

    /**
     * Trims the text, closes the dropdown and writes the text without filtering. The cursor moves
     * to the end only when the text is not blank.
     */
    internal fun GalroTroAutoCompleteTextView.updateText(newText: String) {
        newText
            .trim()
            .also { text ->
                dismissDropDown()
                // Goes through setText(text, false), which keeps the adapter from filtering on
                // programmatic text and so avoids popping the list open again.
                setTextWithoutFiltering(text)
                // only try and set the selection if there is actual text, otherwise it's a noop
                if (text.isNotBlank()) {
                    setSelection(this.text.length)
                }
            }
    }

    /**
     * Address, city and zip fields share one setup: regex watcher, hint from the field label, then
     * a text re-set so the watcher checks any existing text. The cast assumes a GalroTroEditText
     * layout.
     */
    private fun addAddress1Field(
        fieldViewModel: BillingFieldViewModel,
    ) {
        fieldViewModel.addRegexValidation()

        fieldViewModel.textField.apply {
            this as GalroTroEditText

            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    /**
     * Same setup as Address1, so a validator sent for Address2 is enforced as the user types.
     */
    private fun addAddress2Field(
        fieldViewModel: BillingFieldViewModel,
    ) {
        fieldViewModel.addRegexValidation()

        fieldViewModel.textField.apply {
            this as GalroTroEditText

            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    /**
     * Same setup as Address1, applied to the city field's view.
     */
    private fun addCityField(
        fieldViewModel: BillingFieldViewModel,
    ) {
        fieldViewModel.addRegexValidation()

        fieldViewModel.textField.apply {
            this as GalroTroEditText

            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    /**
     * Sets up the State autocomplete. Whenever the dropdown closes, focus is lost, Done is pressed
     * or autofill fills the field, the typed text is resolved to an option label or flagged
     * invalid through applyUserInput.
     */
    private fun addStateField(
        fieldViewModel: BillingFieldViewModel,
        hint: String?,
    ) {
        // Captured once so every listener below writes errors to the same container.
        val errorContainer = fieldViewModel.errorContainer

        fieldViewModel.textField.also { textField ->
            textField as GalroTroAutoCompleteTextView

            // The hint comes from the caller, which passes the response field's label.
            textField.setHint(hint)

            val options = fieldViewModel.field.options ?: emptyList()
            // When false, any typed text is accepted as a free-form state and invalid errors are
            // never set.
            val hasOptions = options.isNotEmpty()

            // After each filter pass the error is set only when options exist and the filter found
            // none. For example, typing zz against US states shows invalidError until the text
            // changes.
            val adapter = StateFieldAdapter(
                options = options,
                onFilteringComplete = { hasResults ->
                    errorContainer.error = if (hasOptions && !hasResults) invalidError else null
                },
                createViewHolder = { parent ->
                    StateViewHolder(
                        parent = parent,
                        clickDelegate = { label ->
                            textField.updateText(newText = label)
                        },
                    )
                },
            )

            // The adapter is attached before the listeners, because applyUserInput reads its
            // current filteredOptions.
            textField.setAdapter(adapter)

            // Returning true for Done consumes the action after resolving the text; other actions
            // fall through to default handling.
            textField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyUserInput(textField, adapter, hasOptions, errorContainer)
                    true
                } else {
                    false
                }
            }

            // The dismiss listener exists only from API 17, so older devices resolve input only on
            // Done, focus loss and autofill.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // 17
                textField.setOnDismissListener {
                    applyUserInput(textField, adapter, hasOptions, errorContainer)
                }
            }

            // On API 26 and later, focus and click never open the list by themselves; it appears
            // only through typing and the adapter filter.
            val isApi26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

            // Gaining focus opens the list only when the field is empty and the list is closed,
            // below API 26. Losing focus resolves whatever text was typed.
            textField.setOnFocusChangeListener { _, hasFocus ->
                if (hasOptions && hasFocus && (textField.text.isNullOrBlank() && !textField.isPopupShowing && !isApi26)) {
                    textField.showDropDown()
                } else if (!hasFocus) {
                    applyUserInput(textField, adapter, hasOptions, errorContainer)
                }
            }

            // Like focus, a tap opens the full list only for an empty field below API 26.
            textField.setOnClickListener {
                if (hasOptions && (textField.text.isNullOrBlank() && !isApi26)) {
                    textField.showDropDown()
                }
            }

            // Clears the error when there are no options or the field is blank; otherwise the
            // filter callback and applyUserInput decide the error.
            textField.addTextChangedListener(
                object : NoopTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        if (!hasOptions || s.isNullOrBlank()) {
                            errorContainer.error = null
                        }
                    }
                }
            )

            // Autofill can write text without focus or dropdown events, so its result goes through
            // the same resolution path.
            textField.autofillListener = (
                AutofillListener {
                    applyUserInput(textField, adapter, hasOptions, errorContainer)
                }
            )

            // Re-setting the current text runs the filter and watchers against it, so the adapter
            // and error state match the initial text.
            textField.setText(textField.text)
        }
    }

    /**
     * Resolves the typed State text against the adapter's current filtered options. With options
     * it either writes the chosen label and clears the error or shows invalidError. Without
     * options it keeps the trimmed text as entered.
     */
    internal fun applyUserInput(
        textField: GalroTroAutoCompleteTextView,
        adapter: StateFieldAdapter,
        hasOptions: Boolean,
        layout: TextInputLayout,
    ) {
        // Note, the `text` can be messed with while running (if the adapter filtering, etc). Need to grab it again.
        if (textField.text.isBlank()) {
            // Blank text is left alone with no error, so an empty optional field is not flagged
            // here.
            return
        }

        // Trimmed so that matches ignore surrounding spaces, for example "Texas " matches Texas.
        val userInputText = textField.text.trim().toString()

        // Pick the only option, a prefix match on the first option, or an exact label / short label / value match
        val filteredOptions = adapter.filteredOptions
        val filteredOptionsSize = filteredOptions.size
        // The first option that passes wins. A single filtered option is always taken; only the
        // first option may match by label prefix; any option may match by exact label, short label
        // or value, ignoring case. For example, with [California, Colorado] filtered from co,
        // typing ca picks California by prefix and typing CO picks Colorado by short label.
        val selectedOption = filteredOptions
            .mapIndexed { index, option -> index to option }
            .firstOrNull { (index, option) ->
                (filteredOptionsSize == 1) ||
                    (index == 0 && option.label.startsWith(userInputText, ignoreCase = true)) || // the fuzzy match ✨
                    option.label.equals(other = userInputText, ignoreCase = true) || // label
                    option.shortLabel.equals(other = userInputText, ignoreCase = true) || // abbreviation / short label
                    option.value.equals(other = userInputText, ignoreCase = true) // value
            }?.second

        // A resolved option replaces the typed text with its full label, which toBillingDetails
        // later maps back to the option value.
        if (hasOptions && selectedOption != null) {
            layout.error = null
            textField.updateText(newText = selectedOption.label)
        } else if (hasOptions) {
            // Options exist but none matched, so the typed text stays and the field is marked
            // invalid.
            layout.error = invalidError
        } else {
            // No options: the trimmed text is written back and accepted as a free-form state.
            userInputText.also { text ->
                textField.updateText(newText = text)
            }
            layout.error = null
        }
    }

    private fun addZipCodeField(
        fieldViewModel: BillingFieldViewModel,
    ) {
        fieldViewModel.addRegexValidation()

        fieldViewModel.textField.apply {
            this as GalroTroEditText

            hint = fieldViewModel.field.label
            setText(text)
        }
    }
    // endregion

    // region onXXError(s)()
    /**
     * Registers all the errors with the ApiErrorController
     */
    fun registerForErrors(category: ApiErrorCategory) {
        // Registers every current model with the controller under its category and parameter;
        // fields created by a later createUi are not registered until this runs again.
        fieldViewModels.forEach { field ->
            apiErrorController.setParameterizedReceiver(
                // Always use payment category for name fields
                field.toApiErrorCategory(category),
                field.toApiErrorParameter(),
                field.errorContainer,
                field.textField,
            )
        }
    }

    /**
     * Gets the information in the view (if it exists)
     */
    fun address(): Either<Throwable, BillingDetails> {
        // Checks fields in list order and returns the first failure as a Left. Checks run per
        // field: required emptiness, then a selection check for dropdowns with options, then
        // regex. Only when all fields pass are the field values collected as a Right.
        fieldViewModels.forEach { field ->
            if (field.field.required) {
                if (field.textField.text.isNullOrBlank()) {
                    // Blank or whitespace-only text counts as missing for a required field.
                    return MissingBillingEntryException(field.type).left()
                } else {
                    // Applies only to required autocomplete fields with a non-empty options list.
                    field.field.options?.let { options ->
                        if (options.isNotEmpty() && field.textField is AutoCompleteTextView) {
                            // making sure they've selected something from the adapter
                            if ((field.textField as AutoCompleteTextView).adapter.count == 0) {
                                // Zero adapter items means the last filter pass matched nothing.
                                // The country adapter always reports all its options, so in
                                // practice this catches State text that filters to nothing.
                                return InvalidBillingEntryException(field.type).left()
                            }
                        }
                    }
                }
            }

            // Checking to make sure it matches regex
            (field.textField.tag as? BillingFieldTextWatcher)?.let { watcher ->
                val text = field.textField.text.toString()
                // Runs for every field with a watcher in its tag, required or not. An empty
                // optional field is still tested here, unlike in afterTextChanged.
                val (matches, message) = watcher.matchesRegexAndErrorMessage(text)
                if (!matches) {
                    return BillingEntryFailedRegexException(
                        field.type,
                        message.getOrElse { invalidError },
                    ).left()
                }
            }
        }

        // Reached only when no field failed; blank values become null inside toBillingDetails.
        return this.fieldViewModels.toBillingDetails().right()
    }

    /**
     * Clears errors on the containers only; field text and the error controller's state are
     * unchanged.
     */
    fun clearErrors() {
        fieldViewModels.forEach { viewModel ->
            viewModel.errorContainer.error = null
        }
    }

    /**
     * These three methods differ only in the message shown; each focuses the field of the given
     * type and raises the keyboard.
     */
    fun onEntryInvalid(type: BillingEntryFieldType) {
        showErrorMessage(type, invalidError)
    }

    fun onEntryMissing(type: BillingEntryFieldType) {
        showErrorMessage(type, requiredError)
    }

    fun onFailedRegex(type: BillingEntryFieldType, message: String) {
        showErrorMessage(type, message)
    }

    /**
     * Does nothing when no model of that type exists; otherwise it shows the message, focuses the
     * field and opens the keyboard.
     */
    private fun showErrorMessage(type: BillingEntryFieldType, message: String) {
        val viewModel = fieldViewModels.find { model ->
            model.type == type
        }
        viewModel?.let {
            it.errorContainer.error = message
            it.textField.requestFocus()

            KeyboardUtils.showKeyboard(it.textField)
        }
    }

    /**
     * Chooses where the cursor starts: a blank first name, else a blank last name, else Address1.
     */
    fun focusAppropriateView() {
        val firstNameField = fieldViewModels.find { it.type == BillingEntryFieldType.FirstName }?.textField
        val isFirstNameBlank = firstNameField?.text.isNullOrBlank()

        val lastNameField = fieldViewModels.find { it.type == BillingEntryFieldType.LastName }?.textField
        val isLastNameBlank = lastNameField?.text.isNullOrBlank()

        val address1Field = fieldViewModels.find { it.type == BillingEntryFieldType.Address1 }?.textField

        // Branches are tested in order, so a blank first name wins even when the last name is also
        // blank.
        val focusField = when {
            isFirstNameBlank -> firstNameField
            isLastNameBlank -> lastNameField
            else -> address1Field
        }

        if (focusField != null) {
            focusField.requestFocus()
            KeyboardUtils.showKeyboard(focusField)
        }
    }
    // endregion

    companion object {
        private val TAG = javaClass.simpleName

        /**
         * A single listener held in the companion and shared by every instance; it accepts digits
         * and '-' and reports a number input type to the keyboard.
         */
        private val usZipKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-')
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_NUMBER
            }
        }

        /**
         * Model that represents a input field for a billing address
         */
        data class BillingFieldViewModel(val field: BillingInfoField, val view: View, val defaultErrorMessage: String) {
            /**
             * All three lookups are lazy, so they run on first access, when the view already
             * exists. The ids come from the type, which is derived from the field name.
             */
            val errorContainer: TextInputLayout by lazy { view.findViewById(type.containerRes) }
            val textField: EditText by lazy { view.findViewById(type.textRes) }
            val type by lazy { field.toBillingEntryFieldType() }

            /**
             * Attaches one watcher built from the field's REGEXP validators. A null validators
             * list leaves the field without regex checking.
             */
            fun addRegexValidation() {
                field.validators
                    ?.filter { validator ->
                        validator.type == BillingInfoFieldValidator.Companion.BillingInfoFieldValidatorType.REGEXP
                    }
                    ?.let { validators ->
                        // clear any existing
                        textField.tag?.let { watcher -> textField.removeTextChangedListener(watcher as BillingFieldTextWatcher) }

                        // Any watcher already stored in the tag is removed first, so a reused
                        // model keeps only one active watcher after each createUi.
                        val watcher = BillingFieldTextWatcher(
                            validators = validators,
                            container = errorContainer,
                            defaultErrorMessage = defaultErrorMessage,
                        )

                        // The tag is the only reference to the watcher; address() reads it back
                        // from there to re-run the regex on submit.
                        textField.tag = watcher
                        textField.addTextChangedListener(watcher)
                    }
            }

            /**
             * First and last name errors are always routed under PAYMENT, whatever category the
             * caller passes.
             */
            fun toApiErrorCategory(category: ApiErrorCategory): ApiErrorCategory = when (type) {
                // These are Payment only
                BillingEntryFieldType.FirstName, BillingEntryFieldType.LastName -> ApiErrorCategory.PAYMENT
                // Use category given
                else -> category
            }

            /**
             * One parameter per field type, used as the key the controller matches errors against.
             */
            fun toApiErrorParameter(): ApiErrorParameter = when (type) {
                BillingEntryFieldType.FirstName -> ApiErrorParameter.FIRST_NAME
                BillingEntryFieldType.LastName -> ApiErrorParameter.LAST_NAME
                BillingEntryFieldType.Address1 -> ApiErrorParameter.ADDRESS1
                BillingEntryFieldType.Address2 -> ApiErrorParameter.ADDRESS2
                BillingEntryFieldType.City -> ApiErrorParameter.CITY
                BillingEntryFieldType.State -> ApiErrorParameter.STATE
                BillingEntryFieldType.Zip -> ApiErrorParameter.POSTAL_CODE
                BillingEntryFieldType.Country -> ApiErrorParameter.COUNTRY
            }
        }

        /**
         * Matches the response name against the enum constant names; any name that matches none of
         * them maps to Zip.
         */
        fun BillingInfoField.toBillingEntryFieldType(): BillingEntryFieldType = when (name) {
            BillingEntryFieldType.FirstName.name -> BillingEntryFieldType.FirstName
            BillingEntryFieldType.LastName.name -> BillingEntryFieldType.LastName
            BillingEntryFieldType.Country.name -> BillingEntryFieldType.Country
            BillingEntryFieldType.Address1.name -> BillingEntryFieldType.Address1
            BillingEntryFieldType.Address2.name -> BillingEntryFieldType.Address2
            BillingEntryFieldType.City.name -> BillingEntryFieldType.City
            BillingEntryFieldType.State.name -> BillingEntryFieldType.State
            else -> BillingEntryFieldType.Zip
        }

        // region utilities
        private fun CharSequence?.textOrNull(): String? = this?.toString()?.takeIf { it.isNotBlank() }

        /**
         * A null leaves the current text unchanged, whereas an empty string does replace it.
         */
        private fun setTextIfNotNull(textView: TextView, text: String?) {
            if (text != null) {
                textView.text = text
            }
        }

        /**
         * Turns the input into an output model
         */
        fun List<BillingFieldViewModel>.toBillingDetails(): BillingDetails {
            // Builds BillingDetails from the models. Blank text becomes null. State and Country
            // are mapped from the displayed label back to the option value, falling back to the
            // raw text. If two models share a type, the later one in the list wins.
            var firstName: String? = null
            var lastName: String? = null
            var address1: String? = null
            var address2: String? = null
            var city: String? = null
            var state: String? = null
            var zip: String? = null
            var country: String? = null

            forEach { field ->
                when (field.type) {
                    BillingEntryFieldType.FirstName -> firstName = field.textField.text.textOrNull()
                    BillingEntryFieldType.LastName -> lastName = field.textField.text.textOrNull()
                    BillingEntryFieldType.Address1 -> address1 = field.textField.text.textOrNull()
                    BillingEntryFieldType.Address2 -> address2 = field.textField.text.textOrNull()
                    BillingEntryFieldType.City -> city = field.textField.text.textOrNull()

                    // For example, a displayed California whose option value is CA becomes CA.
                    BillingEntryFieldType.State -> {
                        state = field.field.options
                            ?.find { option ->
                                option.label == field.textField.text.textOrNull()
                            }
                            ?.value

                        // No option label matched, or the field has no options, so the typed text
                        // itself is used, such as "Bavaria", or null when blank.
                        if (state == null) {
                            // Fallback - Custom text input state
                            state = field.textField.text.textOrNull()
                        }
                    }
                    BillingEntryFieldType.Zip -> zip = field.textField.text.textOrNull()
                    // Mirrors State: a displayed label such as United States becomes its option
                    // value, otherwise the raw text is kept.
                    BillingEntryFieldType.Country -> {
                        country = field.field.options
                            ?.find { option ->
                                option.label == field.textField.text.textOrNull()
                            }
                            ?.value

                        if (country == null) {
                            // Fallback - Custom text input country
                            country = field.textField.text.textOrNull()
                        }
                    }
                }
            }

            return BillingDetails(
                firstName = firstName,
                lastName = lastName,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zip = zip,
                country = country,
            )
        }

        /**
         * The false argument tells AutoCompleteTextView not to filter, so the dropdown is not
         * triggered by this change.
         */
        internal fun GalroTroAutoCompleteTextView.setTextWithoutFiltering(text: String) {
            setText(text, false)
        }

        /**
         * Removes at most one element, the first one the predicate matches.
         */
        private fun MutableList<BillingFieldViewModel>.remove(predicate: (BillingFieldViewModel) -> Boolean) {
            this.firstOrNull(predicate)?.let { model ->
                this.remove(model)
            }
        }
        // endregion

        data class State(
            val billingInfoResponse: BillingInfoResponse?,
            val prefillInformation: BillingDetails?,
            val superState: Parcelable?,
        ) : Parcelable {
            /**
             * Always 0, so no special objects such as file descriptors are declared for this
             * parcel.
             */
            override fun describeContents() = 0

            /**
             * Write order must match the read order in CREATOR: response, then a 0 or 1 presence
             * flag, then BillingDetails if present, then the superclass state.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(billingInfoResponse, flags)

                // The flag lets the reader tell a missing prefill from a present one, because
                // BillingDetails is written inline without a null marker.
                if (prefillInformation == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    prefillInformation.writeToParcel(parcel, flags)
                }

                parcel.writeParcelable(superState, flags)
            }

            companion object {
                @JvmField val CREATOR = object : Parcelable.Creator<State> {
                    // Reads fields in the same order writeToParcel wrote them; a flag of 0 means
                    // no BillingDetails bytes follow.
                    override fun createFromParcel(source: Parcel) =
                        State(
                            billingInfoResponse = source.readParcelable(State::class.java.classLoader),
                            prefillInformation = if (source.readInt() == 0) {
                                null
                            } else {
                                parcelableCreator<BillingDetails>().createFromParcel(source)
                            },
                            superState = source.readParcelable(State::class.java.classLoader),
                        )

                    override fun newArray(size: Int) = arrayOfNulls<State>(size)
                }
            }
        }

        class BillingFieldTextWatcher(
            validators: List<BillingInfoFieldValidator>,
            private val container: TextInputLayout,
            private val defaultErrorMessage: String, // this has a default error message (if there's no error message on the field)
        ) : NoopTextWatcher() {
            /**
             * Each validator's pattern is compiled once, when the watcher is built, and kept with
             * its optional error message.
             */
            private val patternsAndErrors = validators.map { validator ->
                Pattern.compile(validator.data.java).let { pattern ->
                    pattern to Option(validator.errorMessage)
                }
            }

            /**
             * Empty text clears the error, so the field is not flagged before anything is typed;
             * otherwise the error shows the matching message or the default.
             */
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                if (text.isNullOrEmpty()) {
                    container.error = null
                } else {
                    val (matches, message) = matchesRegexAndErrorMessage(text)
                    if (matches) {
                        container.error = null
                    } else {
                        container.error = message.getOrElse { defaultErrorMessage }
                    }
                }
            }

            /**
             * Passes if any pattern matches the whole input. The fold stops checking after the
             * first match. For example, with patterns A and B where only B matches, the result is
             * true with B's message; if neither matches, the result is false with the last
             * pattern's message.
             */
            fun matchesRegexAndErrorMessage(input: String): Pair<Boolean, Option<String>> {
                return patternsAndErrors.fold(false to Option.empty<String>()) { acc, (pattern, message) ->
                    if (acc.first) {
                        acc
                    } else {
                        // the acc is false, check if it matches!
                        pattern.matcher(input).matches() to message
                    }
                }
            }
        }

        /**
         * Adapter for the country field. :D
         */
        class CountryFieldAdapter(
            private val options: List<BillingInfoFieldOption>,
            createViewHolder: (ViewGroup) -> CountryViewHolder,
        ) : BillingInfoFieldOptionAdapter<CountryViewHolder>(createViewHolder) {
            /**
             * The count is always the full options size, so address() never sees zero items for a
             * country field that has options.
             */
            override fun getItem(position: Int) = options[position]

            override fun getCount() = options.size

            /**
             * Filtering ignores the constraint and returns every option, so the country list shows
             * the full set whatever is typed.
             */
            override fun getFilter() = object : Filter() {
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    val result = FilterResults()
                    result.values = options
                    result.count = options.size
                    return result
                }

                // Skips the refresh when no results were produced; the items themselves never
                // change.
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    if (results?.values == null) {
                        return
                    }

                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Generic creation for the Country ViewHolder
         */
        class CountryViewHolder(
            parent: ViewGroup,
            private val onClick: (String, String) -> Unit,
        ) : BillingInfoFieldOptionViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.sge_item_layout_billing_address_country,
                parent,
                false
            )
        ) {
            /**
             * Looked up once per holder; the holder is reused through the adapter's view tag.
             */
            private val country: GalroTroTextView = itemView.findViewById(R.id.sge_item_country)

            /**
             * The click listener is replaced on each bind, so a recycled row reports the option it
             * currently shows.
             */
            override fun setOption(option: BillingInfoFieldOption) {
                country.text = option.label
                itemView.setOnClickListener {
                    onClick(option.value, option.label)
                }
            }
        }

        /**
         * Adapter for the state field. :D
         */
        class StateFieldAdapter(
            private val options: List<BillingInfoFieldOption>,
            private val onFilteringComplete: (Boolean) -> Unit = {},
            createViewHolder: (ViewGroup) -> StateViewHolder,
        ) : BillingInfoFieldOptionAdapter<StateViewHolder>(createViewHolder) {

            // Starts as the full list and is replaced on each published filter result; getItem,
            // getCount, applyUserInput and address() all read this list.
            var filteredOptions: List<BillingInfoFieldOption> = options

            override fun getItem(position: Int) = filteredOptions[position]

            override fun getCount() = filteredOptions.size

            override fun getFilter(): Filter = object : Filter() {
                // Blank input after trimming yields all options; otherwise an option is kept when
                // its label or short label contains the text, ignoring case. For example, "new"
                // keeps New York and New Jersey.
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    val constraintString = constraint.trim()
                    val result = FilterResults()
                    val list = if (constraintString.isEmpty()) {
                        options
                    } else {
                        options
                            .filter { option ->
                                option.label.contains(constraintString, ignoreCase = true) ||
                                    option.shortLabel.contains(constraintString, ignoreCase = true)
                            }
                    }
                    result.values = list
                    result.count = list.size
                    return result
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // Reports true for null results or a non-zero count, so only an empty result
                    // list reports false.
                    onFilteringComplete(!(results != null && results.count == 0))
                    if (results?.values == null) {
                        return
                    }

                    // Published results replace filteredOptions before the refresh, so the
                    // dropdown and address() both see the narrowed list.
                    filteredOptions = results.values as List<BillingInfoFieldOption>
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Generic creation for the State ViewHolder
         */
        class StateViewHolder(
            parent: ViewGroup,
            private val clickDelegate: (String) -> Unit,
        ) : BillingInfoFieldOptionViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.sge_item_layout_billing_address_state,
                parent,
                false,
            )
        ) {
            /**
             * Both labels are looked up once, and the holder is reused through the row view's tag.
             */
            private val state: GalroTroTextView = itemView.findViewById(R.id.sge_item_state)
            private val stateAbbr: GalroTroTextView = itemView.findViewById(R.id.sge_item_state_abbrev)

            /**
             * Shows the full name and the abbreviation, but a tap passes only the full label to
             * the delegate.
             */
            override fun setOption(option: BillingInfoFieldOption) {
                state.text = option.label
                stateAbbr.text = option.shortLabel
                itemView.setOnClickListener {
                    clickDelegate(option.label)
                }
            }
        }

        /**
         * Base view holder for the select options
         */
        abstract class BillingInfoFieldOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Binds one option to the row; called each time the adapter hands out a view.
             */
            abstract fun setOption(option: BillingInfoFieldOption)
        }

        abstract class BillingInfoFieldOptionAdapter<T : BillingInfoFieldOptionViewHolder>(
            private val createViewHolder: (ViewGroup) -> T,
        ) :
            BaseAdapter(),
            Filterable {

            /**
             * Positions double as ids, so an id is only stable while the list is unchanged.
             */
            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                getViewInternal(position, convertView, parent)

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
                getViewInternal(position, convertView, parent)

            /**
             * Shared by the list and dropdown views. It creates a holder and stores it in the view
             * tag when no view is recycled; otherwise it reads the holder back from the recycled
             * view's tag.
             */
            private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
                val holder: T
                val viewToUse: View
                if (convertView == null) {
                    // create the holder / set it as the tag
                    holder = createViewHolder(parent)
                    viewToUse = holder.itemView
                    viewToUse.tag = holder
                } else {
                    // Relies on every view this adapter returns carrying its holder in the tag, as
                    // set in the branch above.
                    holder = convertView.tag as T
                    viewToUse = convertView
                }

                val item = getItem(position)
                holder.setOption(item as BillingInfoFieldOption)

                return viewToUse
            }
        }

        /**
         * Callbacks to the host: form built, a new field ready for analytics, and a country picked
         * from the dropdown.
         */
        interface Listener {
            fun onUiCreated()
            fun attachAnalyticsListener(nameText: EditText, action: BillingEntryFieldType)
            fun onCountryClicked(isoCode: String)
        }
    }
}
