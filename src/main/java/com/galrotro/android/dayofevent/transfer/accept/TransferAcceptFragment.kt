/*
 * Runs the screen where the recipient of an incoming ticket transfer picks a payment card,
 * confirms required acknowledgements and accepts the transfer. The transfer comes in as a fragment
 * argument and seeds a parcelable State. State also holds the chosen card, the user's
 * acknowledgement toggles, collected payment errors and the binder holder for the accept call, so
 * all of these survive recreation. A presenter bound between onStart and onStop pushes the card
 * list through a UI delegate into one list controller, while a second controller renders the
 * acknowledgements. The send button validates locally and then calls the accept endpoint. API
 * errors are routed by an ApiErrorController to inline card text, the acknowledgements list, a
 * dialog that backs out, or a card verification screen whose result recaches the card and retries
 * the accept.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import com.google.android.material.color.MaterialColors
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgTransferAcceptFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinder.StateCallbackIdHolder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.launchLink
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.android.utilities.requireStringExtra
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import okhttp3.internal.toImmutableList
import retrofit2.HttpException
import rx.Observable
import java.io.IOException
import javax.inject.Inject

/**
 * State is read both as state and as fragmentState; neither is declared here. Logger, showError
 * and the toolbar setup also come from the base class.
 */
class TransferAcceptFragment : BaseGalroTroFragment<TransferAcceptFragment.State, TransferAcceptFragmentComponent>() {
    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var cardVault: PaymentCardVault

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    /**
     * The qualifier selects which bound API instance is injected; this instance makes the accept
     * request in acceptTransfer.
     */
    @LongTimeout
    @Inject
    lateinit var coreGalroTroApi: CoreGalroTroApi

    @Inject
    lateinit var analytics: TransferAcceptAnalytics

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var authController: AuthLogoutController

    /**
     * Bound to paymentMethodsUiViewDelegate in onStart and unbound in onStop. Its card list,
     * default card and errors reach the UI only through that delegate's setState.
     */
    @Inject
    lateinit var paymentMethodsPresenter: TransferAcceptPaymentMethodsPresenter

    private lateinit var binding: SgTransferAcceptFragmentBinding

    /**
     * Assigned in configureErrorController during onViewCreated. The presenter is bound later, in
     * onStart, so the delegate's error callback finds it initialized.
     */
    private lateinit var apiErrorController: ApiErrorController

    private val acknowledgementsListener = object : TransferAcceptAcknowledgementsEpoxyController.Listener {
        // Records the toggle by id and also rewrites the transfer's acknowledgement list. The
        // request built in acceptTransfer sends transfer.data.acknowledgements, so the new flag
        // has to be stored there as well as in changedAcknowledgements.
        override fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, newValue: Boolean) {
            state.changedAcknowledgements[acknowledgement.id] = newValue
            val transfer = state.transfer
            val transferData = transfer.data
            val acknowledgements = state.transfer.data.acknowledgements!!.toMutableList()

            // Removing the item and reinserting the copy at the same index keeps the list order.
            // For example, toggling the second of three items puts its updated copy back at index
            // 1.
            val index = acknowledgements.indexOf(acknowledgement)
            acknowledgements.remove(acknowledgement)
            acknowledgements.add(index, acknowledgement.copy(isAcknowledged = newValue))

            // transfer.data is replaced with a copy holding the rebuilt list, not edited in place.
            // Because it sits inside State, the change is parceled with the rest.
            transfer.data = transferData.copy(
                acknowledgements = acknowledgements
            )
            updateAcknowledgementsViewModel()
        }

