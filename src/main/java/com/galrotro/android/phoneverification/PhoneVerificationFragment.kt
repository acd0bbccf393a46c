/*
 * Runs a phone-number verification flow with two states hosted in a MultiStateViewV2: an optional
 * number-entry screen and a code-entry screen. The phoneNumber relay holds the current
 * API-formatted number. sendVerifyCode reads it once, updates the account's mobile phone if needed
 * and asks for a code, while verifyNumberWithCode submits the typed digits through
 * getVerificationObservable. The host, either the parent fragment or the activity, must implement
 * Bridge and receives the close and verified callbacks. Typed digits and the RxBinder id holder
 * are kept in the fragment state so that a verification still in flight can be rebound after
 * restoration.
 */
package com.galrotro.android.phoneverification

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.phoneverification.databinding.SgFragmentPhoneVerificationBinding
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.VerifyPhoneResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.msv2.MultiStateViewV2
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.Subscriber

class PhoneVerificationFragment : BaseGalroTroFragment<PhoneVerificationFragment.PhoneVerificationFragmentState, PhoneVerificationFragment.Injector>() {

    /**
     * Assigned in onAttach, which throws unless a host implements Bridge, so every later use can
     * rely on it being initialized.
     */
    private lateinit var bridge: Bridge
    lateinit var binding: SgFragmentPhoneVerificationBinding

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so take(1) in
     * sendVerifyCode and the flatMap in getVerificationObservable both act on the most recent
     * number. Values pushed here are API-formatted; the label formats them for display.
     */
    val phoneNumber = BehaviorRelay.create<String>()

    @Inject internal lateinit var authController: AuthController

    @Inject internal lateinit var logoutController: AuthLogoutController

    @Inject internal lateinit var accountRepository: AccountRepository

    @Inject internal lateinit var crashReporter: CrashReporter

    @Inject internal lateinit var rxSched: RxSchedulerFactory

    @Inject internal lateinit var rxBinder: RxBinder

    /**
     * These three views come from the code-entry layout and stay null until it is inflated, so the
     * safe calls in showLoadingState and showInputState do nothing before then.
     */
    private var phoneInputDisplay: SgVerificationCodeInputView? = null

    private var phoneProgress: ProgressBar? = null

    private var textPhone: GalroTroTextView? = null

    /**
     * An incomplete code only shows an error and sends no request; pressing the IME action submits
     * the typed input as a ProtectedString.
     */
    private val verificationCodeInputViewListener = object : SgVerificationCodeInputView.VerificationCodeInputViewListener {
        override fun onIncompleteCodeSubmitted() {
            showError(R.string.sg_error_incomplete_verification_code)
        }

        override fun onImeGoPressed(input: String) {
            verifyNumberWithCode(ProtectedString(input))
        }
    }

