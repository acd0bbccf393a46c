/*
 * Collects a payee's identity details (name, email, date of birth and address) and hands them to
 * the parent fragment as a filled PayoutMethodRequestBuilder. onAttach binds the parent as the
 * Bridge. onAfterCreateView then wires the toolbar, the read-only date field and its picker
 * dialog, the error controller and the analytics listeners, and on first creation prefills the
 * fields from the PayoutMethod argument or from the signed-in user. The continue button validates
 * the fields locally, builds the request and passes it to Bridge.onContinueClick. Server errors
 * pushed in through showError are routed to the matching fields by an ApiErrorController, or
 * queued until the view exists.
 */
package com.galrotro.android.payoutmethods

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone

import com.appeaser.sublimepicker.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.payoutmethods.databinding.SgPayoutMethodInfoViewBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Implements ApiErrorReceiver so the host can push server validation errors, which are shown next
 * to the relevant inputs.
 */
public class PayoutMethodInfoEntryFragment : BaseGalroTroFragment<Parcelable, PayoutMethodInfoEntryFragment.Injector>(), ApiErrorReceiver {
    @Inject
    internal lateinit var authController: AuthController

    @Inject
    internal lateinit var rxSched: RxSchedulerFactory

    @Inject
    internal lateinit var analytics: PayoutMethodUiAnalytics

    /**
     * Assigned in onCreateCustomView; any use before that (or from setUpdatedFields called too
     * early) throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SgPayoutMethodInfoViewBinding

    /**
     * Null before the view is built and again after onDestroyView; showError uses that null to
     * decide whether to queue the error instead.
     */
    private var errorController: ApiErrorController? = null
    /**
     * The parent fragment, captured in onAttach; all navigation and the final result go through
     * it.
     */
    private lateinit var bridge: Bridge
    /**
     * Holds only the latest error that arrived while no view existed; a newer one overwrites it,
     * and it is replayed and cleared at the end of onAfterCreateView.
     */
    private var queuedError: ApiError? = null

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Reports the screen view only while the fragment is marked user-visible, so a page that is
     * not showing in a pager does not log.
     */
    override fun trackScreenView() {
        if (userVisibleHint) {
            analytics.onPayoutInfoShow(analyticsContext)
        }
    }

    /**
     * Hosting this fragment directly in an activity fails here: parentFragment is null, which is
     * not a Bridge, so the exception message reads "null must implement Bridge".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        if (parent is Bridge) {
            bridge = parent
        } else {
            throw IllegalStateException("$parent must implement Bridge")
        }
    }

    /**
     * Every call returns a new wrapper around the base context with the SDK theme applied;
     * requireContext() goes through this override too, so resources and colours resolved below use
     * that theme.
     */
    override fun getContext(): Context? {
        val sgContext = super.getContext() ?: return null
        return ContextThemeWrapper(
            sgContext,
            SdkTheme.requireTheme(),
        )
    }