        override fun launchLink(url: String) {
            val activity = requireActivity()
            // Opens the link through the activity helper; if that fails, its message is shown
            // through the base showError.
            activity.launchLink(url) { message -> showError(message) }
        }
    }

    private val paymentMethodsEpoxyController = TransferAcceptPaymentMethodsEpoxyController(
        object : TransferAcceptPaymentMethodsEpoxyController.Listener {
            // Tapping a card makes it the state's payment method, redraws the card text and
            // highlight, and folds the list away.
            override fun onClick(paymentMethod: PaymentMethod) {
                setPaymentMethod(paymentMethod)
                collapsePaymentMethods()
            }

            override fun onClickEdit(paymentMethod: PaymentMethod) {
            }

            override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
                // The presenter does the work; the updated list comes back through the delegate's
                // setState, which re-renders via syncData.
                paymentMethodsPresenter.setDefault(paymentMethod)
            }

            override fun onClickDelete(paymentMethod: PaymentMethod) {
                // As with make-default, the removal is shown only once the presenter pushes a new
                // state through the delegate.
                paymentMethodsPresenter.delete(paymentMethod)
            }
        }
    )

    private val acknowledgementsEpoxyController = TransferAcceptAcknowledgementsEpoxyController(acknowledgementsListener).apply {
        // Hide the acknowledgements list whenever it has nothing to show
        addInterceptor { models ->
            binding.root.post {
                binding.acknowledgements.visibility = if (models.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Last card list pushed by the presenter; syncData renders it, and its first entry is the
     * fallback highlight.
     */
    private val paymentMethods = mutableListOf<PaymentMethod>()
    /**
     * Tokens the presenter reports as loading, copied in alongside the cards and passed to the
     * list view model.
     */
    private val loadingTokens = mutableListOf<String>()

    private val paymentMethodsUiViewDelegate = object : TransferAcceptPaymentMethodsUiView {
        override fun resolveString(stringId: Int): String {
            return this@TransferAcceptFragment.resolveString(stringId)
        }

        // Hands the presenter state to a setState helper, together with the currently selected
        // token and three callbacks: one for the list, one for the default card and one for
        // errors.
        override fun setState(state: TransferAcceptPaymentMethodsUiView.State) {
            setState(
                state = state,
                selectedToken = (fragmentState as State).paymentMethod?.token,
                setPaymentMethods = { loadedPaymentMethods, loadingTokens ->
                    binding.layoutPaymentHeader.setShowExpansionIndicator(loadedPaymentMethods.isNotEmpty())

                    if (loadedPaymentMethods.isEmpty()) {
                        // With no cards, the expansion indicator is hidden and the section
                        // collapsed, so the user is not left with an open, empty group.
                        collapsePaymentMethods()
                    }

                    paymentMethods.clear()
                    paymentMethods.addAll(loadedPaymentMethods)

                    this@TransferAcceptFragment.loadingTokens.clear()
                    this@TransferAcceptFragment.loadingTokens.addAll(loadingTokens)

                    syncData()
                },
                setPaymentMethod = { defaultPaymentMethod ->
                    setPaymentMethod(defaultPaymentMethod)
                },
                showError = {
                    if (it == null) {
                        // A null error clears the recorded payment errors and redraws the current
                        // card, replacing any red error text.
                        resetPaymentError()
                    } else if (it.apiError != null) {
                        // API errors go through the controller, so the same category, parameter
                        // and code routing applies as for the accept call.
                        apiErrorController.showError(it.apiError!!)
                    } else {
                        // Otherwise a string resource is shown inline; this branch expects
                        // textResource to be set whenever apiError is null.
                        showPaymentError(getString(it.textResource!!))
                    }
                }
            )
        }
    }

    /**
     * Everything here is parceled. changedAcknowledgements holds the user's toggles by
     * acknowledgement id, and these override the server's isAcknowledged flag in the required
     * check. stateAccept is the holder the accept call is bound and rebound with. paymentErrors
     * collects inline payment errors for the add-card screen.
     */
    data class State(
        var transfer: MyTicketsBuzzfeedContentTransferIncoming,
        var paymentMethod: PaymentMethod? = null,
        val changedAcknowledgements: MutableMap<String, Boolean> = mutableMapOf(),
        var stateAccept: StateCallbackIdHolder = StateCallbackIdHolder(),
        var paymentErrors: MutableList<ApiError> = mutableListOf(),
        var acknowledgementsError: String? = null,
        var showUnacknowledgedRequiredAcknowledgementsError: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is transfer, card, toggle count with (id, 1/0) pairs, binder holder,
         * error count with errors, acknowledgement error text, then the flag as 1/0.
         * createFromParcel must read in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(transfer, flags)
            writeParcelable(paymentMethod, flags)
            // The map is written as a count followed by pairs, and booleans as ints, so the reader
            // knows how many entries to pull.
            writeInt(changedAcknowledgements.size)
            changedAcknowledgements.forEach { (id, isAcknowledged) ->
                writeString(id)
                writeInt(if (isAcknowledged) 1 else 0)
            }
            writeParcelable(stateAccept, flags)
            writeInt(paymentErrors.size)
            paymentErrors.forEach { error -> writeParcelable(error, flags) }
            writeString(acknowledgementsError)
            writeInt(if (showUnacknowledgedRequiredAcknowledgementsError) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // The transfer is always written non-null, so a null here means the parcel
                    // does not match the writer.
                    val transfer = readParcelable<MyTicketsBuzzfeedContentTransferIncoming>(State::class.java.classLoader)!!
                    val paymentMethod = readParcelable<PaymentMethod?>(State::class.java.classLoader)
                    val numAcknowledgements = readInt()
                    val changedAcknowledgements = mutableMapOf<String, Boolean>()
                    repeat(numAcknowledgements) {
                        // Kotlin evaluates arguments left to right, so the id is read before its
                        // int flag, matching the write order.
                        changedAcknowledgements.put(readString()!!, readInt() != 0)
                    }
                    val stateAccept = readParcelable<StateCallbackIdHolder>(State::class.java.classLoader)!!
                    val errors = mutableListOf<ApiError>()
                    // The count is read once and then that many errors follow; a count of zero
                    // reads nothing.
                    repeat(readInt()) {
                        errors.add(readParcelable<ApiError>(State::class.java.classLoader)!!)
                    }
                    val acknowledgementsError = readString()
                    val showUnacknowledgedRequiredAcknowledgementsError = readInt() != 0
                    State(
                        transfer,
                        paymentMethod,
                        changedAcknowledgements,
                        stateAccept,
                        errors,
                        acknowledgementsError,
                        showUnacknowledgedRequiredAcknowledgementsError
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<State?>(size)
            }
        }
    }

    /**
     * The inflater is cloned with requireContext(), which goes through the overridden getContext
     * below. The inflated views therefore use the themed wrapper.
     */
    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        binding = SgTransferAcceptFragmentBinding.inflate(
            inflater.cloneInContext(requireContext()),
            container,
            false
        )
        return binding.root
    }

    override fun getContext(): Context? {
        // Each call returns a new wrapper around the host context using the theme from
        // SdkTheme.requireTheme(); null is returned while the fragment is detached.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists are vertical and driven by their controller's adapter; models arrive later
        // through each controller's setData.
        binding.recyclerPaymentMethods.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = paymentMethodsEpoxyController.adapter
        }

        binding.acknowledgements.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = acknowledgementsEpoxyController.adapter
        }

        // First render of the acknowledgements, which also runs the interceptor that hides the
        // list when it is empty.
        updateAcknowledgementsViewModel()

        // Setup toolbar
        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar,
            R.string.sg_transfer_accept_tickets,
            { onNavigationClick() },
            null,
            null
        )
        // Replaces the default navigation icon with a close icon; onNavigationClick goes back.
        binding.layoutAppBar.toolbar.setNavigationIcon(R.drawable.sg_ic_close_24dp)

        // Setup data
        val pricePerTicket = fragmentState.transfer.data.payment?.pricePerTicket?.displayValue()
        val priceTotal = fragmentState.transfer.data.payment?.total?.displayValue()
        binding.textPricePerTicket.text = pricePerTicket
        binding.textPriceTotal.text = priceTotal

        val sender = fragmentState.transfer.data.sender
        // If there is a sender, the button text is formatted with the sender and the total; a null
        // or empty sender uses the variant without a name.
        binding.progressSendButton.setText(if (sender.isNullOrEmpty()) {
            getString(R.string.sg_transfer_accept_pay_without_name, priceTotal)
        } else {
            getString(R.string.sg_transfer_accept_pay_with_name, sender, priceTotal)
        })

        // The overlay becomes focusable and clickable only while the button shows progress, and is
        // released when progress ends.
        binding.progressSendButton.registerInProgressListener(this) { inProgress ->
            binding.viewOverlay.isFocusable = inProgress
            binding.viewOverlay.isClickable = inProgress
        }

        binding.viewTicketGroupHeader.setData(fragmentState.transfer)

        // Must run before any error can be shown; the accept call, the presenter and the
        // verification retry all use apiErrorController.
        configureErrorController()

        // Setup Listeners
        binding.layoutPaymentHeader.setOnClickListener {
            onClickPaymentLayout()
        }

        binding.buttonAddPaymentMethod.setOnClickListener {
            onClickAddPayment()
        }

        binding.progressSendButton.setOnClickListener {
            acceptTransfer()
        }
    }

    /**
     * Rebuilds the whole acknowledgements view model from State. It is called after every change
     * to the list, the toggles, the error text or the required-error flag. A null list renders as
     * empty.
     */
    private fun updateAcknowledgementsViewModel() {
        val acknowledgements = state.transfer.data.acknowledgements ?: emptyList()
        acknowledgementsEpoxyController.setData(
            TransferAcceptAcknowledgementsEpoxyController.ViewModel(
                acknowledgements = acknowledgements,
                acknowledgementStates = state.changedAcknowledgements,
                showRequiredErrors = state.showUnacknowledgedRequiredAcknowledgementsError,
                error = state.acknowledgementsError
            )
        )
    }

    /**
     * Used for the transfer and ticket codes registered in configureErrorController: shows a
     * dialog whose OK button dismisses it and leaves the screen.
     */
    private val fatalReceiver = object : ApiErrorReceiver {
        override fun resetError() {
            // no-op
        }

        override fun showError(e: ApiError) {
            GalroTroAlertDialogBuilder(context)
                .setContentText(ApiUtils.getDisplayMessage(e))
                .setPositiveButton(R.string.sg_ok)
                .setOnPositiveClickListener { dialog, _ ->
                    dialog.dismiss()
                    navigator.back()
                }
                .show()
        }
    }

    /**
     * Keeps the message in State so it survives recreation and is drawn inside the
     * acknowledgements list. The verbose message is used, falling back to the plain message, and a
     * null error clears the text.
     */
    private val acknowledgementsErrorReceiver = object : ApiErrorReceiver {
        override fun resetError() {
            state.acknowledgementsError = null
            updateAcknowledgementsViewModel()
        }

        override fun showError(e: ApiError?) {
            state.acknowledgementsError = e?.verboseMessageOrMessageIfEmpty
            updateAcknowledgementsViewModel()
        }
    }

    /**
     * Payment errors are shown inline under the card and recorded in paymentErrors for the
     * add-card screen.
     */
    private val paymentErrorReceiver = object : ApiErrorReceiver {
        override fun showError(e: ApiError) {
            showPaymentError(e)
        }

        override fun resetError() {
            resetPaymentError()
        }
    }

    private fun configureErrorController() {
        // General receiver
        val generalReceiver = object : ApiErrorReceiver {
            override fun resetError() {
                // no-op
            }

            // Errors matching no other receiver fall back to the base fragment's showError.
            override fun showError(e: ApiError) {
                this@TransferAcceptFragment.showError(e)
            }
        }

        apiErrorController = ApiErrorController("TransferAcceptFragment", logger).also {
            it.setGeneralReceiver(generalReceiver)
            // The payment category, the payment-token parameter and the two payment-method codes
            // all share the inline payment receiver.
            it.setCategoryGeneralReceiver(ApiErrorCategory.PAYMENT, paymentErrorReceiver)
            it.setParameterizedReceiver(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_METHOD_TOKEN,
                paymentErrorReceiver
            )
            it.setCodeReceiver(
                paymentErrorReceiver,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_DOESNT_EXIST_ERROR,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_REQUIRED_ERROR,
            )
            // These codes get the dialog that backs out of the screen.
            it.setCodeReceiver(
                fatalReceiver,
                ErrorCode.TRANSFER_ACCEPT_TICKET_IDS_REQUIRED,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_IDS,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_ID,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_STALE,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_NOT_AVAILABLE,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_NO_LONGER_OPEN,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_ACCEPTED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_DECLINED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_CANCELED_ERROR,
            )
            it.setCategoryGeneralReceiver(ApiErrorCategory.ACKNOWLEDGEMENTS, acknowledgementsErrorReceiver)
            // Registered for the payment verification-code parameter. The body checks again and
            // handles only CVV_RECACHE_REQUIRED, or a payment error on that parameter; every other
            // error returns false.
            it.registerErrorInterceptor(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_VERIFICATION_CODE
            ) { error ->
                if (error.errorCode !== ErrorCode.CVV_RECACHE_REQUIRED &&
                    (error.category !== ApiErrorCategory.PAYMENT || error.parameter !== ApiErrorParameter.PAYMENT_VERIFICATION_CODE)
                ) {
                    return@registerErrorInterceptor false
                }
                // The paymentMethod non-null assertions rely on acceptTransfer refusing to send a
                // request without a selected card, so an error of this kind implies one was set.
                val lastFourDigits = fragmentState.paymentMethod!!.lastFourDigits
                // A recache request opens verification with no message. A rejected code passes the
                // server's message, so the verify screen can show why.
                val errorMessage = if (error.errorCode === ErrorCode.CVV_RECACHE_REQUIRED) {
                    null
                } else {
                    error.message
                }
                navigator.navigate(
                    DayOfEventScreen.TransferAccept.VerifyCard(
                        DayOfEventNavigator.Tag.TransferAccept,
                        fragmentState.paymentMethod!!.cardType!!,
                        lastFourDigits,
                        errorMessage
                    )
                )
                // Returns true only after navigating to the verification screen.
                true
            }
        }
    }

    override fun onResume() {
        // Subscribes a fresh acceptObserver through RxBinderUtils.rebind, keyed by stateAccept.
        // acceptTransfer binds its request with the same holder, so an accept started earlier can
        // reach this instance.
        super.onResume()
        // rebind to the state
        RxBinderUtils.rebind<Transfer>(rxBinder, this, fragmentState.stateAccept)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop limits presenter callbacks to the started period,
        // after onViewCreated has built the binding and error controller.
        paymentMethodsPresenter.bind(paymentMethodsUiViewDelegate)
    }

    override fun onStop() {
        paymentMethodsPresenter.unbind()
        super.onStop()
    }

    override fun injectSelf(fragmentComponent: TransferAcceptFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun generateFragmentComponent(activityComponent: Any?): TransferAcceptFragmentComponent {
        // The activity's component must implement TransferAcceptFragmentComponentProvider; any
        // other type fails the cast.
        return (activityComponent as TransferAcceptFragmentComponentProvider)
            .transferAcceptFragmentComponentBuilder()
            .build()
    }

    override fun createInitialState(): State {
        // Requires the transfer that newInstance stores under EXTRA_TRANSFER; all other State
        // fields start at their defaults.
        val arguments = requireArguments()
        val transfer = arguments.requireParcelable<MyTicketsBuzzfeedContentTransferIncoming>(EXTRA_TRANSFER)

        return State(transfer)
    }

    fun syncData() {
        // When no card is chosen, the first loaded card's token is highlighted. For example, with
        // no selection and cards [A, B], A is highlighted. This only changes what the list shows,
        // not fragmentState.paymentMethod.
        val selectedTokenId = fragmentState.paymentMethod?.token ?: paymentMethods.getOrNull(0)?.token

        paymentMethodsEpoxyController.setData(
            TransferAcceptPaymentMethodsEpoxyController.ViewModel(paymentMethods, selectedTokenId, loadingTokens)
        )
    }

    /**
     * Called when the user indicates they want to expand the payment methods section
     */
    fun expandPaymentMethods() {
        // Animates the bounds change while the payment methods group is made visible.
        binding.layoutInner.animate(ChangeBounds()) {
            setVisibility(R.id.group_payment_methods, View.VISIBLE)
        }
    }

    /**
     * Collapses the payment methods section
     */
    fun collapsePaymentMethods() {
        // Same animation, hiding the group; it is also called when a card is picked or the list
        // becomes empty.
        binding.layoutInner.animate(ChangeBounds()) {
            setVisibility(R.id.group_payment_methods, View.GONE)
        }
    }

    override fun trackScreenView() {
        analytics.onScreenView()
    }

    private fun onClickPaymentLayout() {
        // Toggles based on the group's current visibility.
        if (binding.groupPaymentMethods.isVisible) {
            collapsePaymentMethods()
        } else {
            expandPaymentMethods()
        }
    }

    private fun onClickAddPayment() {
        // Hands the recorded payment errors to the add-card screen as an immutable list; its
        // result returns in handleAddResponse.
        navigator.navigate(
            DayOfEventScreen.TransferAccept.PaymentMethodsAdd(
                tag = DayOfEventNavigator.Tag.TransferAccept,
                apiErrors = fragmentState.paymentErrors.toImmutableList()
            )
        )
    }

    /**
     * The card text and the name line share textPaymentName with inline errors. Redrawing a card
     * therefore overwrites any error text and restores the secondary color; resetPaymentError
     * relies on this.
     */
    internal fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        fragmentState.paymentMethod = paymentMethod

        if (paymentMethod == null) {
            binding.textPaymentMethod.setText(R.string.sg_add_payment_info)
            // Without a card, the prompt to add payment info is shown and the name line hidden.
            binding.textPaymentName.visibility = View.GONE
        } else {
            val cardTypeTextRes = SdkCardUtils.getCardTypeStringResource(paymentMethod.cardType)
            // The card text combines the card-type label with the last four digits; the name line
            // is formatted from first and last name.
            val cardTypeText = getString(cardTypeTextRes)

            binding.textPaymentMethod.text = getString(
                R.string.sg_checkout_credit_card_format,
                cardTypeText,
                paymentMethod.lastFourDigits
            )

            binding.textPaymentName.text = getString(
                R.string.sg_checkout_name_format,
                paymentMethod.firstName,
                paymentMethod.lastName
            )

            binding.textPaymentName.visibility = View.VISIBLE
            binding.textPaymentName.setTextColor(
                MaterialColors.getColor(
                    binding.textPaymentName,
                    R.attr.sgColorTextSecondary
                )
            )
        }

        // Re-renders the list so the highlight follows the new selection.
        syncData()
    }

    private fun showPaymentError(error: ApiError) {
        // Each shown API error is appended, so repeated errors accumulate until resetPaymentError
        // clears them.
        fragmentState.paymentErrors.add(error)
        // Uses the short message, falling back to the plain message; an error with neither shows
        // empty text.
        showPaymentError(error.shortMessageOrMessageIfEmpty.orEmpty())
    }

    private fun showPaymentError(error: String) {
        // Error text takes the name line's place in the error color and stays until
        // setPaymentMethod redraws the card.
        binding.textPaymentName.setTextColor(
            MaterialColors.getColor(
                binding.textPaymentName,
                R.attr.sgColorTextError
            )
        )

        binding.textPaymentName.text = error
        binding.textPaymentName.visibility = View.VISIBLE
    }

    internal fun resetPaymentError() {
        // Clears the collected errors, then redraws the current card, which may be null, to
        // replace the error text.
        fragmentState.paymentErrors.clear()
        setPaymentMethod(fragmentState.paymentMethod)
    }

    private fun acceptTransfer() {
        // While a request is in flight, further taps are ignored, which prevents a duplicate
        // accept.
        if (binding.progressSendButton.isIndicatingProgress) {
            return
        }

        // A local check: with no card chosen, the missing-payment message is shown inline and
        // nothing is sent.
        if (fragmentState.paymentMethod == null) {
            showPaymentError(getString(R.string.sg_transfer_accept_error_missing_payment_method))
            return
        }

        // Blocks when any explicit required acknowledgement is unchecked, with the user's toggle
        // taking precedence over the server flag. For example, a required item with isAcknowledged
        // false blocks unless toggled true; one with isAcknowledged true blocks only if toggled
        // false.
        if ((state.transfer.data.acknowledgements ?: emptyList())
            .filterIsInstance<Acknowledgement.Explicit>()
            .any { acknowledgement ->
                acknowledgement.required &&
                    !(state.changedAcknowledgements[acknowledgement.id] ?: acknowledgement.isAcknowledged)
            }
        ) {
            // Sets the flag so the list shows its required-item errors; it is not reset here.
            state.showUnacknowledgedRequiredAcknowledgementsError = true
            updateAcknowledgementsViewModel()
            return
        }

        // Progress starts before the request, and the tap guard above relies on it. onAnyError
        // stops it, so the user can retry after a failure.
        binding.progressSendButton.startProgress()

        coreGalroTroApi.acceptTransfer(
            transferId = fragmentState.transfer.data.transferId,
            signature = fragmentState.transfer.data.signature,
            paymentMethodToken = fragmentState.paymentMethod?.token,
            acknowledgements = fragmentState.transfer.data.acknowledgements,
        )
            .toObservable()
            .subscribeOn(rxSchedulerFactory.api())
            .map { it.transfer }
            .compose(rxBinder.bind(this, fragmentState.stateAccept))
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    private fun handleVerifyResponse(resultCode: Int, data: Intent?) {
        // Only RESULT_OK continues, and it requires result data. A cancelled verification leaves
        // the screen as the earlier error left it.
        when (resultCode) {
            RESULT_OK -> recacheAndSubmitPurchase(data!!)
        }
    }

    private fun handleAddResponse(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> {
                // On OK, a returned card is added to the presenter and selected. If the extra is
                // missing, the selection is set to null and the add prompt returns.
                val paymentMethod: PaymentMethod? = data?.getParcelableExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD")

                if (paymentMethod != null) {
                    paymentMethodsPresenter.add(paymentMethod)
                }

                setPaymentMethod(paymentMethod)
            }
        }
    }

    /**
     * A getter, so every read builds a new subscriber; onResume and acceptTransfer each subscribe
     * their own instance.
     */
    private val acceptObserver get() = object : AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>(
        ApiErrorsResponseApiError::class.java,
        logger
    ) {

        override fun onNext(t: Transfer) {
            // On success, notifies listeners of changed day-of-event data, records analytics and
            // closes the screen.
            dayOfEventUpdateNotifier.update()
            analytics.onAcceptSuccess(fragmentState.transfer)
            onNavigationClick()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            analytics.onAcceptError(fragmentState.transfer, code, message)
        }

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
            // Server-side errors are routed through the controller's receivers and the
            // verification interceptor.
            apiErrorController.showErrors(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
            // An unauthorized response logs the user out and leaves the screen.
            handleUnauthorized()
        }

        override fun onAnyError(t: Throwable?) {
            // Stops progress on failure so the send button works again.
            binding.progressSendButton.stopProgress()
        }

        // HTTP and unknown failures both show the generic network-issue message.
        override fun onHttpError(ex: HttpException, message: String, url: String) {
            showError(R.string.sg_error_network_issue)
        }

        override fun onUnknownError(e: Throwable) {
            showError(R.string.sg_error_network_issue)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches by request code to the verification or add-card handler; super still runs for
        // every result.
        when (requestCode) {
            DayOfEventScreen.TransferAccept.REQUEST_VERIFICATION_CODE -> handleVerifyResponse(resultCode, data)
            DayOfEventScreen.TransferAccept.REQUEST_PAYMENT_ADD -> handleAddResponse(resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun recacheAndSubmitPurchase(verifyIntentData: Intent) {
        // The verification code comes from the verify screen's result extra; the card is the one
        // chosen when the verification error arrived.
        val verifyCode = verifyIntentData.requireStringExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE")
        val paymentMethod = fragmentState.paymentMethod!!
        Observable.just(Pair(verifyCode, paymentMethod))
            .observeOn(rxSchedulerFactory.api())
            // flatmap so we can skip the network call if verifyCode is null or empty
            .flatMap { pair ->
                if (TextUtils.isEmpty(pair.first)) {
                    Observable.empty()
                } else Observable.fromCallable { cardVault.recache(pair.second.token, pair.first) }
            }
            .observeOn(rxSchedulerFactory.main())
            .subscribe(verifyCardObserver)
    }

    /**
     * Also a getter, so every recache gets its own subscriber.
     */
    private val verifyCardObserver get() = object : LoggerSubscriber<PaymentMethod>(
        TAG,
        logger
    ) {

        override fun onNext(paymentMethod: PaymentMethod) {
            super.onNext(paymentMethod)
            // A successful recache sends the accept again with the same selected card.
            acceptTransfer()
        }

        override fun error(e: Throwable) {
            super.error(e)
            // Vault failures are split: an IOException shows the network message and is logged.
            if (e is PaymentVaultException) {
                SpreedlyUtils.parsePaymentVaultException(
                    e,
                    object : SpreedlyUtils.NoopVaultExceptionDelegate() {
                        override fun onNetworkError(exception: IOException?) {
                            showError(getString(R.string.sg_error_network_issue))
                            logger.e(TAG, "Network error", exception)
                        }

                        override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) {
                            // Vault transaction errors are turned into payment-category ApiErrors
                            // and routed like server errors, so they can reach the inline payment
                            // receiver or the verification interceptor.
                            apiErrorController.showErrors(
                                SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
                                    spreedlyTransactionResponse,
                                    ApiErrorCategory.PAYMENT,
                                    logger
                                )
                            )
                        }
                    }
                )
            } else {
                // Any other failure shows the generic unknown-error message and is logged under
                // TAG.
                showError(R.string.sg_error_unknown)
                logger.e(TAG, "Error verifying card", e)
            }
        }
    }

    private fun handleUnauthorized() {
        // Logs out with false passed through, then backs out of the screen.
        authController.logOut(false)
        onNavigationClick()
    }

    override fun onNavigationClick() {
        // The close icon, a successful accept and an unauthorized response all leave through this
        // method.
        navigator.back()
    }

    companion object {
        /**
         * Also the log tag for the verification observer.
         */
        const val TAG = "TransferAcceptFragment"
        private const val EXTRA_TRANSFER = "EXTRA_TRANSFER"

        @JvmStatic
        fun newInstance(transfer: MyTicketsBuzzfeedContentTransferIncoming) =
            TransferAcceptFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_TRANSFER, transfer)
                }
            }
    }
}
