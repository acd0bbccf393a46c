/*
 * Shows a payment-card and billing-address form that adds a card, edits an existing one or only
 * collects card entry, and acts as the view half of a presenter that does the loading and saving.
 * Arguments built by the companion's invoke choose the mode, an optional existing payment method
 * and a recoupment flag. onAfterCreateView reads them to set up the card field, the buttons and
 * the default checkbox, and then asks the presenter for billing info. The presenter is bound from
 * onStart to onStop; it pulls the entered card through card() and calls back the view methods,
 * which show field errors, switch the multi-state view between loading, error and content, and
 * pass results to the host's Listener. Server errors go through an ApiErrorController, built once
 * the view exists, that routes them by field parameter, then by category, then to the listener.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import arrow.core.Either
import arrow.core.Option
import arrow.core.flatMap
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.PaymentFieldType
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.utilities.CardConversionUtils
import com.galrotro.android.payment.utilities.CardUtil
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent
import com.galrotro.android.sdk.ui.utilities.analytics.payments.AnalyticsFieldChangedListenerPaymentMethods
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.FatalErrorRedirectingReceiver
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroCheckBox
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType
import com.galrotro.msv2.MultiStateViewV2
import javax.inject.Inject
import rx.Single

/**
 * Almost every view lookup here goes through requireView(), which throws when no view exists.
 * Presenter callbacks and listener objects are therefore only usable between view creation and
 * view destruction.
 */
internal class SdkPaymentMethodsAddEditFragment : BaseGalroTroFragment<Parcelable, SdkPaymentMethodsAddEditFragmentComponent>(), PaymentMethodsAddEditUIView {
    
    /**
     * Filled by injectSelf. It is used by the card-field listener, by the billing-field analytics
     * hook and by every track* method.
     */
    @Inject
    lateinit var analyticsCallback: PaymentMethodsAnalytics
    
    /**
     * Filled by injectSelf. Its addEditMode is assigned in onAfterCreateView before any
     * billing-info request is made.
     */
    @Inject
    lateinit var presenter: PaymentMethodsAddEditPresenter
    
    /**
     * Receives every outcome from this form. All calls on it are null-safe, so results are dropped
     * when no host has set it.
     */
    var listener: Listener? = null
    
    /** Built once the view is created. */
    private var checkoutErrorReceiver: ApiErrorController? = null
    
    /** Error receiver used until the checkout error receiver exists */
    private var pendingErrorReceiver: PendingErrorReceiver? = null
    
    /**
     * The delegate is given AddEditMode.Add as its default. The when blocks below still treat null
     * the same way as Add.
     */
    val addEditMode by BundleDelegate.ParcelableDelegate<AddEditMode>(ARG_ADD_EDIT_MODE, AddEditMode.Add)
    /**
     * Null means a new card is being entered. When set, it prefills the billing info and the card
     * summary, and card() requires it in Edit mode.
     */
    private val initialPayment by BundleDelegate.ParcelableDelegate<PaymentMethod?>(ARG_PAYMENT_METHOD)
    /**
     * Fallback for analytics recoupment flags, used with the elvis operator when there is no
     * initial payment or it carries no eligibleForRecoupment value.
     */
    private val recoupment by BundleDelegate.BooleanDelegate(ARG_RECOUPMENT)
    
    // region Dagger
    
    override fun injectSelf(fragmentComponent: SdkPaymentMethodsAddEditFragmentComponent) {
        // Assigns the lateinit analyticsCallback and presenter. Reading either before this runs
        // throws UninitializedPropertyAccessException.
        fragmentComponent.inject(this)
    }
    
    override fun generateFragmentComponent(parentComponent: Any?): SdkPaymentMethodsAddEditFragmentComponent {
        // The type argument is the provider interface declared near the end of this class. The
        // component comes from its single method.
        return GalroTroDaggerUtils.getViewComponent<SdkPaymentMethodsAddEditFragmentComponentProvider>(requireContext())
            .provideSdkPaymentMethodsAddEditFragmentComponent()
    }
    
