/*
 * Collects a bank routing number and account number, checks that both are non-empty, asks the user
 * to confirm them in a dialog, and then passes them to the parent fragment through Bridge. Between
 * validation and confirmation the values live in the Parcelable State, so the confirmation dialog
 * fills its fields from State and its positive click reads them from there. API errors go through
 * an ApiErrorController to the two input fields or to a general message. Errors that arrive before
 * the view exists are queued and shown once the controller is built. Dialog listeners are attached
 * when each dialog is shown and attached again in onActivityCreated.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.databinding.SgBankAccountEntryBinding
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder.GalroTroDialog
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Implements ApiErrorReceiver so code outside the fragment can push API errors into the form.
 */
class PayoutMethodBankEntryFragment :
    BaseGalroTroFragment<PayoutMethodBankEntryFragment.State, PayoutMethodBankEntryFragment.Injector>(),
    ApiErrorReceiver {

    interface Injector {
        fun inject(fragment: PayoutMethodBankEntryFragment)
    }

    /**
     * Must be implemented by the parent fragment; onAttach enforces this.
     */
    interface Bridge {
        fun addBank(routing: ProtectedString, account: ProtectedString)
        fun onBackNavigation()
    }

    companion object {
        const val PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
        const val TAG = "PayoutMethodBankEntryFragment"
        /**
         * These tags name the dialogs when they are built and find them again by tag, so each pair
         * of uses must match.
         */
        const val bankConfirmationTag = "bankConfirmationTag"
        const val routingHelpTag = "routingHelpTag"

        /**
         * The analytics context is stored as a Serializable argument. The analyticsContext getter
         * casts it back with a non-null cast, so the fragment must be created through this method.
         */
        fun newInstance(
            analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext,
        ) = PayoutMethodBankEntryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, analyticsContext)
            }
        }
    }

    /**
     * Read from the arguments on every access rather than cached.
     */
    private val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext

    @Inject
    lateinit var analytics: PayoutMethodUiAnalytics

    private lateinit var binding: SgBankAccountEntryBinding

    /**
     * Non-null only between onAfterCreateView and onDestroyView. While it is null, showError keeps
     * the error in queuedError, and a later error replaces an earlier one.
     */
    private var errorController: ApiErrorController? = null
    private var queuedError: ApiError? = null

    private lateinit var bridge: Bridge

    /**
     * pendingRoutingNumber and pendingAccountNumber are set by showConfirm and read by the
     * confirmation dialog's listeners.
     */
    @Parcelize
    data class State(
        var pendingRoutingNumber: ProtectedString?,
        var pendingAccountNumber: ProtectedString?,
    ) : Parcelable

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun createInitialState(): State {
        return State(
            pendingRoutingNumber = null,
            pendingAccountNumber = null,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException when the fragment is not nested inside a parent that
        // implements Bridge.
        check(parentFragment is Bridge) { "$parentFragment must implement Bridge" }
        bridge = parentFragment as Bridge
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // reattach listeners to any dialogs restored by the child fragment manager
        attachBankDialogListeners(null)
        attachRoutingDialogListeners(null)
    }

    /**
     * Wraps the context in the SDK theme.
     */
    override fun getContext(): Context? {
        // Every caller of getContext or requireContext gets the SDK-themed wrapper, including the
        // inflater and the dialog builders below.
        return super.getContext()?.let { context ->
            ContextThemeWrapper(context, SdkTheme.requireTheme())
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with the themed context makes the layout inflate with the SDK
        // theme.
        binding = SgBankAccountEntryBinding.inflate(inflater.cloneInContext(requireContext()))
        return binding.root
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            R.string.sg_payouts_title,
            { bridge.onBackNavigation() },
            null,
            null
        )

        binding.bankConnect.setOnClickListener {
            submitBank(it)
        }

        binding.bankWhereDoIFind.setOnClickListener {
            showWhereDoIFind()
        }

        // The controller must exist before the queued error is flushed, because showError only
        // queues while errorController is null.
        setUpErrorContoller()

        queuedError?.let {
            showError(it)
            queuedError = null
        }
    }

    private fun setUpErrorContoller() {
        errorController = ApiErrorController(
            "PayoutMethods",
            logger
        ).apply {
            // BANK errors that carry the routing or account parameter are shown on the matching
            // input field.
            setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ROUTING_NUMBER, binding.routingNumberWrap, binding.routingNumber)
            setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ACCOUNT_NUMBER, binding.accountNumberWrap, binding.accountNumber)
            // Other errors are shown as a plain message through the inherited showError(String?).
            setGeneralReceiver(object : ApiErrorReceiver {
                override fun showError(error: ApiError?) {
                    this@PayoutMethodBankEntryFragment.showError(error?.message)
                }

                override fun resetError() {}
            })
        }

        // Focus analytics are wired here, so they are set again each time the view is created.
        setupAnalyticsListeners()
    }

    override fun resetError() {
        errorController?.resetError()
        // Also drops an error queued before the view existed, so it will not appear later.
        queuedError = null
    }

    override fun showError(error: ApiError) {
        // For example, an error received before onAfterCreateView is stored here and shown when
        // the view is built.
        errorController?.showError(error) ?: run { queuedError = error }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // trackScreenView is a no-op, so becoming visible currently records nothing.
        if (isVisibleToUser) trackScreenView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller holds binding views, so it is dropped with the view. Errors received
        // after this point are queued.
        errorController = null
    }

    override fun trackScreenView() {
        // no-op
    }

    private fun setupAnalyticsListeners() {
        binding.routingNumber.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "routingNumber")
        binding.accountNumber.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "accountNumber")
    }

    fun submitBank(view: View) {
        // The save event is sent before validation, so it fires even when a field is empty.
        analytics.onPayoutBankSave(analyticsContext)

        KeyboardUtils.hideKeyboard(binding.accountNumber)
        // The failure callback does nothing, so an invalid form simply shows no dialog.
        localValidateBank(this::showConfirm, {})
    }

    private fun showConfirm(routing: ProtectedString, account: ProtectedString) {
        // Stored before the dialog is built so its created listener and its positive click can
        // read the values.
        state.pendingRoutingNumber = routing
        state.pendingAccountNumber = account

        GalroTroDialogBuilder(requireContext(), childFragmentManager, bankConfirmationTag)
            .setPositiveButton(R.string.sg_confirm)
            .setNegativeButton(R.string.sg_back)
            .setTitle(R.string.sg_bank_confirmation_title)
            .setContentLayoutId(R.layout.sg_dialog_bank_confirmation_content)
            .show(parentFragmentManager)
            .let {
                attachBankDialogListeners(it)
            }
    }

    private fun showWhereDoIFind() {
        GalroTroDialogBuilder(requireContext(), childFragmentManager, routingHelpTag)
            .setPositiveButton(R.string.sg_close)
            .setContentLayoutId(R.layout.sg_dialog_where_do_i_find)
            .setHideTitle(true)
            .show(parentFragmentManager)
            .let {
                attachRoutingDialogListeners(it)
            }
    }

    private fun attachBankDialogListeners(bankConfirmationIn: GalroTroDialog?) {
        // When no dialog is passed, the tag lookup returns the existing dialog or null; with null
        // nothing is attached.
        val bankConfirmation: GalroTroDialog? = bankConfirmationIn ?: childFragmentManager.findFragmentByTag(bankConfirmationTag) as GalroTroDialog?

        bankConfirmation?.apply {
            setOnPositiveClickListener { dialog: DialogFragment, _: String?, _: View ->
                val (routing, account) = state.pendingRoutingNumber!! to state.pendingAccountNumber!!
                bridge.addBank(routing, account)
                dialog.dismissAllowingStateLoss()
            }

            setOnNegativeClickListener { dialog: DialogFragment, _: String?, _: View ->
                dialog.dismissAllowingStateLoss()
            }

            // Fills the confirmation layout's routing and account text views once the dialog view
            // exists.
            setOnDialogCreatedListener { view: View ->
                setRoutingNumber(view)
                setAccountNumber(view)
            }
        }
    }

    private fun setAccountNumber(dialogView: View) {
        (dialogView.findViewById(R.id.account) as TextView?)?.apply {
            // Shows an empty string when no value is pending.
            text = state.pendingAccountNumber?.value ?: ""
        }
    }

    private fun setRoutingNumber(dialogView: View) {
        (dialogView.findViewById(R.id.routing) as TextView?)?.apply {
            text = state.pendingRoutingNumber?.value ?: ""
        }
    }

    private fun attachRoutingDialogListeners(routingHelpIn: GalroTroDialog?) {
        // Same lookup as attachBankDialogListeners, using the help dialog's tag.
        val routingHelp: GalroTroDialog? = routingHelpIn ?: childFragmentManager.findFragmentByTag(routingHelpTag) as GalroTroDialog?

        routingHelp?.apply {
            setOnPositiveClickListener { dialog: DialogFragment, _: String?, _: View ->
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun localValidateBank(
        success: (ProtectedString, ProtectedString) -> Unit,
        failure: () -> Unit
    ) {
        try {
            // getAndValidateNotEmpty throws InvalidInputException on empty input. If the routing
            // field is empty, the account field is never read and only failure is called.
            val routing = InputUtils.getAndValidateNotEmpty(binding.routingNumberWrap, binding.routingNumber).let(::ProtectedString)
            val account = InputUtils.getAndValidateNotEmpty(binding.accountNumberWrap, binding.accountNumber).let(::ProtectedString)

            // success runs only when both fields passed validation.
            success(routing, account)
        } catch (e: InvalidInputException) {
            failure()
        }
    }
}