    /**
     * The getter builds a new Subscriber on every access, so each verification attempt, including
     * the rebind after restoration, gets its own instance. Failures go through apiErrorHandler
     * with the body parsed as VerifyPhoneResponse; success hands the user to the host.
     */
    private val verificationSubscriber: Observer<in AuthUser>
        get() = object : Subscriber<AuthUser>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                // delegateException picks which apiErrorHandler callback runs for this throwable.
                GalroTroGsonUtils.delegateException(e, VerifyPhoneResponse::class.java, apiErrorHandler)
                val isHttpError = e is HttpException
            }

            override fun onNext(authUser: AuthUser) {
                bridge.onPhoneVerified(authUser)
            }

            override fun onStart() {}
        }

    /**
     * Maps verification failures to the UI: HTTP failures give the short network message, API
     * errors are each shown, an unauthorized response logs the user out, and anything else gives
     * the generic message.
     */
    private val apiErrorHandler = object : ApiErrorDelegate<VerifyPhoneResponse, ApiError> {
        override fun onHttpError(cause: HttpException, message: String, url: String) {
            showError(R.string.sg_error_network_issue_short)
        }

        override fun onApiErrors(bodyAs: VerifyPhoneResponse, errors: List<ApiError>) {
            // Destructuring takes the second component of each ApiError as its description, so
            // every error in the list produces its own showError call.
            for ((_, description) in errors) {
                showError(description)
            }
        }

        override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
            logoutController.logOut(false)
        }

        override fun onUnknownError(e: Throwable) {
            showError(R.string.sg_error_unknown)
        }


    }

    override fun injectSelf(fragmentComponent: Injector) {
        fragmentComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence; the context is only used when the parent does not
        // implement Bridge.
        if (parentFragment is Bridge) {
            bridge = parentFragment as Bridge
        } else if (context is Bridge) {
            bridge = context
        }

        if (!::bridge.isInitialized) {
            throw IllegalStateException("" + parentFragment + " or " + context + " must implement Bridge")
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SgFragmentPhoneVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun trackScreenView() {
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        // In fullscreen mode the background and fitsSystemWindows are set before
        // super.onAfterCreateView runs.
        if (arguments?.getBoolean(FULLSCREEN) == true) {
            binding.layoutCoordinator.setBackgroundColor(
                MaterialColors.getColor(
                    binding.layoutCoordinator,
                    R.attr.sgColorBackgroundPrimary
                )
            )
            binding.layoutCoordinator.fitsSystemWindows = true
        }

        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        binding.appBarLayout.toolbar.title = getString(R.string.sg_phone_verification_title)

        binding.appBarLayout.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(),
            R.drawable.sg_ic_close_24dp)
        DrawableUtil.setToolbarNavigationIconColor(
            binding.appBarLayout.toolbar,
            MaterialColors.getColor(binding.appBarLayout.toolbar, R.attr.sgColorActionPrimary)
        )
        // The close icon never dismisses anything itself; it only notifies the host.
        binding.appBarLayout.toolbar.setNavigationOnClickListener { bridge.onClosePhoneVerification() }

        // Falls back to an empty string when the argument is missing or was stored as null by
        // newInstance.
        var phoneNumberText = arguments?.getString(VERIFICATION_PHONE_NUMBER) ?: ""

        val hideEntry = arguments?.getBoolean(HIDE_ENTRY, false) ?: false

        // The entry state is only registered when entry is allowed, which is why the edit menu
        // item is hidden when hideEntry is true.
        if (!hideEntry) {
            binding.msv.warmUp(R.layout.sg_msv_phone_verification_phone_entry, object : MultiStateViewV2.ViewListener<View>() {
                override fun onInflated(view: View) {
                    val phoneEditText = view.findViewById<TextView>(R.id.phone_number_edit)
                    phoneEditText.text = phoneNumberText

                    val phoneSubmitButton = view.findViewById<View>(R.id.phone_number_submit)
                    // The EditText is looked up again inside the click so validation reads the
                    // text at the moment of the click.
                    phoneSubmitButton.setOnClickListener { v ->
                        val inputView = view.findViewById<EditText>(R.id.phone_number_edit)
                        val validatedInput = InputUtils.getAndValidateNotEmpty(inputView, object : InputUtils.InputDelegate {
                            override fun onError(badValue: String?, error: String) {
                                val errorView = view.findViewById<TextView>(R.id.phone_number_error)
                                errorView.setTextOrGoneIfEmpty(error)
                            }

                            override fun onNoError(value: String?) {
                                val errorView = view.findViewById<View>(R.id.phone_number_error)
                                errorView.visibility = View.GONE
                            }
                        })

                        if (validatedInput.isNotNullOrEmpty()) {
                            arguments?.putString(VERIFICATION_PHONE_NUMBER, validatedInput)
                            phoneNumber.call(PhoneNumbers.formatPhoneNumberForApi(requireContext(), validatedInput))
                            sendVerifyCode()
                            KeyboardUtils.hideKeyboard(inputView)
                            binding.msv.transitionTo(R.layout.sg_msv_phone_verification_code_entry)
                        }
                    }
                }

                // The entry screen shows no menu, so this clears the items and listener that the
                // code-entry screen installed.
                override fun onBeforeShown(view: View) {
                    binding.appBarLayout.toolbar.menu.clear()
                    binding.appBarLayout.toolbar.setOnMenuItemClickListener(null)
                }
            })

        }

        binding.msv.warmUp(R.layout.sg_msv_phone_verification_code_entry, object : MultiStateViewV2.ViewListener<View>() {
            override fun onInflated(view: View) {
                textPhone = view.findViewById(R.id.text_phone)
                phoneProgress = view.findViewById(R.id.progress)
                phoneInputDisplay = view.findViewById(R.id.input_display)
                phoneInputDisplay?.setListener(verificationCodeInputViewListener)

                // Runs on each inflation of the code-entry layout and keeps the label in step with
                // every later relay value, in display format.
                phoneNumber.subscribe { s -> textPhone?.text = PhoneNumbers.formatPhoneNumberForDisplay(requireContext(), s) }
            }

            override fun onBeforeShown(view: View) {
                binding.appBarLayout.toolbar.menu.clear()
                binding.appBarLayout.toolbar.inflateMenu(R.menu.sg_menu_phone_verification)
                if (hideEntry) {
                    binding.appBarLayout.toolbar.menu.findItem(R.id.sg_menu_edit)?.isVisible = false
                }
                // Edit returns to the entry screen and resend asks for a new code; the listener
                // returns true for every item.
                binding.appBarLayout.toolbar.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.sg_menu_edit -> binding.msv.transitionTo(R.layout.sg_msv_phone_verification_phone_entry)
                        R.id.sg_menu_resend -> sendVerifyCode()
                    }

                    true
                }
                // Posting the focus request defers it until after the pending layout pass, so the
                // input can take focus once it is shown.
                phoneInputDisplay?.let { inputDisplay -> inputDisplay.post { inputDisplay.requestFocus() } }
            }
        })

        // Seeds the relay on every view creation, possibly with an empty string; sendVerifyCode
        // filters out empty numbers, so no request is sent until a real number arrives.
        phoneNumber.call(PhoneNumbers.formatPhoneNumberForApi(requireContext(), phoneNumberText))

        // Only a fresh creation chooses the first screen. With hideEntry, for example when opened
        // with a known number, it goes straight to code entry and requests a code at once.
        if (fragmentCreationState === BaseGalroTroFragment.FragmentCreationState.INITIAL) {
            if (hideEntry) {
                binding.msv.transitionTo(R.layout.sg_msv_phone_verification_code_entry)
                sendVerifyCode()
            } else {
                binding.msv.transitionTo(R.layout.sg_msv_phone_verification_phone_entry)
            }
        }

        // After restoration the pending verification is rebound through the saved id holder. The
        // factory rebuilds the request from the saved digits and throws if none were saved.
        if (fragmentCreationState === BaseGalroTroFragment.FragmentCreationState.RESTORATION) {
            RxBinderUtils.rebind(rxBinder, this as PauseStateProvider, state.verifyIdHolder,
                { getVerificationObservable(state.pendingInputDigits ?: throw IllegalArgumentException("cannot resume verification without input digits")) },
                { observable -> observable.subscribe(verificationSubscriber) })
        }

    }

    /**
     * Takes the current number once and drops it if it is empty, so nothing is emitted and no
     * request is sent. zipWith pairs it with the current auth user and waits for both. If the
     * number already belongs to the account, only resendVerifyPhone runs and the paired user is
     * emitted. Otherwise updateAccount runs first, then the resend, and what the update returned
     * is emitted. In both branches the label is set to the raw number on the main thread before
     * the request runs.
     */
    internal fun sendVerifyCode() {

        val verificationCall = phoneNumber
            .take(1)
            .filter { it.isNotNullOrEmpty() }
            .zipWith(authController.authUser().toNullableV1().toObservable(), ::Pair)
            .observeOn(rxSched.main())
            .observeOn(rxSched.api())
            .flatMap { pair ->
                val codeOnlyRequest = accountRepository.resendVerifyPhone(pair.first)

                if (UserUtils.isAccountPhone(pair.second, pair.first)) {
                    Observable.just(pair).observeOn(rxSched.main()).doOnNext {
                        textPhone?.text = it.first
                    }.observeOn(rxSched.api()).flatMap {
                        RequestHelper.toObservable(codeOnlyRequest)
                    }.map {
                        pair.second
                    }
                } else {
                    val changePhoneRequest = accountRepository.updateAccount(UpdateAccountParams
                        .create()
                        .setMobilePhone(pair.first))

                    Observable.just(pair).observeOn(rxSched.main()).doOnNext {
                        textPhone?.text = it.first
                    }.observeOn(rxSched.api()).flatMap {
                        RequestHelper.toObservable(changePhoneRequest)
                    }.flatMap {
                        RequestHelper.toObservable(codeOnlyRequest).map { _ -> it }
                    }
                }
            }
            .doOnError { crashReporter.failsafe(it) }
            .observeOn(rxSched.main())

        // Success and unauthorized responses are ignored on this path; only network, API and
        // unknown errors reach the user.
        verificationCall.subscribe(object : AnalyticsApiSubscriber<AuthUser, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger) {
            override fun onNext(authUser: AuthUser) {}
            override fun recordAnalyticsError(code: Int, message: String?) {}
            override fun onUnauthorized(e: HttpException, errors: MutableList<ApiError>?) {}
            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue_short)
            }
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: MutableList<ApiError>) {
                for ((_, description) in errors) {
                    showError(description)
                }
            }
            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_unknown)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shows a snackbar with the display-formatted number and then asks for a new code; other
        // items go to the superclass.
        if (item.itemId == R.id.sg_menu_resend) {
            phoneNumber.subscribe { value ->
                Snackbar.make(
                    binding.layoutCoordinator,
                    getString(R.string.sg_phone_verification_resent, PhoneNumbers.formatPhoneNumberForDisplay(requireContext(), value)),
                    Snackbar.LENGTH_LONG
                ).show()
            }
            sendVerifyCode()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        // Hides the keyboard before pausing so it does not stay open over another screen.
        KeyboardUtils.hideKeyboard(view)
        super.onPause()
    }

    /**
     * The digits are saved in state before subscribing so the restoration branch of
     * onAfterCreateView can rebuild the same request. rxBinder ties the subscription to the pause
     * state and to the id holder that it reuses later.
     */
    private fun verifyNumberWithCode(inputDigits: ProtectedString) {
        //Preserve input digits during lifecycle transitions
        state.pendingInputDigits = inputDigits
        getVerificationObservable(inputDigits)
            .compose(rxBinder.bind(this as PauseStateProvider, state.verifyIdHolder as RxBinder.StateCallback))
            .subscribe(verificationSubscriber)
    }

    /**
     * INVISIBLE keeps the input's layout space while the progress bar shows, so the screen does
     * not shift; showInputState hides the progress with GONE.
     */
    private fun showLoadingState() {
        phoneProgress?.visibility = View.VISIBLE
        phoneInputDisplay?.visibility = View.INVISIBLE
    }

    private fun showInputState() {
        phoneProgress?.visibility = View.GONE
        phoneInputDisplay?.visibility = View.VISIBLE
    }

    /**
     * For the relay's current number, this shows loading on the main thread, runs verifyPhone on
     * the API scheduler and returns to the main thread. doOnTerminate restores the input after
     * either success or error.
     */
    private fun getVerificationObservable(inputDigits: ProtectedString): Observable<AuthUser> {
        return phoneNumber
            .observeOn(rxSched.main())
            .doOnNext { showLoadingState() }
            .observeOn(rxSched.api())
            .flatMap { RequestHelper.toObservable(accountRepository.verifyPhone(it, inputDigits))}
            .observeOn(rxSched.main())
            .doOnTerminate { showInputState() }
    }

    interface Bridge {
        fun onClosePhoneVerification()

        fun onPhoneVerified(authUser: AuthUser)
    }

    interface Injector {
        fun inject(fragment: PhoneVerificationFragment)
    }

    /**
     * Parcelable so the id holder and any pending digits can be written to a Bundle and read back
     * on restoration.
     */
    @Parcelize
    data class PhoneVerificationFragmentState(
        var verifyIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var pendingInputDigits: ProtectedString? = null
    ) : Parcelable

    /**
     * A new state has a fresh id holder and no pending digits.
     */
    override fun createInitialState(): PhoneVerificationFragmentState {
        return PhoneVerificationFragmentState()
    }

    companion object {
        const val TAG = "PhoneVerificationFragment"

        const val VERIFICATION_PHONE_NUMBER = "VERIFICATION_PHONE_NUMBER"
        const val HIDE_ENTRY = "HIDE_ENTRY"
        const val FULLSCREEN = "FULLSCREEN"

        /**
         * All three values always go into the arguments. A null number is stored as null and read
         * back as an empty string in onAfterCreateView.
         */
        fun newInstance(phoneNumber: String? = null, hideEntry: Boolean = false, fullscreen: Boolean = false): PhoneVerificationFragment {
            return PhoneVerificationFragment().apply {
                arguments = Bundle().also {
                    it.putString(VERIFICATION_PHONE_NUMBER, phoneNumber)
                    it.putBoolean(HIDE_ENTRY, hideEntry)
                    it.putBoolean(FULLSCREEN, fullscreen)
                }
            }
        }
    }
}
