/*
 * Runs a payout-method setup flow by swapping child screens inside one container: personal info
 * entry, method selection, bank entry and phone verification. The chosen method is reported
 * through a bridge taken from the parent fragment or the activity. Starting state comes from the
 * arguments. When no method is preselected, it loads the stored methods and picks the first one
 * with an eligible funding type, and that choice decides the first screen. Saves from the children
 * pass through a throttled relay, take the user's phone number and become add or edit calls on the
 * store. API errors are routed by category to the child that shows them. Request ids kept in State
 * let RxBinder reattach to calls still running after the fragment is recreated.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import arrow.core.Option
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodRequestType
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.payout.utilities.PayoutErrorUtil
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.hasVerifiedPhone
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observable
import rx.Observer

/**
 * Implements each child's Bridge, so the child screens call back here for navigation, saving and
 * selection, while this class owns the shared State and the container.
 */
class PayoutMethodFragment : BaseGalroTroFragment<PayoutMethodFragment.State, PayoutMethodFragment.Injector>(),
    PayoutMethodSelectFragment.Bridge,
    PayoutMethodBankEntryFragment.Bridge,
    PayoutMethodInfoEntryFragment.Bridge,
    PhoneVerificationFragment.Bridge {

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var rxPayoutMethodStore: RxPayoutMethodStore

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    lateinit var analytics: PayoutMethodUiAnalytics

    /**
     * Loading indicator that is cross-faded against the child container by the show and hide
     * loading animations.
     */
    private val progressBar by findViewLazy<ProgressBar>(R.id.progress_bar)

    /**
     * Single container that every child screen is swapped into with replace, so only one child is
     * visible at a time.
     */
    private val childFragmentRoot by findViewLazy<FrameLayout>(R.id.child_fragment_root)

    /**
     * Set in onAttach, which throws if neither the parent fragment nor the activity provides it,
     * so later code can use it without a check.
     */
    internal lateinit var bridge: PayoutMethodFragmentBridge

    /**
     * Created lazily by showPayoutInfoEntry or picked up again by restoreFragments; the error
     * receivers check isInitialized before touching it.
     */
    lateinit var infoEntryFragment: PayoutMethodInfoEntryFragment

    lateinit var payoutMethodSelectFragment: PayoutMethodSelectFragment

    lateinit var bankEntryFragment: PayoutMethodBankEntryFragment

    lateinit var errorController: ApiErrorController

    /**
     * Every add and edit from the children goes through this relay, so the throttle in onCreate
     * applies to both.
     */
    private val saveRelay = PublishRelay.create<PayoutMethodRequestBuilder>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The bridge may be provided by the parent fragment or by the activity
        val parentFragment = parentFragment

        // A parent fragment that implements the bridge takes priority over an activity that also
        // implements it.
        if (parentFragment is PayoutMethodFragmentBridge) {
            bridge = parentFragment
        } else if (context is PayoutMethodFragmentBridge) {
            bridge = context
        }

        if (!::bridge.isInitialized) {
            throw IllegalStateException("$parentFragment or $context must implement PayoutMethodFragmentBridge")
        }
    }

    override fun onCreate() {
        super.onCreate()

        // throttleFirst passes the first builder and drops any other that arrives within 500 ms.
        // For example, taps at 0 ms and 300 ms send one request, while taps at 0 ms and 600 ms
        // send two. withLatestFrom pairs each builder with the most recent auth user and drops
        // builders that arrive before the user stream has emitted.
        saveRelay.throttleFirst(500, TimeUnit.MILLISECONDS)
            .withLatestFrom(authController.authUser().toNullableV1().toObservable()) { builder, user ->
                builder to user
            }
            .subscribe { (builder, user) ->
                try {
                    // The phone number always comes from the signed-in user, overriding anything
                    // the child screens put in the builder.
                    builder.phone = user!!.phoneNumber

                    // Stored in State so the submit methods can read it and so it survives
                    // recreation.
                    state.pendingRequest = builder

                    // The branch is chosen by the caller: submitPayout clears initialPayoutMethod
                    // before calling the relay, and editPayout sets it.
                    if (state.initialPayoutMethod != null) {
                        submitEditRequest()
                    } else {
                        submitAddRequest()
                    }
                } catch (invalid: InvalidInputException) {
                    logger.e(TAG, "Invalid payout input", invalid)
                } catch (invalidPayout: InvalidPayoutEntryException) {
                    logger.e(TAG, "Invalid payout entry", invalidPayout)
                    // Entry errors are turned into an ApiError and sent through errorController,
                    // which switches to the child page for that error's category.
                    errorController.showError(PayoutErrorUtil.mapToApiError(requireContext(), invalidPayout))
                } catch (runtimeException: RuntimeException) {
                    // Catching here keeps an exception from escaping the lambda and ending this
                    // relay subscription, which would make every later save do nothing.
                    logger.e(TAG, "Unknown payout error", runtimeException)
                }
            }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Builds State from the arguments. If no eligible methods were passed, it creates a single
     * BANK entry from the first saved bank method, or from the default bank strings and icon when
     * there is none. For example, payoutMethods [Venmo, Bank X] with an empty eligible list gives
     * eligible = [Bank X's name, description and image, BANK].
     */
    override fun createInitialState(): State = State().apply {
        requireVerifiedPhone = arguments?.getBoolean(REQUIRE_VERIFIED_PHONE, false) ?: false
        payoutMethodStatus = arguments?.getParcelable(PAYOUT_METHOD_STATUS)
        eligiblePayoutMethods = arguments?.getParcelableArrayList(ELIGIBLE_PAYOUT_METHODS)
        payoutMethods = arguments?.getParcelableArrayList(PAYOUT_METHODS)
        if (eligiblePayoutMethods.isNullOrEmpty()) {
            val firstBank = payoutMethods?.firstOrNull { it.funding.type == PayoutMethodFundingType.BANK }
            if (firstBank != null) {
                eligiblePayoutMethods = mutableListOf(
                    EligiblePayoutMethod(
                        firstBank.displayName,
                        firstBank.description,
                        firstBank.imageUrl,
                        PayoutMethodFundingType.BANK
                    )
                )
            } else {
                eligiblePayoutMethods = mutableListOf(
                    EligiblePayoutMethod(
                        getString(R.string.sg_connect_your_bank),
                        getString(R.string.sg_bank_account),
                        DrawableUtil.uriForResource(requireContext(), R.drawable.sg_ic_bank).toString(),
                        PayoutMethodFundingType.BANK
                    )
                )
            }
        }
        // Matching the selected id makes that method the starting point for editing. No id or no
        // match leaves this null, which triggers a load in onAfterCreateView.
        initialPayoutMethod = payoutMethods?.firstOrNull { it.id == arguments?.getString(SELECTED_PAYOUT_METHOD_ID) }
    }

    /**
     * Every call returns a new wrapper carrying the SDK theme, and requireContext goes through
     * this override, so views inflated with requireContext are themed.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with the themed context because the one passed in carries the
        // host's theme.
        val themedInflater = inflater.cloneInContext(requireContext())
        return themedInflater.inflate(R.layout.sg_fragment_payouts, container, false)
    }

    override fun onAfterCreateView(creationState: FragmentCreationState, savedInstanceState: Bundle?) {
        // The error controller must exist before any observer can report errors, and
        // restoreFragments must run before navigation, so that children the FragmentManager
        // re-added are reused instead of being created twice.
        initErrorController()
        restoreFragments()

        when (creationState) {
            FragmentCreationState.INITIAL -> {
                // Kept invisible until hideLoading fades it in, so the progress bar shows alone
                // while methods load.
                childFragmentRoot.visibility = View.INVISIBLE

                if (state.initialPayoutMethod == null) {
                    // payoutMethodObserver chooses the initial method and page when the load
                    // finishes. Binding with the request id holder records the call, so
                    // RESTORATION can reattach to it.
                    rxPayoutMethodStore
                        .payoutMethod()
                        .observeOn(rxBinder.main())
                        .compose(rxBinder.bind(this, state.payoutMethodRequestIdHolder))
                        .subscribe(payoutMethodObserver)
                } else {
                    selectInitialPage()
                    // Posted so the reveal animation runs after the child transaction and the
                    // layout pass.
                    childFragmentRoot.post { hideLoading() }
                }
            }

            FragmentCreationState.RESTORATION -> {
                // An id of -1 means no load was running when state was saved; otherwise the cached
                // observable for that id is reattached to a fresh observer.
                if (state.payoutMethodRequestIdHolder.id != -1) {
                    rxBinder.getCachedObservable<Option<List<PayoutMethod>>>(state.payoutMethodRequestIdHolder.id)
                        .compose(rxBinder.bind(this, state.payoutMethodRequestIdHolder))
                        .subscribe(payoutMethodObserver)
                }
                // Same reattachment for an add or edit that was still running, delivered to the
                // same observer type that the submit methods use.
                if (state.payoutMethodUpdateRequestIdHolder.id != -1) {
                    rxBinder.getCachedObservable<Pair<Option<List<PayoutMethod>>, AuthUser>>(state.payoutMethodUpdateRequestIdHolder.id)
                        .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
                        .subscribe(SubmitPayoutObserver(this, ApiErrorsResponseApiError::class.java, logger))
                }
                childFragmentRoot.post { hideLoading() }
            }

            FragmentCreationState.REVIVAL -> {
                // Children are still attached on revival, so only the content reveal is needed.
                childFragmentRoot.post { hideLoading() }
            }

            else -> {
            }
        }
    }

    /**
     * After recreation the FragmentManager re-adds the children by itself, but the lateinit
     * references are empty. They are looked up by the same tags that the show methods use.
     */
    private fun restoreFragments() {
        childFragmentManager.findFragmentByTag("PayoutMethodInfoEntryFragment")?.let {
            if (it is PayoutMethodInfoEntryFragment) infoEntryFragment = it
        }
        childFragmentManager.findFragmentByTag("PayoutMethodSelectFragment")?.let {
            if (it is PayoutMethodSelectFragment) payoutMethodSelectFragment = it
        }
        childFragmentManager.findFragmentByTag("PayoutMethodBankEntryFragment")?.let {
            if (it is PayoutMethodBankEntryFragment) bankEntryFragment = it
        }
    }

    /**
     * With no existing method the flow starts with personal info; with an existing one it opens on
     * selection.
     */
    private fun selectInitialPage() {
        if (state.initialPayoutMethod == null) {
            showPayoutInfoEntry()
        } else {
            showPayoutMethodSelect()
        }
    }

    /**
     * Each receiver switches to its child page and then forwards the error. resetError touches
     * only a child that is initialized and added, because any child may not exist yet.
     */
    private fun initErrorController() {
        val personalInfoErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError?) {
                if (error == null) return
                showPayoutInfoEntry()
                infoEntryFragment.showError(error)
            }

            override fun resetError() {
                if (::infoEntryFragment.isInitialized && infoEntryFragment.isAdded) {
                    infoEntryFragment.resetError()
                }
            }
        }
        val methodErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError?) {
                if (error == null) return
                showPayoutMethodSelect()
                payoutMethodSelectFragment.showError(error)
            }

            override fun resetError() {
                if (::payoutMethodSelectFragment.isInitialized && payoutMethodSelectFragment.isAdded) {
                    payoutMethodSelectFragment.resetError()
                }
            }
        }
        val bankErrorReceiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError?) {
                if (error == null) return
                showBankEntry()
                bankEntryFragment.showError(error)
            }

            override fun resetError() {
                if (::bankEntryFragment.isInitialized && bankEntryFragment.isAdded) {
                    bankEntryFragment.resetError()
                }
            }
        }

        errorController = ApiErrorController(TAG, logger)
        // Errors with no category-specific receiver go to info entry, as do IDENTITY and
        // PAYOUT_METHOD. BANK goes to bank entry, and VENMO and FUNDING go to method selection.
        errorController.setGeneralReceiver(personalInfoErrorReceiver)
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.IDENTITY, personalInfoErrorReceiver)
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.PAYOUT_METHOD, personalInfoErrorReceiver)
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.BANK, bankErrorReceiver)
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.VENMO, methodErrorReceiver)
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.FUNDING, methodErrorReceiver)
    }

    /**
     * Read from the arguments on every access; newInstance always stores it because the parameter
     * is non-null.
     */
    internal val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHOD_ANALYTICS_CONTEXT) as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext

    override fun trackScreenView() {
    }

    override fun onContinueClick(validatedFields: PayoutMethodRequestBuilder) {
        // The fields are handed over in the commit callback, so the select fragment is attached
        // when it gets them, or right away if it is already showing.
        showPayoutMethodSelect {
            payoutMethodSelectFragment.setUpdatedPersonalInfo(validatedFields)
        }
    }

    override fun submitPayout(requestBuilder: PayoutMethodRequestBuilder) {
        // Clearing this routes the relay subscriber to the add branch.
        state.initialPayoutMethod = null
        saveRelay.call(requestBuilder)
    }

    override fun editPayout(payoutMethod: PayoutMethod, editRequestBuilder: PayoutMethodRequestBuilder) {
        // Setting this routes the relay to the edit branch, and editPayoutStream uses it as the
        // method to edit.
        state.initialPayoutMethod = payoutMethod
        saveRelay.call(editRequestBuilder)
    }

    override fun usePayout(payoutMethod: PayoutMethod) {
        // Remembered in State so onPhoneVerified can report it once verification ends.
        state.savedPayoutMethod = payoutMethod
        // Disposed with the fragment lifecycle. Each emission of the auth user runs the phone
        // check again, and openVerifyPhone's tag check keeps a second verification screen from
        // being stacked.
        authController.authUser()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(Consumer<Option<AuthUser>> { authUserOption ->
                checkPhoneVerificationAndClose(payoutMethod, authUserOption.orNull()!!)
            })
    }

    /**
     * Example: with requireVerifiedPhone true and a user without a verified phone, the
     * verification screen opens and the content is revealed. In every other case the progress bar
     * fades out, and the bridge is told of the method only after the fade ends.
     */
    internal fun checkPhoneVerificationAndClose(newMethod: PayoutMethod, user: AuthUser) {
        if (state.requireVerifiedPhone && !user.hasVerifiedPhone()) {
            openVerifyPhone(user.phoneNumber)
            hideLoadingForPhoneVerification()
        } else {
            hideLoadingForFinish {
                bridge.onPayoutSelected(newMethod)
            }
        }
    }

    /**
     * Bank entry sits on the back stack, so popping it returns to method selection. popBackStack
     * is asynchronous, so the listener waits for the change, removes itself so it fires once, and
     * only then passes the numbers to the select fragment.
     */
    override fun addBank(routing: ProtectedString, account: ProtectedString) {
        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                childFragmentManager.removeOnBackStackChangedListener(this)
                payoutMethodSelectFragment.setUpdatedBankInfo(routing, account)
            }
        })
        childFragmentManager.popBackStack()
    }

    override fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder) {
        showPayoutInfoEntry {
            infoEntryFragment.setUpdatedFields(pendingRequestBuilder)
        }
    }

    override fun editBankInfo() {
        showBankEntry()
    }

    /**
     * The child is created once, with the initialPayoutMethod current at that moment. If it is
     * already added, no transaction runs and the callback is called at once. The replace is not
     * added to the back stack.
     */
    private fun showPayoutInfoEntry(onCommit: () -> Unit = {}) {
        if (!::infoEntryFragment.isInitialized) {
            infoEntryFragment = PayoutMethodInfoEntryFragment.newInstance(
                analyticsContext,
                state.initialPayoutMethod,
                closeOnNavigateUp
            )
        }
        if (infoEntryFragment.isAdded) {
            onCommit()
            return
        }

        // The four animations are enter, exit, pop enter and pop exit, in that order.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right
            )
            .replace(R.id.child_fragment_root, infoEntryFragment, "PayoutMethodInfoEntryFragment")
            .runOnCommit { onCommit() }
            .commit()
    }

    /**
     * Same pattern as info entry, but it passes the eligible list, the saved methods and the
     * listing status. It uses no pop animations, since this page is never pushed onto the back
     * stack.
     */
    private fun showPayoutMethodSelect(onCommit: () -> Unit = {}) {
        if (!::payoutMethodSelectFragment.isInitialized) {
            payoutMethodSelectFragment = PayoutMethodSelectFragment.newInstance(
                analyticsContext,
                state.eligiblePayoutMethods,
                state.payoutMethods,
                state.initialPayoutMethod,
                state.payoutMethodStatus,
                closeOnNavigateUp
            )
        }
        if (payoutMethodSelectFragment.isAdded) {
            onCommit()
            return
        }

        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_nothing,
                R.anim.sg_nothing
            )
            .replace(R.id.child_fragment_root, payoutMethodSelectFragment, "PayoutMethodSelectFragment")
            .runOnCommit { onCommit() }
            .commit()
    }

    /**
     * Unlike the other pages this one goes on the back stack, so back navigation and addBank can
     * pop back to the previous page.
     */
    private fun showBankEntry() {
        if (!::bankEntryFragment.isInitialized) {
            bankEntryFragment = PayoutMethodBankEntryFragment.newInstance(analyticsContext)
        }
        if (bankEntryFragment.isAdded) {
            return
        }
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right
            )
            .replace(R.id.child_fragment_root, bankEntryFragment, "PayoutMethodBankEntryFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onCloseNavigation() {
        bridge.onClosePayouts()
    }

    override fun onBackNavigation() {
        // This counts the child fragments currently attached, not back stack entries. With more
        // than one attached, the child stack is popped; otherwise the whole flow is popped from
        // the parent.
        if (childFragmentManager.fragments.size > 1) {
            childFragmentManager.popBackStack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the activity is finishing, so an ordinary pause leaves
        // it as it is.
        if (isActivityFinishing) {
            KeyboardUtils.hideKeyboard(view?.findFocus())
        }
    }

    private fun submitAddRequest() {
        // pendingRequestType is recorded in State alongside the request that is about to be sent.
        state.pendingRequestType = PayoutMethodRequestType.ADD
        // The store call runs in the background; its result is paired with the current user,
        // delivered on the main thread and bound to the update id holder so it can be reattached
        // after recreation.
        Observable.just<PayoutMethodRequest>(state.pendingRequest!!.build())
            .flatMap { request -> addPayoutStream(request) }
            .withLatestFrom(authController.authUser().toNullableV1().map { it!! }.toObservable()) { option, user -> option to user }
            .observeOn(rxBinder.main())
            .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
            .subscribe(SubmitPayoutObserver(this, ApiErrorsResponseApiError::class.java, logger))
    }

    private fun submitEditRequest() {
        state.pendingRequestType = PayoutMethodRequestType.EDIT
        // Same pipeline as submitAddRequest, except the request goes to editPayoutStream.
        Observable.just<PayoutMethodRequest>(state.pendingRequest!!.build())
            .flatMap { request -> editPayoutStream(request) }
            .withLatestFrom(authController.authUser().toNullableV1().map { it!! }.toObservable()) { option, user -> option to user }
            .observeOn(rxBinder.main())
            .compose(rxBinder.bind(this, state.payoutMethodUpdateRequestIdHolder))
            .subscribe(SubmitPayoutObserver(this, ApiErrorsResponseApiError::class.java, logger))
    }

    /**
     * subscribeOn moves the store call off the main thread; observeOn in the caller brings results
     * back.
     */
    private fun addPayoutStream(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>> {
        return rxPayoutMethodStore.addPayoutMethod(request)
            .subscribeOn(rxBinder.background())
    }

    private fun editPayoutStream(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>> {
        // Edits the method held in initialPayoutMethod, which editPayout set just before the relay
        // fired.
        return rxPayoutMethodStore
            .editPayoutMethod(state.initialPayoutMethod!!, request)
            .subscribeOn(rxBinder.background())
    }

    private fun openVerifyPhone(phoneNumber: String?) {
        // An existing verification fragment means the step is already open, so nothing more is
        // pushed.
        if (childFragmentManager.findFragmentByTag("PhoneVerificationFragment") != null) {
            return
        }
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right
            )
            .replace(
                R.id.child_fragment_root,
                PhoneVerificationFragment.newInstance(phoneNumber),
                "PhoneVerificationFragment"
            )
            .addToBackStack(PHONE_VERIFICATION_OPEN_STATE)
            .commit()
    }

    override fun onPhoneVerified(authUser: AuthUser) {
        // Reports the method that usePayout stored before verification began.
        bridge.onPayoutSelected(state.savedPayoutMethod!!)
    }

    override fun onClosePhoneVerification() {
        childFragmentManager.popBackStack(PHONE_VERIFICATION_OPEN_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Reveal animation. The container starts transparent and shifted down by
     * contentAnimationViewTranslationY. Once the container is laid out, the progress bar slides up
     * by the same distance while fading, and the container rises into place and fades in after a
     * 225 ms delay.
     */
    private val hideLoading = {
        childFragmentRoot.apply {
            alpha = 0f
            translationY = contentAnimationViewTranslationY.toFloat()
            visibility = View.VISIBLE
        }

        ViewUtils.runWhenLaidOut(childFragmentRoot) {
            progressBar.animate()
                .alpha(0f)
                .translationY(-contentAnimationViewTranslationY.toFloat())
                .withEndAction { progressBar.visibility = View.INVISIBLE }
                .setInterpolator(DecelerateInterpolator())

            childFragmentRoot.animate()
                .alpha(1f)
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .setStartDelay(225)
        }
    }

    /**
     * Shows the progress bar from 128 dp lower and fully transparent. If the content is visible,
     * it fades the content out, hides it at the end, and delays the bar by 125 ms; otherwise the
     * bar animates in at once.
     */
    private var showLoadingRunnable: () -> Unit = {
        progressBar.run {
            translationY = contentAnimationViewTranslationY.toFloat()
            alpha = 0f
            visibility = View.VISIBLE
        }

        ViewUtils.runWhenLaidOut(progressBar) {
            var animationStartDelay = 0L

            if (childFragmentRoot.visibility == View.VISIBLE) {
                animationStartDelay = 125L
                childFragmentRoot.animate()
                    .alpha(0f)
                    .withEndAction { childFragmentRoot.visibility = View.INVISIBLE }
                    .setInterpolator(DecelerateInterpolator())
            }

            progressBar.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(animationStartDelay)
                .setInterpolator(DecelerateInterpolator())
        }
    }

    /**
     * 128 dp converted to pixels; lazy because the conversion needs a context, which does not
     * exist while fields are initialized.
     */
    private val contentAnimationViewTranslationY by lazy {
        dpToPx(128, requireContext())
    }

    /**
     * Posting to the decor view runs the logout after the current callback finishes. Without an
     * activity, window or decor view nothing happens.
     */
    internal fun handleUnauthorized() {
        activity?.apply {
            window?.apply {
                decorView?.apply {
                    post { authLogoutController.logOut(false) }
                }
            }
        }
    }

    internal fun showErrors(errors: List<ApiError>?) {
        // A null list is ignored; otherwise each error is dispatched by category to the receivers
        // set up in initErrorController.
        if (errors != null) {
            errorController.showErrors(errors)
        }
    }

    internal fun showLoading() {
        ViewUtils.runWhenLaidOut(progressBar) { showLoadingRunnable() }
    }

    internal fun hideLoading() {
        // The member function and the lambda property share the name hideLoading; calling invoke
        // explicitly runs the property, while a plain hideLoading() call elsewhere reaches this
        // function.
        ViewUtils.runWhenLaidOut(progressBar) { hideLoading.invoke() }
    }

    internal fun hideLoadingForFinish(onFinish: () -> Unit) {
        // onFinish runs only after the fade completes, so the host sees the result after the
        // indicator is gone.
        progressBar.animate()
            .alpha(0f)
            .withEndAction { onFinish() }
            .setInterpolator(DecelerateInterpolator())
    }

    private fun hideLoadingForPhoneVerification() {
        // The container is shown in place with no offset, so the newly replaced verification
        // screen cross-fades in with no slide.
        childFragmentRoot.visibility = View.VISIBLE
        childFragmentRoot.alpha = 0f
        childFragmentRoot.translationY = 0f

        progressBar.animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())

        childFragmentRoot.animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
    }

    private val submitPayoutObserver: Observer<Pair<Option<List<PayoutMethod>>, AuthUser>>
        get() = object : AnalyticsApiSubscriber<Pair<Option<List<PayoutMethod>>, AuthUser>, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger
        ) {

            override fun recordAnalyticsError(code: Int, message: String?) {
            }

            override fun onStart() {
                showLoading()
            }

            override fun onNext(result: Pair<Option<List<PayoutMethod>>, AuthUser>) {
                val (payoutMethods, user) = result
                payoutMethods.orNull()?.firstOrNull()?.let { newMethod ->
                    checkPhoneVerificationAndClose(newMethod, user)
                }
            }

            override fun onUnauthorized(httpException: HttpException, errors: List<ApiError>?) {
                handleUnauthorized()
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                showErrors(errors)
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onAnyError(throwable: Throwable?) {
                logger.e(TAG, "Error fetching payouts", throwable)
            }

            override fun onEnd() {
                hideLoading()
            }
        }

    /**
     * The getter builds a new subscriber on every access, so each subscription gets its own.
     * onStart shows the loading state and onEnd hides it again.
     */
    private val payoutMethodObserver: Observer<Option<List<PayoutMethod>>>
        get() = object : AnalyticsApiSubscriber<Option<List<PayoutMethod>>, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger
        ) {

            override fun recordAnalyticsError(code: Int, message: String?) {
            }

            override fun onStart() {
                showLoading()
            }

            override fun onNext(payoutMethods: Option<List<PayoutMethod>>) {
                payoutMethods.orNull()?.run {
                    // Example: eligible [VENMO] expands to [VENMO, PHONE, EMAIL], so from methods
                    // [BANK a, EMAIL b] the first match is b. With no match the method is null,
                    // and selectInitialPage opens info entry. An empty Option does nothing.
                    val eligiblePayoutTypes = state.eligiblePayoutMethods?.map { it.type }?.toMutableList() ?: mutableListOf()
                    // Venmo eligibility also covers phone and email funded methods
                    if (eligiblePayoutTypes.contains(PayoutMethodFundingType.VENMO)) {
                        eligiblePayoutTypes.add(PayoutMethodFundingType.PHONE)
                        eligiblePayoutTypes.add(PayoutMethodFundingType.EMAIL)
                    }
                    setInitialPayoutMethod(
                        this,
                        firstOrNull { eligiblePayoutTypes.contains(it.funding.type) }
                    )
                }
            }

            override fun onUnauthorized(httpException: HttpException, errors: List<ApiError>?) {
                handleUnauthorized()
            }

            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                showErrors(errors)
            }

            override fun onHttpError(ex: HttpException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onAnyError(throwable: Throwable?) {
                logger.e(TAG, "Error fetching payouts", throwable)
            }

            override fun onEnd() {
                hideLoading()
            }
        }

    /**
     * Defaults to true when the arguments or the key are missing.
     */
    private val closeOnNavigateUp
        get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    /**
     * Stores the loaded list and the chosen method, records the load for analytics, and only then
     * picks the first page, which reads the state just set.
     */
    private fun setInitialPayoutMethod(methodsList: List<PayoutMethod>, method: PayoutMethod?) {
        state.initialPayoutMethod = method
        state.payoutMethods = methodsList
        analytics.trackPayoutLoad(analyticsContext, method)
        selectInitialPage()
    }

    /**
     * A new 422 error in the BANK category on each access; errorController routes this category to
     * the bank entry page.
     */
    val bankEntryError get() = ApiError.Builder(
        ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY,
        getString(R.string.sg_bank_error)
    ).setCategory(ApiErrorCategory.BANK).build()

    /**
     * Extends every child's injector, so one component can inject both this fragment and its
     * children.
     */
    interface Injector : PayoutMethodBankEntryFragment.Injector,
        PayoutMethodInfoEntryFragment.Injector,
        PayoutMethodSelectFragment.Injector,
        PhoneVerificationFragment.Injector {
        fun inject(fragment: PayoutMethodFragment)
    }

    interface PayoutMethodFragmentBridge {
        /**
         * Callback used when a final payout method is selected
         * @param method the selected payout method
         */
        fun onPayoutSelected(method: PayoutMethod)

        /**
         * Callback used when the payout flow is closed
         */
        fun onClosePayouts()
    }

    /**
     * Parceled by hand, so createFromParcel must read the fields in exactly the order
     * writeToParcel writes them. Nullable enum and list fields are written as a 0 or 1 presence
     * flag; a list also writes its size, then its items.
     */
    data class State(
        var payoutMethodRequestIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethodUpdateRequestIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var initialPayoutMethod: PayoutMethod? = null,
        var savedPayoutMethod: PayoutMethod? = null,
        var pendingRequest: PayoutMethodRequestBuilder? = null,
        var pendingRequestType: PayoutMethodRequestType? = null,
        var requireVerifiedPhone: Boolean = false,
        var payoutMethodStatus: ListingPayoutMethodStatus? = null,
        var eligiblePayoutMethods: List<EligiblePayoutMethod>? = null,
        var payoutMethods: List<PayoutMethod>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(payoutMethodRequestIdHolder, flags)
            dest.writeParcelable(payoutMethodUpdateRequestIdHolder, flags)
            dest.writeParcelable(initialPayoutMethod, flags)
            dest.writeParcelable(savedPayoutMethod, flags)
            dest.writeParcelable(pendingRequest, flags)
            if (pendingRequestType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Stored by constant name, so renaming a PayoutMethodRequestType constant makes
                // valueOf fail on states saved earlier.
                dest.writeString(pendingRequestType!!.name)
            }
            dest.writeInt(if (requireVerifiedPhone) 1 else 0)
            dest.writeParcelable(payoutMethodStatus, flags)
            if (eligiblePayoutMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Example: two eligible methods write 1, then 2, then two parcelables; a null list
                // writes only 0.
                dest.writeInt(eligiblePayoutMethods!!.size)
                for (method in eligiblePayoutMethods!!) {
                    dest.writeParcelable(method, flags)
                }
            }
            if (payoutMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(payoutMethods!!.size)
                for (method in payoutMethods!!) {
                    dest.writeParcelable(method, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(source: Parcel): State {
                    // The id holders have non-null types and are always written, so reading them
                    // back is expected to give a value.
                    val payoutMethodRequestIdHolder = source.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!
                    val payoutMethodUpdateRequestIdHolder = source.readParcelable<RxBinder.StateCallbackIdHolder>(State::class.java.classLoader)!!
                    val initialPayoutMethod = source.readParcelable<PayoutMethod>(State::class.java.classLoader)
                    val savedPayoutMethod = source.readParcelable<PayoutMethod>(State::class.java.classLoader)
                    val pendingRequest = source.readParcelable<PayoutMethodRequestBuilder>(State::class.java.classLoader)
                    val pendingRequestType = if (source.readInt() == 0) null else PayoutMethodRequestType.valueOf(source.readString()!!)
                    val requireVerifiedPhone = source.readInt() != 0
                    val payoutMethodStatus = source.readParcelable<ListingPayoutMethodStatus>(State::class.java.classLoader)
                    var eligiblePayoutMethods: ArrayList<EligiblePayoutMethod>? = null
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        eligiblePayoutMethods = ArrayList(size)
                        for (i in 0 until size) {
                            eligiblePayoutMethods.add(source.readParcelable(State::class.java.classLoader)!!)
                        }
                    }
                    var payoutMethods: ArrayList<PayoutMethod>? = null
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        payoutMethods = ArrayList(size)
                        for (i in 0 until size) {
                            payoutMethods.add(source.readParcelable(State::class.java.classLoader)!!)
                        }
                    }
                    return State(
                        payoutMethodRequestIdHolder,
                        payoutMethodUpdateRequestIdHolder,
                        initialPayoutMethod,
                        savedPayoutMethod,
                        pendingRequest,
                        pendingRequestType,
                        requireVerifiedPhone,
                        payoutMethodStatus,
                        eligiblePayoutMethods,
                        payoutMethods
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Argument keys shared by newInstance, which writes them, and the readers in this class.
     */
    companion object {
        const val TAG = "PayoutMethodFragment"

        const val REQUIRE_VERIFIED_PHONE = "REQUIRE_VERIFIED_PHONE"
        const val SELECTED_PAYOUT_METHOD_ID = "SELECTED_PAYOUT_METHOD_ID"
        const val PAYOUT_METHODS = "PAYOUT_METHODS"
        const val PAYOUT_METHOD_STATUS = "PAYOUT_METHOD_STATUS"
        const val ELIGIBLE_PAYOUT_METHODS = "ELIGIBLE_PAYOUT_METHODS"
        const val PAYOUT_METHOD_ANALYTICS_CONTEXT = "PAYOUT_METHOD_ANALYTICS_CONTEXT"
        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"

        /**
         * Back stack name that links openVerifyPhone to onClosePhoneVerification.
         */
        const val PHONE_VERIFICATION_OPEN_STATE = "open_phone_verification"

        /**
         * JvmOverloads generates Java overloads for the defaulted parameters.
         */
        @JvmOverloads
        fun newInstance(
            verifiedPhoneRequired: Boolean,
            status: ListingPayoutMethodStatus? = null,
            payoutMethods: List<PayoutMethod>? = listOf(),
            eligiblePayoutMethods: List<EligiblePayoutMethod>? = listOf(),
            selectedPayoutMethodId: String? = null,
            payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
            closeOnNavigateUp: Boolean = true
        ): PayoutMethodFragment {
            val fragment = PayoutMethodFragment()

            val args = Bundle().apply {
                putBoolean(REQUIRE_VERIFIED_PHONE, verifiedPhoneRequired)
                putParcelable(PAYOUT_METHOD_STATUS, status)
                // A null list is stored as an empty list. For eligible methods, createInitialState
                // treats that the same as missing and fills in the single BANK entry.
                putParcelableArrayList(PAYOUT_METHODS, ArrayList(payoutMethods.orEmpty()))
                putParcelableArrayList(ELIGIBLE_PAYOUT_METHODS, ArrayList(eligiblePayoutMethods.orEmpty()))
                putString(SELECTED_PAYOUT_METHOD_ID, selectedPayoutMethodId)
                putSerializable(PAYOUT_METHOD_ANALYTICS_CONTEXT, payoutMethodsAnalyticsContext)
                putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
            }

            fragment.arguments = args

            return fragment
        }
    }
}