    // endregion
    
    override fun getContext(): Context? {
        // Each call wraps the attached context in the SDK theme, so requireContext(), getString
        // and the cloned inflater all resolve against that theme. It returns null while detached.
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }
    
    // region View Creation
    
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with the themed context makes the layout inflate under the SDK
        // theme rather than the theme of the inflater that was passed in.
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sge_sdk_fragment_payment_methods_add_edit, container, false)
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)
        
        // Built first because it looks up views. Once it exists, presenter error callbacks and
        // getErrorReceiver use it instead of a pending receiver.
        checkoutErrorReceiver = buildCheckoutErrorController()
        
        // Attached before any billing-info request so that country clicks, analytics hooks and
        // onUiCreated from the billing view reach this fragment.
        requireView().findViewById<BillingAddressView>(R.id.billing_address).listener = billingAddressListener
        
        // The mode must be on the presenter before the initBillingInfo or loadBillingInfo call
        // below. The !! throws if the argument resolved to null.
        presenter.addEditMode = addEditMode!!
        
        // Copied to a local so the delegated property can be smart-cast to non-null in the else
        // branch.
        val payment = initialPayment
        if (payment == null) {
            presenter.initBillingInfo(null)
        } else {
            // The card view shows only the brand, the last four digits and the expiry. Both
            // expiration fields must be non-null or the !! throws.
            presenter.loadBillingInfo(payment, null)
            requireView().findViewById<PaymentCardView>(R.id.credit_card).setPaymentCardInfo(
                CardConversionUtils.convertToPaymentCardType(payment.cardType),
                payment.lastFourDigits,
                payment.expirationMonth!!,
                payment.expirationYear!!
            )
        }
        
        // Add and EntryOnly keep the card field editable and focus it; EntryOnly also hides the
        // cancel button. Edit locks the card field, hides the default checkbox and focuses the
        // billing address instead.
        when (addEditMode) {
            AddEditMode.Add, null -> {
                requireView().findViewById<GalroTroButton>(R.id.save_button).setText(R.string.sg_add)
                requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).visibility = View.VISIBLE
                requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.sg_credit_card_edit_text_background)
                    // Posted so that focus is requested after the view has been laid out.
                    post { requestFocus() }
                }
            }
            AddEditMode.Edit -> {
                requireView().findViewById<GalroTroButton>(R.id.save_button).setText(R.string.sg_save)
                requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).visibility = View.GONE
                requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.sg_edit_text_disabled)
                    // Looked up outside the posted block, so the Runnable only calls
                    // focusAppropriateView on the captured view.
                    val billingAddress = requireView().findViewById<BillingAddressView>(R.id.billing_address)
                    post { billingAddress.focusAppropriateView() }
                }
            }
            AddEditMode.EntryOnly -> {
                requireView().findViewById<GalroTroButton>(R.id.save_button).setText(R.string.sg_save)
                requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).visibility = View.GONE
                requireView().findViewById<GalroTroButton>(R.id.cancel_button).visibility = View.GONE
                requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.sg_credit_card_edit_text_background)
                    post { requestFocus() }
                }
            }
        }
        
        requireView().findViewById<GalroTroButton>(R.id.save_button).setOnClickListener { onSavePaymentClicked(it) }
        requireView().findViewById<GalroTroButton>(R.id.cancel_button).setOnClickListener { onCancelClicked() }
        
        // Pressing the keyboard's next action on the card field moves focus into the billing
        // section. Returning true consumes the action.
        requireView().findViewById<PaymentCardView>(R.id.credit_card).setOnImeNextListener {
            requireView().findViewById<BillingAddressView>(R.id.billing_address).focusAppropriateView()
            true
        }
        
        // Prepares the loading and network-error layouts ahead of time. The error layout's retry
        // handler is attached later, in onBillingInfoError, because it needs the prefill data.
        requireView().findViewById<MultiStateViewV2>(R.id.msv).warmUp(R.layout.msv2_state_loading)
        requireView().findViewById<MultiStateViewV2>(R.id.msv).warmUp(
            R.layout.sg_msv_error_network,
            object : MultiStateViewV2.ViewListener<View>() {
                override fun onInflated(view: View) = Unit
            }
        )
        
        setupFieldAnalytics()
    }
    
    /**
     * One object serves as both the text listener and the focus listener for the card view. It
     * records the text of each card sub-field before the first edit and after the last one, and
     * logs onFieldFocused only when the field loses focus with different text. For example, a
     * field holding "12" that is edited to "123" leaves before "12" and after "123"; on blur they
     * differ, so one event fires and both are reset to null.
     */
    private fun setupFieldAnalytics() {
        val listener = object : PaymentCardView.PaymentCardTextUpdateListener {
            private var beforeNumber: String? = null
            private var afterNumber: String? = null
            private var beforeExpiration: String? = null
            private var afterExpiration: String? = null
            private var beforeVerification: String? = null
            private var afterVerification: String? = null
            
            // Only the first before-value of an editing session is kept, so several keystrokes are
            // still compared with the text the field had when editing began.
            override fun beforeCardNumberTextChanged(text: String) {
                if (beforeNumber == null) beforeNumber = text
            }
            
            override fun beforeCardExpirationChanged(text: String) {
                if (beforeExpiration == null) beforeExpiration = text
            }
            
            override fun beforeCardVerificationChanged(text: String) {
                if (beforeVerification == null) beforeVerification = text
            }
            
            // Any edit to a card sub-field clears the card errors currently shown, both from the
            // controller and from the wrap.
            override fun afterCardNumberTextChanged(text: String) {
                resetCreditCardErrors()
                afterNumber = text
            }
            
            override fun afterCardExpirationChanged(text: String) {
                resetCreditCardErrors()
                afterExpiration = text
            }
            
            override fun afterCardVerificationChanged(text: String) {
                resetCreditCardErrors()
                afterVerification = text
            }
            
            override fun afterCardPostalCodeChanged(text: String) {
                resetCreditCardErrors()
            }
            
            override fun beforeCardPostalCodeChanged(text: String) = Unit
            
            // Both values are reset on every focus change, gain or loss. When a field is focused
            // and left without typing, both are null, TextUtils.equals returns true and no event
            // fires.
            override fun onCardNumberTextFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeNumber, afterNumber) && !hasFocus) {
                    analyticsCallback.onFieldFocused(PaymentFieldType.CARD_NUMBER, initialPayment?.eligibleForRecoupment ?: recoupment, initialPayment?.token)
                }
                beforeNumber = null
                afterNumber = null
            }
            
            override fun onCardExpirationFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeExpiration, afterExpiration) && !hasFocus) {
                    analyticsCallback.onFieldFocused(PaymentFieldType.CARD_EXP_MONTH, initialPayment?.eligibleForRecoupment ?: recoupment, initialPayment?.token)
                }
                beforeExpiration = null
                afterExpiration = null
            }
            
            override fun onCardVerificationFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeVerification, afterVerification) && !hasFocus) {
                    analyticsCallback.onFieldFocused(PaymentFieldType.CARD_CVV, initialPayment?.eligibleForRecoupment ?: recoupment, initialPayment?.token)
                }
                beforeVerification = null
                afterVerification = null
            }
            
            override fun onCardPostalCodeFocusChanged(hasFocus: Boolean) = Unit
        }
        
        // The same instance is registered for focus and text, so the before/after state is shared
        // between the two listener roles.
        requireView().findViewById<PaymentCardView>(R.id.credit_card).setTextFocusChangedListener(listener)
        requireView().findViewById<PaymentCardView>(R.id.credit_card).setTextChangedListener(listener)
    }
    
    private fun buildCheckoutErrorController(): ApiErrorController {
        return ApiErrorController(TAG, logger).apply {
            requireView().findViewById<BillingAddressView>(R.id.billing_address).registerForErrors(ApiErrorCategory.PAYMENT)
            // setup our errors for all our payment fields
            setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_CARD_NUMBER,
                TextInputLayoutErrorReceiver(
                    requireView().findViewById<TextInputLayout>(R.id.credit_card_wrap),
                    requireView().findViewById(R.id.credit_card),
                )
            )
            // Expiration month, expiration year and verification code errors use the same wrap and
            // card field as the card number, so every card-parameter error appears under the
            // single card input.
            setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_EXPIRATION_MONTH,
                TextInputLayoutErrorReceiver(
                    requireView().findViewById<TextInputLayout>(R.id.credit_card_wrap),
                    requireView().findViewById(R.id.credit_card),
                )
            )
            setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_EXPIRATION_YEAR,
                TextInputLayoutErrorReceiver(
                    requireView().findViewById<TextInputLayout>(R.id.credit_card_wrap),
                    requireView().findViewById(R.id.credit_card),
                )
            )
            setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_VERIFICATION_CODE,
                TextInputLayoutErrorReceiver(
                    requireView().findViewById<TextInputLayout>(R.id.credit_card_wrap),
                    requireView().findViewById(R.id.credit_card),
                )
            )
            
            // setup *general* payment errors -> these show on a TextView
            setCategoryGeneralReceiver(
                ApiErrorCategory.PAYMENT,
                TextViewTextErrorReceiver(
                    CheckoutApiErrorMessageType.VERBOSE_MESSAGE,
                    requireView().findViewById<TextView>(R.id.section_error_view)
                )
            )
            
            // setup general error catch that passes fatal and non-fatal errors to the listener
            setGeneralReceiver(
                FatalErrorRedirectingReceiver(
                    object : ApiErrorReceiver {
                        // Forwards to the host as a non-fatal error. Which of the two receivers
                        // handles a given error is decided by FatalErrorRedirectingReceiver.
                        override fun showError(error: ApiError) {
                            listener?.onNonFatalError(error)
                        }
                        
                        // Nothing is shown locally, so there is nothing to reset here.
                        override fun resetError() {
                        
                        }
                    },
                    object : ApiErrorReceiver {
                        // Forwards to the host as a fatal error.
                        override fun showError(error: ApiError) {
                            listener?.onFatalError(error)
                        }
                        
                        override fun resetError() {
                        
                        }
                    }
                )
            )
        }
    }
    
    // endregion
    
    // region User Entry/Clear Entry
    
    override fun card(): Single<Either<Throwable, Card>> {
        // Deferred so that the views are read when the presenter subscribes, not when card() is
        // called. The Single itself always succeeds, and failures travel as a Left.
        return Single.defer<Either<Throwable, Card>> {
            // In Edit mode initialPayment must be non-null, otherwise the !! throws inside the
            // defer block.
            val cardWithVerification: Either<Throwable, Card> = when (addEditMode) {
                // In edit mode the card is built from the existing payment method.
                AddEditMode.Edit -> Either.right(CardUtil.toCardWithVerificationCode(initialPayment!!))
                
                // Build a card from the entered data; any failure is returned as a Left.
                else -> try {
                    Either.right(CardConversionUtils.toCard(requireView().findViewById<PaymentCardView>(R.id.credit_card).paymentCard))
                } catch (t: Throwable) {
                    Either.left(t)
                }
            }
            
            // The billing address is read only when the card step returned a Right. A Left from
            // either step becomes the result, and on success the address fields are copied onto
            // the same Card instance.
            val card = cardWithVerification.flatMap { card ->
                requireView().findViewById<BillingAddressView>(R.id.billing_address).address().map {
                    card.apply {
                        firstName = it.firstName
                        lastName = it.lastName
                        postalCode = it.zip
                        address1 = it.address1
                        address2 = it.address2
                        city = it.city
                        state = it.state
                        country = it.country
                    }
                }
            }
            
            Single.just(card)
        }
    }
    
    /**
     * Created when the fragment is constructed, but its bodies only reach the views when the
     * billing view calls them.
     */
    private val billingAddressListener = object : BillingAddressView.Companion.Listener {
        override fun onCountryClicked(isoCode: String) {
            // Choosing a country reloads billing info for that ISO code, which lets the billing
            // view rebuild its fields for that country.
            presenter.loadBillingInfo(isoCode, null)
        }
        
        override fun attachAnalyticsListener(
            nameText: EditText,
            action: BillingEntryFieldType,
        ) {
            // Every billing field gets the same analytics hook as the card fields, with its
            // BillingEntryFieldType translated by the mapping below.
            AnalyticsFieldChangedListenerPaymentMethods.attachToField(
                nameText,
                analyticsCallback,
                action.toPaymentFieldType(),
                initialPayment?.eligibleForRecoupment ?: recoupment,
                initialPayment?.token
            )
        }
        
        // Called by the billing view once it has built its UI. Add and EntryOnly focus the card
        // field and open the keyboard after layout, while Edit focuses the billing view right
        // away.
        override fun onUiCreated() {
            when (addEditMode) {
                AddEditMode.Add, null -> requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                    post {
                        requestFocus()
                        KeyboardUtils.showKeyboard(this)
                    }
                }
                
                AddEditMode.Edit -> requireView().findViewById<BillingAddressView>(R.id.billing_address).apply {
                    focusAppropriateView()
                }
                
                AddEditMode.EntryOnly -> requireView().findViewById<PaymentCardView>(R.id.credit_card).apply {
                    post {
                        requestFocus()
                        KeyboardUtils.showKeyboard(this)
                    }
                }
            }
        }
        
        // Maps each billing entry type to the PaymentFieldType that analytics reports for it.
        private fun BillingEntryFieldType.toPaymentFieldType() = when (this) {
            is BillingEntryFieldType.FirstName -> PaymentFieldType.BILL_FIRST
            is BillingEntryFieldType.LastName -> PaymentFieldType.BILL_LAST
            is BillingEntryFieldType.Country -> PaymentFieldType.BILL_COUNTRY
            is BillingEntryFieldType.Address1 -> PaymentFieldType.BILL_STREET_1
            is BillingEntryFieldType.Address2 -> PaymentFieldType.BILL_STREET_2
            is BillingEntryFieldType.City -> PaymentFieldType.BILL_CITY
            is BillingEntryFieldType.State -> PaymentFieldType.BILL_STATE
            is BillingEntryFieldType.Zip -> PaymentFieldType.BILL_ZIP
        }
    }
    
    /**
     * Only card number, expiration date and verification code produce a message. Any other entry
     * field, such as postal code, is ignored here.
     */
    override fun onCreditCardEntryInvalid(field: PaymentEntryField) {
        when (field) {
            PaymentEntryField.CARD_NUMBER -> showCreditCardError(R.string.sge_error_invalid_card_number)
            PaymentEntryField.EXPIRATION_DATE -> showCreditCardError(R.string.sge_error_invalid_exp)
            PaymentEntryField.VERIFICATION_CODE -> showCreditCardError(R.string.sge_error_invalid_verification)
            else -> Unit
        }
    }
    
    /**
     * Same field mapping as onCreditCardEntryInvalid, but with the "required" messages.
     */
    override fun onCreditCardEntryMissing(field: PaymentEntryField) {
        when (field) {
            PaymentEntryField.CARD_NUMBER -> showCreditCardError(R.string.sge_error_require_card_number)
            PaymentEntryField.EXPIRATION_DATE -> showCreditCardError(R.string.sge_error_require_exp)
            PaymentEntryField.VERIFICATION_CODE -> showCreditCardError(R.string.sge_error_require_verification)
            else -> Unit
        }
    }
    
    /**
     * Puts the message on the shared card wrap and moves focus to the card field so the error is
     * in view.
     */
    private fun showCreditCardError(@StringRes errorRes: Int) {
        requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap).error = requireContext().getString(errorRes)
        requireView().findViewById<PaymentCardView>(R.id.credit_card).requestFocus()
    }
    
    override fun onBillingEntryFailedRegex(type: BillingEntryFieldType, message: String) {
        requireView().findViewById<BillingAddressView>(R.id.billing_address).onFailedRegex(type, message)
    }
    
    override fun onBillingEntryInvalid(type: BillingEntryFieldType) {
        requireView().findViewById<BillingAddressView>(R.id.billing_address).onEntryInvalid(type)
    }
    
    override fun onBillingEntryMissing(type: BillingEntryFieldType) {
        requireView().findViewById<BillingAddressView>(R.id.billing_address).onEntryMissing(type)
    }
    
    /**
     * Clears errors on both halves of the form: the card errors through resetCreditCardErrors and
     * the billing errors through the billing view.
     */
    override fun clearErrors() {
        resetCreditCardErrors()
        requireView().findViewById<BillingAddressView>(R.id.billing_address).clearErrors()
    }
    
    // endregion
    
    // region Load/create UI with billing info
    
    private fun resetCreditCardErrors() {
        // The controller is null until onAfterCreateView builds it, so before that only the wrap's
        // error text is cleared.
        checkoutErrorReceiver?.resetError()
        requireView().findViewById<GalroTroTextInputLayout>(R.id.credit_card_wrap).error = null
    }
    
    override fun onLoadingBillingInfo() {
        requireView().findViewById<MultiStateViewV2>(R.id.msv).transitionTo(R.layout.msv2_state_loading)
    }
    
    /**
     * The retry listener is set again on each failure and captures this prefill, so tapping retry
     * repeats the same load.
     */
    override fun onBillingInfoError(prefillFromPaymentMethod: PaymentMethod?) {
        requireView().findViewById<MultiStateViewV2>(R.id.msv).getOrInflateView<LinearLayout>(R.layout.sg_msv_error_network)
            .findViewById<GalroTroButton>(R.id.tap_to_retry)
            .setOnClickListener {
                presenter.loadBillingInfo(prefillFromPaymentMethod, null)
            }
        
        requireView().findViewById<MultiStateViewV2>(R.id.msv).transitionTo(R.layout.sg_msv_error_network)
    }
    
    override fun createUiWithBillingInfo(response: BillingInfoResponse, prefillInformation: Option<BillingDetails>) {
        // The content state is shown before the billing view builds its fields from the response
        // and the optional prefill.
        requireView().findViewById<MultiStateViewV2>(R.id.msv).resetToContent()
        
        requireView().findViewById<BillingAddressView>(R.id.billing_address).createUiFromResponse(response, prefillInformation)
    }
    
    // endregion
    
    // region Add Payment
    
    private fun onSavePaymentClicked(view: View) {
        // The default checkbox is read even in Edit and EntryOnly, where it is hidden. The last
        // card number is taken from the card view at the moment of the click.
        presenter.saveOrUpdatePayment(
            requireView().findViewById<GalroTroCheckBox>(R.id.set_as_default).isChecked,
            initialPayment,
            requireView().findViewById<PaymentCardView>(R.id.credit_card).peekLastCardNumber()
        )
    }
    
    override fun onCancelClicked() {
        listener?.onCancelClicked()
    }
    
    override fun onUnauthorized() {
        listener?.onUserUnauthorized()
    }
    
    /**
     * Errors go through the controller's parameter, category and general routing. They are dropped
     * if the controller has not been built yet.
     */
    override fun onAddPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }
    
    override fun onAddPaymentMethodNetworkError() {
        // A network failure while adding shows one generic message; it is not tied to a field.
        showError(getString(R.string.sge_error_payment_add_network_error))
    }
    
    override fun onAddPaymentMethodNonSpreedlyUnknownError() {
        showError(getString(R.string.sge_error_payment_add_unknown_error))
    }
    
    override fun trackPaymentMethodAdded(eligibleForRecoupment: Boolean, token: String) {
        // Reported with AddEditMode.Add and the token of the newly added payment method.
        analyticsCallback.onUserPaymentEditSuccess(AddEditMode.Add, eligibleForRecoupment, token)
    }
    
    override fun trackAddPaymentMethodError(code: Long, message: String?) {
        analyticsCallback.onUserPaymentEditError(AddEditMode.Edit, code, message, if (recoupment) true else null, initialPayment?.token)
    }
    
    override fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod) {
        // The host is told about the new card first and then that the flow is complete.
        listener?.onPaymentMethodAdded(card, paymentMethod)
        listener?.onCompleted()
    }
    
    // endregion
    
    // region Customer Payment
    
    override fun onPaymentSetAsDefault(paymentMethod: PaymentMethod) {
        // Only the default change is reported; onCompleted is not called.
        listener?.onPaymentMethodSetAsDefault(paymentMethod)
    }
    
    override fun onUpdatePaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }
    
    override fun onUpdatePaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_edit_network_error)
    }
    
    override fun onUpdatePaymentMethodNonSpreedlyUnknownError() {
        showError(R.string.sge_error_payment_edit_unknown_error)
    }
    
    override fun onPaymentMethodUpdated(card: Card, paymentMethod: PaymentMethod) {
        // Same order as for adding: the edited result first, then completion.
        listener?.onPaymentMethodEdited(card, paymentMethod)
        listener?.onCompleted()
    }
    
    override fun trackPaymentMethodUpdated(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?) {
        analyticsCallback.onUserPaymentEditSuccess(AddEditMode.Edit, eligibleForRecoupment, updatedPaymentMethodToken)
    }
    
    override fun trackUpdatePaymentMethodError(
        eligibleForRecoupment: Boolean,
        updatedPaymentMethodToken: String?,
        code: Long,
        message: String?,
    ) {
        // The recoupment flag and token come from the presenter rather than from this fragment's
        // arguments.
        analyticsCallback.onUserPaymentEditError(AddEditMode.Edit, code, message, eligibleForRecoupment, updatedPaymentMethodToken)
    }
    
    // endregion
    
    // region Vaulting
    
    override fun onRevaultPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }
    
    override fun onRevaultPaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_edit_network_error)
    }
    
    override fun onRevaultPaymentMethodUnknownError() {
        showError(R.string.sge_error_payment_edit_unknown_error)
    }
    
    override fun onPaymentMethodRevaulted(
        card: Card,
        oldToken: String?,
        paymentMethod: PaymentMethod,
    ) {
        // wasDefault comes from the original payment method and is false when there was none.
        listener?.onPaymentMethodRevaulted(
            card,
            oldToken,
            paymentMethod,
            initialPayment?.isDefault ?: false
        )
    }
    
    override fun onVaultPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }
    
    override fun onVaultPaymentMethodNetworkError() {
        // The network and unknown vaulting failures show the same message.
        showError(R.string.sge_error_payment_vaulting_failure)
    }
    
    override fun onVaultPaymentMethodNonSpreedlyUnknownError() {
        showError(R.string.sge_error_payment_vaulting_failure)
    }
    
    override fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod) {
        // Unlike add and update, vaulting does not call onCompleted.
        listener?.onPaymentMethodVaulted(card, paymentMethod)
    }
    
    // endregion
    
    override fun setStateUpdating() {
        // Updating and adding both show the same overlay. The change is posted to the view's
        // queue, so it takes effect on a later main-thread pass.
        requireView().findViewById<FrameLayout>(R.id.loading_view).apply {
            post { visibility = View.VISIBLE }
        }
    }
    
    override fun setStateAdding() {
        requireView().findViewById<FrameLayout>(R.id.loading_view).apply {
            post { visibility = View.VISIBLE }
        }
    }
    
    override fun setStateContent() {
        requireView().findViewById<FrameLayout>(R.id.loading_view).apply {
            // Hiding is also posted, so it stays ordered after any show that was posted earlier.
            post { visibility = View.GONE }
        }
    }
    
    // region Analytics
    
    override fun trackScreenView() {
        // The recoupment value falls back to the argument flag when the initial payment gives
        // none.
        analyticsCallback.onScreenShown(
            addEditMode,
            initialPayment?.token,
            initialPayment?.eligibleForRecoupment ?: recoupment,
        )
    }
    
    // endregion
    
    // region Lifecycle
    
    override fun onStart() {
        super.onStart()
        
        // Binding on start limits presenter callbacks to the started window. This matters because
        // those callbacks call requireView.
        presenter.bind(this)
    }
    
    override fun onPause() {
        super.onPause()
        
        val activity = view?.context as? Activity
        KeyboardUtils.hideKeyboard(activity?.window?.currentFocus)
    }
    
    override fun onStop() {
        // Unbinding before super.onStop stops presenter callbacks before the fragment leaves the
        // started state.
        presenter.unbind()
        super.onStop()
    }
    
    // endregion
    
    fun getErrorReceiver(): ApiErrorReceiver {
        // Returns the controller once it is built. Before that it returns a PendingErrorReceiver,
        // created on the first call and reused on later calls.
        return checkoutErrorReceiver ?: pendingErrorReceiver ?: PendingErrorReceiver().also { pendingErrorReceiver = it }
    }
    
    /**
     * The context chain must supply this provider for generateFragmentComponent to get the
     * component.
     */
    interface SdkPaymentMethodsAddEditFragmentComponentProvider {
        fun provideSdkPaymentMethodsAddEditFragmentComponent(): SdkPaymentMethodsAddEditFragmentComponent
    }
    
    /** @suppress */
    companion object {
        /**
         * Also used as the log tag of the error controller.
         */
        internal const val TAG = "SdkPaymentMethodsAddEditFragment"

        /**
         * The bundle keys are shared between invoke, which writes them, and the property
         * delegates, which read them.
         */
        private const val ARG_ADD_EDIT_MODE = "ADD_EDIT_MODE"
        private const val ARG_PAYMENT_METHOD = "PAYMENT_METHOD"
        private const val ARG_RECOUPMENT = "RECOUPMENT"
        
        /** @suppress */
        @JvmStatic
        operator fun invoke(
            addEditMode: AddEditMode,
            paymentMethod: PaymentMethod?,
            isRecoupment: Boolean,
        ) = SdkPaymentMethodsAddEditFragment().apply {
            // A null paymentMethod is stored as a null entry, so initialPayment reads back as null
            // and the form starts empty.
            arguments = bundleOf(
                ARG_ADD_EDIT_MODE to addEditMode,
                ARG_PAYMENT_METHOD to paymentMethod,
                ARG_RECOUPMENT to isRecoupment,
            )
        }
        
        /**
         * Error receiver that collects errors before the UI is created
         */
        class PendingErrorReceiver : ApiErrorReceiver {
            /**
             * Errors are appended in arrival order. resetError leaves this list untouched.
             */
            private val errors = mutableListOf<ApiError>()
            
            override fun showError(error: ApiError) {
                errors.add(error)
            }
            
            override fun resetError() {
                // no-op
            }
        }
        
        /**
         * Contract the host implements to receive the results, errors and cancellation of this
         * form.
         */
        interface Listener {
            val clickId: Single<Long>
            
            fun onCancelClicked()
            
            fun onUserUnauthorized()
            /**
             * Called after a successful add or update, each time after the matching result
             * callback.
             */
            fun onCompleted()
            
            fun onNonFatalError(error: ApiError)
            fun onFatalError(error: ApiError)
            
            fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodEdited(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodSetAsDefault(paymentMethod: PaymentMethod)
            
            fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
            /**
             * oldToken is the token that was replaced, and wasDefault tells whether the original
             * method was the default.
             */
            fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod, wasDefault: Boolean)
        }
    }
}