    /**
     * The inflater is cloned with the themed context so the inflated views resolve the SDK theme's
     * attributes.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        return SgPayoutMethodInfoViewBinding.inflate(inflater.cloneInContext(requireContext())).also {
            binding = it
        }.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // The up action closes or goes back depending on the CLOSE_ON_NAVIGATE_UP argument, which
        // defaults to true.
        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            R.string.sg_payouts_title,
            {
                if (closeOnNavigateUp) {
                    bridge.onCloseNavigation()
                } else {
                    bridge.onBackNavigation()
                }
            },
            null,
            null
        )

        // The icon matches that choice (a close X when closing, an arrow when going back) and is
        // tinted with the theme's sgColorActionPrimary.
        binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            requireContext(),
            if (closeOnNavigateUp) {
                R.drawable.sg_ic_close_24dp
            } else {
                R.drawable.sg_ic_arrow_back_white_24dp
            },
            requireContext().getThemeColorCompat(R.attr.sgColorActionPrimary)
        )

        binding.dateOfBirthWrap.setOnClickListener {
            onDateOfBirthClicked(it)
        }

        // On success this calls onContinueClick, which runs localValidate again before it builds
        // the request, so the fields are validated twice per tap.
        binding.continueButton.setOnClickListener {
            localValidate(
                {
                    onContinueClick(it)
                },
                {
                    // TODO any errors?
                }
            )
        }

        // Making the country required means the address read in localValidate fails when no
        // country is entered.
        binding.address.showCountry()
        binding.address.setCountryRequired(true)

        // Removing the key listener blocks typing and disabling long click blocks paste, so the
        // text can only come from the picker or from code.
        @Suppress("ClickableViewAccessibility")
        with(binding.dateOfBirth) {
            keyListener = null
            isLongClickable = false
            onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                if (v === binding.dateOfBirth && hasFocus) {
                    showDateOfBirthPopup()
                }
            }
            setOnClickListener {
                showDateOfBirthPopup()
            }
        }

        // Must run before the queued-error replay below, because showError only reaches the fields
        // once errorController is set.
        initErrorController()

        setupAnalyticsListeners()

        // Prefill only on INITIAL creation; in any other creation state the field contents are
        // left as they are.
        if (fragmentCreationState == FragmentCreationState.INITIAL) {
            // initialPayoutMethod re-reads the arguments on each access; the !! relies on them not
            // changing between the two reads.
            if (initialPayoutMethod != null) {
                setGivenData(initialPayoutMethod!!)
            } else {
                inferData()
            }
        }

        // Replays an error that arrived while there was no view, then clears it so it is not shown
        // a second time.
        queuedError?.let {
            showError(it)
            queuedError = null
        }
    }

    private fun onDateOfBirthClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        showDateOfBirthPopup()
    }

    /**
     * The address view is registered for IDENTITY errors and is also the receiver for every
     * address parameter; the other fields are mapped as wrapper and edit-text pairs.
     */
    private fun initErrorController() {
        // Set up our address view automatic register
        binding.address.registerForCheckoutErrors(ApiErrorCategory.IDENTITY)

        errorController = ApiErrorController("PayoutMethods", logger).apply {
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS1, binding.address)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS2, binding.address)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.CITY, binding.address)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.STATE, binding.address)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.POSTAL_CODE, binding.address)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.COUNTRY, binding.address)

            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.DATE_OF_BIRTH, binding.dateOfBirthWrap, binding.dateOfBirth)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.FIRST_NAME, binding.firstNameWrap, binding.firstName)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.LAST_NAME, binding.lastNameWrap, binding.lastName)
            setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.EMAIL, binding.emailWrap, binding.email)

            // Errors handed to the general receiver appear in the banner view;
            // setTextOrGoneIfEmpty hides the banner when the message is null or empty, and
            // requesting focus moves the user to it.
            setGeneralReceiver(
            object : ApiErrorReceiver {
                override fun showError(apiError: ApiError?) {
                    binding.error.setTextOrGoneIfEmpty(apiError?.verboseMessageOrMessageIfEmpty)
                    binding.error.requestFocus()
                }

                override fun resetError() {
                    binding.error.isGone = true
                }
            })
        }
    }

    /**
     * Each field gets a focus listener tagged with the name it is reported under; the address
     * subfields use names such as "streetAddress1" and "zip".
     */
    private fun setupAnalyticsListeners() {
        with(binding) {
            firstName.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "firstName")
            lastName.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "lastName")
            email.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "email")
            dateOfBirth.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "localizedDateOfBirthString")
            address.address1.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "streetAddress1")
            address.address2.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "address2")
            address.city.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "city")
            address.state.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "state")
            address.postalCode.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "zip")
            address.country.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "country")
        }
    }

    /**
     * Dropping the controller makes later showError calls queue rather than touch views from the
     * destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorController = null
    }

    override fun showError(error: ApiError) {
        // Falls back to queuing only when the controller is null; a non-null controller always
        // receives the error directly.
        errorController?.showError(error) ?: run { queuedError = error }
    }

    /**
     * Also clears the queue so a stale error is not replayed when the view is recreated.
     */
    override fun resetError() {
        errorController?.resetError()
        queuedError = null
    }

    /**
     * Builds a fresh builder on each successful tap, fills it from the fields, hides the keyboard
     * and then hands it to the parent.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun onContinueClick(view: View?) {
        localValidate(
            {
                val requestBuilder = PayoutMethodRequestBuilder()
                populate(requestBuilder)
                KeyboardUtils.hideFromCurrentFocus(this)
                bridge.onContinueClick(requestBuilder)
            },
            {
                // TODO any errors?
            }
        )
    }

    /**
     * Looking up the tag prevents a second picker from stacking, for example when both the focus
     * and click handlers fire on a single tap.
     */
    private fun showDateOfBirthPopup() {
        val fragmentManager = childFragmentManager
        val fragment = fragmentManager.findFragmentByTag(FRAG_TAG_DATE_PICKER)
        if (fragment != null) {
            // the fragment is already showing
            return
        }

        val maxDate: Date = DateHelper.getMaxDateOfBirth()
        val minDate: Date = DateHelper.getMinDateOfBirth()

        @SuppressLint("SetTextI18n")
        val dob: Date? = dateOfBirthFromText

        // The picker opens on the date already entered; if the field is empty or can't be parsed,
        // it opens on the latest allowed birth date.
        val calendar = dob?.let(DateHelper::getCalendarInstance) ?: DateHelper.getCalendarInstance(maxDate)
        val options = SublimeOptions()
            .setDateParams(
                /* year = */ calendar[Calendar.YEAR],
                /* month = */ calendar[Calendar.MONTH],
                /* dayOfMonth = */ calendar[Calendar.DAY_OF_MONTH]
            )
            .setDateRange(minDate.time, maxDate.time)
            .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)
            .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)

        val dobWrapper = binding.dateOfBirthWrap
        val dobEditView = binding.dateOfBirth

        val sublimePickerFragment = SublimePickerFragment.create(options)
        sublimePickerFragment.setCallback(
            object : SublimePickerFragment.Callback {
                /**
                 * Callback when the user pressed cancel
                 */
                override fun onCanceled() {
                    sublimePickerFragment.dismiss()
                }

                /**
                 * Callback when the user picks a date; fills it in if it lies within the allowed range
                 */
                override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate, hourOfDay: Int, minute: Int, recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?, recurrenceRule: String?) {
                    // firstDate is a Calendar; its time is compared against the bounds and its
                    // fields are read to rebuild the date.
                    val starDate = selectedDate.firstDate
                    var dateValid = false
                    // Both comparisons are strict, so a date is accepted only when it lies after
                    // DateHelper.getYesterdayStart(minDate) and before
                    // DateHelper.getTomorrowStart(maxDate); the bound values themselves are
                    // rejected.
                    if (starDate.time.after(DateHelper.getYesterdayStart(minDate))) {
                        // check after min
                        if (starDate.time.before(DateHelper.getTomorrowStart(maxDate))) {
                            // check before max
                            dateValid = true
                        }
                    }

                    if (dateValid) {
                        dobWrapper.error = null

                        // Only year, month and day pass into the stored date, so the time of day
                        // in the picker's Calendar is dropped.
                        val starDateDob = DateHelper.dateFromYearMonthDay(
                            starDate[Calendar.YEAR],
                            starDate[Calendar.MONTH],
                            starDate[Calendar.DAY_OF_MONTH]
                        )

                        // The text written here is parsed back by dateOfBirthFromText, so
                        // DateHelper's formatting and parsing for this context must round-trip.
                        val localeDateString = DateHelper.getDateOfBirth(sublimePickerFragment.context, starDateDob)
                        dobEditView.setText(localeDateString)
                    } else {
                        // For an out-of-range date, the wrapper shows the allowed range formatted
                        // in the same style, and the field keeps its previous text.
                        val minDobString = DateHelper.getDateOfBirth(sublimePickerFragment.context, minDate)
                        val maxDobString = DateHelper.getDateOfBirth(sublimePickerFragment.context, maxDate)
                        val errorMessage = String.format(sublimePickerFragment.requireContext().getString(R.string.sg_error_dob_range_invalid), minDobString, maxDobString)
                        dobWrapper.error = errorMessage
                    }
                }
            }
        )

        // Shown under the same tag that the guard above looks up.
        sublimePickerFragment.show(fragmentManager, FRAG_TAG_DATE_PICKER)
    }

    /**
     * The fields are checked in order (first name, last name, email, date of birth, then address);
     * the first InvalidInputException skips the remaining checks and calls failure, while other
     * exception types propagate.
     */
    private fun localValidate(success: () -> Unit, failure: () -> Unit) {
        try {
            InputUtils.getAndValidateNotEmpty(binding.firstNameWrap, binding.firstName)
            InputUtils.getAndValidateNotEmpty(binding.lastNameWrap, binding.lastName)
            InputUtils.getAndValidateNotEmpty(binding.emailWrap, binding.email)
            InputUtils.getAndValidateNotEmpty(binding.dateOfBirthWrap, binding.dateOfBirth)

            // reading the address validates it and throws InvalidInputException when it is invalid
            binding.address.address
            // success runs inside the try block, so an InvalidInputException thrown by success
            // itself would also lead to failure.
            success()
            return
        } catch (e: InvalidInputException) {
            failure()
        }
    }

    /**
     * Loads the signed-in user on the API scheduler and fills the fields on the main scheduler;
     * errors are swallowed by the empty handler.
     */
    private fun inferData() {
        authController.authUser()
            .toNullableV1()
            .subscribeOn(rxSched.api())
            .observeOn(rxSched.main())
            .subscribe(
                { authUser ->
                    if (binding.firstName.text.isNullOrEmpty()) {
                        // The whole block runs only if first name is still empty when the result
                        // arrives, so text the user typed first is kept; country is set to "US"
                        // even when there is no user.
                        if (authUser != null) {
                            binding.firstName.setText(authUser.firstName)
                            binding.lastName.setText(authUser.lastName)
                            binding.email.setText(authUser.email)
                        }

                        // Prefill country as US
                        binding.address.country.setText(Locale.US.country)
                    }
                },
                { }
            )
    }

    /**
     * Overwrites every field from the builder; a null date of birth clears the date text, and the
     * address fields are passed as they are.
     */
    fun setUpdatedFields(requestBuilder: PayoutMethodRequestBuilder) {
        binding.firstName.setText(requestBuilder.firstName)
        binding.lastName.setText(requestBuilder.lastName)
        binding.email.setText(requestBuilder.email)
        binding.dateOfBirth.setText(requestBuilder.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) })

        binding.address.setAddress(
            requestBuilder.address1,
            requestBuilder.address2,
            requestBuilder.city,
            requestBuilder.state,
            requestBuilder.postalCode,
            requestBuilder.country
        )
    }

    /**
     * The address view is filled only when the method has an address; otherwise it keeps its
     * current content.
     */
    private fun setGivenData(method: PayoutMethod) {
        binding.firstName.setText(method.firstName)
        binding.lastName.setText(method.lastName)
        binding.email.setText(method.email)
        binding.dateOfBirth.setText(method.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) })

        method.address?.let {
            binding.address.setAddress(
                it.address1,
                it.address2,
                it.city,
                it.state,
                it.postalCode,
                it.country
            )
        }
    }

    /**
     * Name, email and date of birth are always copied. The address is copied only if reading it
     * succeeds; otherwise the builder's address fields stay unchanged.
     */
    private fun populate(builder: PayoutMethodRequestBuilder) {
        builder
            .firstName(InputUtils.getSanitizedInputValue(binding.firstName))
            .lastName(InputUtils.getSanitizedInputValue(binding.lastName))
            .email(InputUtils.getSanitizedInputValue(binding.email))
            .dateOfBirth(dateOfBirthFromText)

        try {
            val address = binding.address.address
            builder
                .address1(address.address1)
                .address2(address.address2)
                .city(address.city)
                .state(address.state)
                .postalCode(address.postalCode)
                .country(address.country)
        } catch (ignored: InvalidInputException) {
        }
    }

    /**
     * Null when the sanitized text is null; otherwise the result of DateHelper.getBirthDate for
     * the current text.
     */
    private val dateOfBirthFromText get() = InputUtils.getSanitizedInputValue(binding.dateOfBirth)?.let { DateHelper.getBirthDate(context, it) }

    /**
     * The unchecked cast throws if there are no arguments or the key is missing, so newInstance
     * must be used to create the fragment.
     */
    private val analyticsContext: PayoutMethodsAnalyticsContext get() = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext

    private val initialPayoutMethod: PayoutMethod? get() = arguments?.getParcelable(INITIAL_PAYOUT_METHOD)

    /**
     * Defaults to true both when the key is absent and when there are no arguments at all.
     */
    private val closeOnNavigateUp get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    /**
     * Implemented by the parent fragment; onAttach enforces this.
     */
    interface Bridge {
        fun onContinueClick(validatedFields: PayoutMethodRequestBuilder)
        fun onBackNavigation()
        fun onCloseNavigation()
    }

    interface Injector {
        fun inject(fragment: PayoutMethodInfoEntryFragment)
    }

    /**
     * Reports the screen view when the fragment becomes visible while already resumed, which
     * covers pager pages that are swiped into view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && isResumed) {
            trackScreenView()
        }
    }

    public companion object {
        const val TAG = "PayoutMethodInfoEntryFragment"

        const val FRAG_TAG_DATE_PICKER = "Datepickerdialog"
        const val INITIAL_PAYOUT_METHOD = "INITIAL_PAYOUT_METHOD"
        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"
        const val PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"

        /**
         * Stores all three values in the arguments that the getters above read;
         * initialPayoutMethod may be null, in which case the fields are prefilled from the
         * signed-in user instead.
         */
        public fun newInstance(
            payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
            initialPayoutMethod: PayoutMethod?,
            closeOnNavigateUp: Boolean = true,
        ): PayoutMethodInfoEntryFragment = PayoutMethodInfoEntryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, payoutMethodsAnalyticsContext)
                putParcelable(INITIAL_PAYOUT_METHOD, initialPayoutMethod)
                putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
            }
        }
    }
}
