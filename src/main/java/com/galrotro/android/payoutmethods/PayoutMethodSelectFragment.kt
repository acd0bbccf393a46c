/*
 * Shows a selectable list of payout methods, built from the eligible funding types merged with the
 * existing payout methods that match them, plus rows for existing methods of other types that
 * cannot be selected. Arguments from newInstance seed a parcelable State, and every selection
 * updates that state, rebuilds the Epoxy list through refreshList and redraws the personal-info
 * panel. The parent fragment must implement Bridge, which onAttach checks; the use button sends
 * the choice to usePayout, editPayout or submitPayout depending on whether an existing method is
 * selected and whether bank details were edited. Errors reported before the error controller
 * exists are queued and shown at the end of onAfterCreateView. The parent pushes edited data back
 * through setUpdatedBankInfo and setUpdatedPersonalInfo.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.payoutmethods.databinding.SgPayoutMethodSelectBinding
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isNotNullOrEmpty
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

/**
 * State is the saved screen state type and Injector supplies dependencies; implementing
 * ApiErrorReceiver lets callers send API errors here, and they are queued when no view exists.
 */
class PayoutMethodSelectFragment :
    BaseGalroTroFragment<PayoutMethodSelectFragment.State, PayoutMethodSelectFragment.Injector>(), ApiErrorReceiver {

    /**
     * Bundle keys for the arguments written by newInstance and read back by createInitialState and
     * the argument getters.
     */
    companion object {
        const val TAG = "PayoutMethodSelectFragment"
        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"
        const val PAYOUT_METHODS = "PAYOUT_METHODS"
        const val ELIGIBLE_PAYOUT_METHODS = "ELIGIBLE_PAYOUT_METHODS"
        const val PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
        const val PAYOUT_METHOD_STATUS = "PAYOUT_METHOD_STATUS"
        const val SELECTED_PAYOUT_METHOD = "SELECTED_PAYOUT_METHOD"

        /**
         * Null method lists are stored as empty ArrayLists, so createInitialState reads those two
         * as empty rather than null; status and selection stay nullable. With the default
         * closeOnNavigateUp of true the toolbar shows a close icon and calls onCloseNavigation.
         */
        fun newInstance(
            payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
            eligiblePayoutMethods: List<EligiblePayoutMethod>?,
            existingPayoutMethods: List<PayoutMethod>?,
            selectedPayoutMethod: PayoutMethod?,
            payoutMethodStatus: ListingPayoutMethodStatus?,
            closeOnNavigateUp: Boolean = true,
        ): PayoutMethodSelectFragment {
            return PayoutMethodSelectFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(PAYOUT_METHODS, ArrayList(existingPayoutMethods.orEmpty()))
                    putParcelableArrayList(ELIGIBLE_PAYOUT_METHODS, ArrayList(eligiblePayoutMethods.orEmpty()))
                    putParcelable(PAYOUT_METHOD_STATUS, payoutMethodStatus)
                    putParcelable(SELECTED_PAYOUT_METHOD, selectedPayoutMethod)
                    putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, payoutMethodsAnalyticsContext)
                    putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
                }
            }
        }
    }
    /**
     * Callbacks into the parent fragment; every user action that leaves this screen or needs more
     * input goes through it.
     */
    interface Bridge {
        fun usePayout(payoutMethod: PayoutMethod)
        fun editBankInfo()
        fun editPayout(payoutMethod: PayoutMethod, editRequestBuilder: PayoutMethodRequestBuilder)
        fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder)
        fun submitPayout(requestBuilder: PayoutMethodRequestBuilder)
        fun onCloseNavigation()
        fun onBackNavigation()
    }


    @Inject
    internal lateinit var picasso: PicassoCompat

    @Inject
    internal lateinit var analytics: PayoutMethodUiAnalytics

    interface Injector {
        fun inject(fragment: PayoutMethodSelectFragment)
    }

    private lateinit var binding: SgPayoutMethodSelectBinding
    /**
     * Null whenever no view exists (before onAfterCreateView and after onDestroyView); showError
     * relies on this to decide whether to queue.
     */
    private var errorController: ApiErrorController? = null
    private lateinit var bridge: Bridge

    private val analyticsContext: PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext

    /**
     * Falls back to true when there are no arguments or the key is missing.
     */
    private val closeOnNavigateUp: Boolean
        get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    /**
     * Holds only the most recent error reported while errorController was null; a later error
     * overwrites an earlier one.
     */
    private var queuedError: ApiError? = null
    /**
     * refreshList checks isInitialized, so it does nothing until initPayoutsList has run.
     */
    lateinit var payoutsController: PayoutsEpoxyController

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Throws IllegalStateException at attach time unless this fragment is nested in a parent that
     * implements Bridge, so later bridge calls never hit an uninitialized lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        check(parentFragment is Bridge) {
            "$parentFragment must implement Bridge"
        }

        bridge = parentFragment as Bridge
    }

    /**
     * Each call wraps the base context in a new ContextThemeWrapper using SdkTheme.requireTheme(),
     * so inflation, popups, the layout manager and theme colour lookups all resolve against that
     * theme.
     */
    override fun getContext(): Context? {
        val context = super.getContext()
        if (context == null) {
            return null
        } else {
            return ContextThemeWrapper(context, SdkTheme.requireTheme())
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with the themed context so the layout's attributes resolve
        // against the same theme.
        binding = SgPayoutMethodSelectBinding.inflate(inflater.cloneInContext(requireContext()), container, false)
        return binding.root
    }

    /**
     * selectedPayoutKey starts null even when a selected method was passed; selectInitialPayout
     * sets it afterwards, and the pending builder starts empty.
     */
    override fun createInitialState(): State {
        return State(
            selectedPayoutMethod = arguments?.getParcelable(SELECTED_PAYOUT_METHOD),
            eligiblePayoutMethods = arguments?.getParcelableArrayList(ELIGIBLE_PAYOUT_METHODS),
            existingPayoutMethods = arguments?.getParcelableArrayList(PAYOUT_METHODS),
            payoutMethodStatus = arguments?.getParcelable(PAYOUT_METHOD_STATUS),
            selectedPayoutKey = null,
        )
    }

    /**
     * Order matters: selectInitialPayout runs before initPayoutsList, so its refreshList call
     * returns early, and the list is then built once with the selection already in state.
     */
    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)
        setUpNavigationToolbar(binding.appBarLayout.toolbar, R.string.sg_payouts_title, {
            if (closeOnNavigateUp) {
                bridge.onCloseNavigation()
            } else {
                bridge.onBackNavigation()
            }
        }, null, null)

        // The icon follows the same flag that picks the Bridge navigation callback above.
        val iconToDisplay = if (closeOnNavigateUp) R.drawable.sg_ic_close_24dp else R.drawable.sg_ic_arrow_back_white_24dp

        binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.wrapAndTintDrawable(
            requireContext(),
            iconToDisplay,
            requireContext().getThemeColorCompat(R.attr.sgColorActionPrimary),
        )

        selectInitialPayout()

        initPayoutsList()

        // With an existing method selected, edited bank details go to editPayout; otherwise the
        // method is used unchanged. Without one, the pending builder describes a new method to
        // submit.
        binding.usePayoutButton.setOnClickListener {
            val selectedPayoutMethod = state.selectedPayoutMethod
            if (selectedPayoutMethod != null) {
                val editRequestBuilder = state.editRequestBuilder
                // An edit builder without an account number counts as no edit, so the existing
                // method is used as is.
                if (editRequestBuilder != null && editRequestBuilder.bankAccountNumber.isNotNullOrEmpty) {
                    bridge.editPayout(selectedPayoutMethod, editRequestBuilder)
                } else {
                    bridge.usePayout(selectedPayoutMethod)
                }
            } else {
                // Bank numbers typed for an earlier bank selection are cleared from the shared
                // pending builder before a non-bank method is submitted.
                state.pendingRequestBuilder.apply {
                    if (payoutMethodFundingType != PayoutMethodFundingType.BANK) {
                        bankAccountNumber = null
                        bankRoutingNumber = null
                    }
                }

                bridge.submitPayout(state.pendingRequestBuilder)
            }
        }

        // Every item of the inflated menu opens the personal-info editor with the pending builder.
        binding.editInfoMenu.setOnClickListener {
            val menu = PopupMenu(requireContext(), binding.editInfoMenu)
            menu.gravity = Gravity.BOTTOM or Gravity.START
            menu.inflate(R.menu.sg_edit_info)
            menu.setOnMenuItemClickListener {
                bridge.editPersonalInfo(state.pendingRequestBuilder)
                true
            }
            menu.show()
        }

        // Rebuilds the info panel after view creation: an existing method is shown read-only,
        // otherwise the pending builder is shown with the edit menu visible.
        val selectedPayoutMethod = state.selectedPayoutMethod
        if (selectedPayoutMethod != null) {
            setUpdatedPersonalInfoView(selectedPayoutMethod)
        } else {
            setUpdatedPersonalInfo(state.pendingRequestBuilder)
        }

        setUpErrorController()

        // Must follow setUpErrorController, since showError would otherwise queue the error again.
        val queuedError = queuedError
        if (queuedError != null) {
            showError(queuedError)
            this.queuedError = null
        }
    }

    /**
     * Errors are shown in the error text view, which also takes focus; resetError hides it.
     */
    private fun setUpErrorController() {
        errorController = ApiErrorController(TAG, logger).apply {
            setGeneralReceiver(object : ApiErrorReceiver {
                override fun showError(apiError: ApiError) {
                    binding.error.text = apiError.verboseMessageOrMessageIfEmpty
                    binding.error.visibility = View.VISIBLE
                    binding.error.requestFocus()
                }

                override fun resetError() {
                    binding.error.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Clearing the controller makes showError queue errors until the view is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorController = null
    }

    /**
     * Prefers the selected method from the arguments; otherwise picks the first existing method
     * whose funding type is in the corrected eligible types. If nothing matches, no key is set and
     * the use button stays disabled. A found method also prefills the pending builder's personal
     * fields.
     */
    private fun selectInitialPayout() {
        // first, use selected payout
        var existingPayout = state.selectedPayoutMethod

        if (existingPayout == null) {
            val correctedEligibleTypes = SdkPayoutMethodUtil.correctedEligibleTypes(state.eligiblePayoutMethods?.mapNotNull { it.type }.orEmpty())

            existingPayout = state.existingPayoutMethods?.firstOrNull {
                correctedEligibleTypes.contains(it.funding.type)
            }
        }

        if (existingPayout != null) {
            selectPayout(existingPayout)
            inferPendingData(existingPayout)
        }
    }

    /**
     * This setup the list of payouts to display to the user
     */
    private fun initPayoutsList() {

        // A new controller is created for each view so its adapter belongs to the current
        // RecyclerView.
        payoutsController = PayoutsEpoxyController()
        binding.payoutsList.adapter = payoutsController.adapter
        binding.payoutsList.layoutManager = LinearLayoutManager(context)

        refreshList()
    }

    /**
     * Updates the payouts list based on data
     */
    private fun refreshList() {

        // Guards against calls from selectPayout or setUpdatedBankInfo that happen before the list
        // is set up.
        if (::payoutsController.isInitialized.not()) return

        // Eligible rows come first, then the read-only rows for existing methods of other types.
        val models = mutableListOf<PayoutMethodViewModel_>()

        state.eligiblePayoutMethods?.forEach { eligiblePayoutMethod ->
            val searchTypes = if (eligiblePayoutMethod.type == PayoutMethodFundingType.VENMO) {
                // 'Venmo' is tied to phone or email in our system
                listOf(eligiblePayoutMethod.type, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.PHONE)
            } else {
                listOf(eligiblePayoutMethod.type)
            }

            // Only the first existing method matching the search types is linked to this row;
            // further matches of the same type get no row of their own here.
            val matchingExistingPayoutMethod = state.existingPayoutMethods?.firstOrNull {
                searchTypes.contains(it.funding.type)
            }

            // The existing method's description becomes the row body unless bank digits replace it
            // below.
            var bodyText = matchingExistingPayoutMethod?.description

            val isBankPayout = eligiblePayoutMethod.type == PayoutMethodFundingType.BANK

            // True for the bank row when either no existing description is shown and the pending
            // builder has an account number, or an edit in progress has one. For example, a bank
            // number typed for a new bank method makes the row show its last four characters
            // instead of the eligible description.
            val hasBankAccountNumber = isBankPayout &&
                (
                        (bodyText.isNullOrEmpty() && state.pendingRequestBuilder.bankAccountNumber.isNotNullOrEmpty) || state.editRequestBuilder?.bankAccountNumber.isNotNullOrEmpty
                        )

            if (hasBankAccountNumber) {
                // show only the last four digits of the entered account number
                val accountNumber = state.editRequestBuilder?.bankAccountNumber ?: state.pendingRequestBuilder.bankAccountNumber
                // Keeps only the last four characters of the protected value.
                bodyText = accountNumber?.value?.run { substring(length - 4) }
            }

            // The existing method id, or else the display name (empty when null), serves as Epoxy
            // id, key and the selection key compared with selectedPayoutKey.
            val id = matchingExistingPayoutMethod?.id ?: eligiblePayoutMethod.displayName.orEmpty()

            models.add(
                PayoutMethodViewModel_()
                    .id(id)
                    .key(id)
                    .title(eligiblePayoutMethod.displayName)
                    .body(bodyText ?: eligiblePayoutMethod.description)
                    .imageUrl(eligiblePayoutMethod.imageUrl)
                    .picasso(picasso)
                    .payoutMethod(matchingExistingPayoutMethod)
                    .payoutMethodFundingType(eligiblePayoutMethod.type)
                    .selectedPayout(state.selectedPayoutKey == id)
                    .clickListener { fundingType, key, payoutMethod ->
                        if (payoutMethod != null) {
                            selectPayout(payoutMethod)
                        } else {
                            selectPayoutFunding(fundingType, key)
                        }
                    }.apply {
                        // Only bank rows with an existing method can be edited. selectPayout runs
                        // before editBank because selecting a different method clears
                        // editRequestBuilder, which would discard the builder editBank just
                        // created.
                        if (isBankPayout && matchingExistingPayoutMethod != null) {
                            editable(true)
                            editListener { _, _, payoutMethod ->
                                this@PayoutMethodSelectFragment.selectPayout(payoutMethod!!)
                                editBank(payoutMethod)
                            }
                        } else {
                            editable(false)
                            editListener(null)
                        }
                    }
                    .selectionEnabled(true),
            )
        }

        // Existing methods whose type is not among the corrected eligible types are listed for
        // display only: not selectable, never marked selected, not editable.
        val correctedEligibleTypes = SdkPayoutMethodUtil.correctedEligibleTypes(state.eligiblePayoutMethods?.mapNotNull { it.type }.orEmpty())
        state.existingPayoutMethods?.filter {
            correctedEligibleTypes.contains(it.funding.type).not()
        }?.forEach { existingPayoutMethod ->
            models.add(
                PayoutMethodViewModel_()
                    .id(existingPayoutMethod.id)
                    .key(existingPayoutMethod.id)
                    .title(existingPayoutMethod.displayName)
                    .body(existingPayoutMethod.description)
                    .imageUrl(existingPayoutMethod.imageUrl)
                    .picasso(picasso)
                    .payoutMethod(existingPayoutMethod)
                    .payoutMethodFundingType(existingPayoutMethod.funding.type)
                    .clickListener { fundingType, key, payoutMethod ->
                        if (payoutMethod != null) {
                            selectPayout(payoutMethod)
                        } else {
                            selectPayoutFunding(fundingType, key)
                        }
                    }
                    .editable(false)
                    .selectedPayout(false)
                    .selectionEnabled(false),
            )
        }

        // Replaces the whole model list on each refresh.
        payoutsController.setModels(models)

        // Keeps the use button in step with selectedPayoutKey after every rebuild.
        updateUseButtonState()
    }

    /**
     * Seeds the edit builder from the existing bank method; the parent then collects bank details
     * and sends them back through setUpdatedBankInfo.
     */
    private fun editBank(bankPayout: PayoutMethod) {
        state.editRequestBuilder = SdkPayoutMethodUtil.edit(bankPayout)
        bridge.editBankInfo()
    }

    private fun updateUseButtonState() {
        binding.usePayoutButton.isEnabled = state.selectedPayoutKey != null
    }

    /**
     * Switching to a different method discards any bank edit in progress, while reselecting the
     * same one keeps it. The info panel becomes read-only for the chosen method.
     */
    private fun selectPayout(payoutMethod: PayoutMethod) {
        if (state.selectedPayoutKey != payoutMethod.id) {
            state.editRequestBuilder = null
        }
        state.selectedPayoutKey = payoutMethod.id
        state.selectedPayoutMethod = payoutMethod

        setUpdatedPersonalInfoView(payoutMethod)
        refreshList()
    }

    /**
     * Selects a funding type that has no existing method: clearing selectedPayoutMethod makes the
     * use button call submitPayout with the pending builder, which now carries this funding type.
     * For BANK the parent is asked straight away to collect bank details.
     */
    private fun selectPayoutFunding(fundingType: PayoutMethodFundingType, key: String) {
        state.selectedPayoutKey = key
        state.selectedPayoutMethod = null
        state.pendingRequestBuilder.payoutMethodFundingType = fundingType

        setUpdatedPersonalInfo(state.pendingRequestBuilder)

        refreshList()

        if (fundingType == PayoutMethodFundingType.BANK) {
            bridge.editBankInfo()
        }
    }

    /**
     * Each time the page becomes visible the keyboard is hidden and the screen view is tracked.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            KeyboardUtils.hideKeyboard(view)
            trackScreenView()
        }
    }

    /**
     * Without a controller the error waits in queuedError until onAfterCreateView shows it.
     */
    override fun showError(error: ApiError) {
        val errorController = this.errorController
        if (errorController == null) {
            queuedError = error
        } else {
            errorController.showError(error)
        }
    }

    /**
     * Also drops a queued error so it is not shown when the view is rebuilt.
     */
    override fun resetError() {
        errorController?.resetError()
        queuedError = null
    }

    /**
     * Sends two analytics events, only while the user-visible hint is true.
     */
    override fun trackScreenView() {
        if (userVisibleHint) {
            analytics.onPayoutSelectScreen(analyticsContext)
            analytics.onPayoutSelectShow(analyticsContext)
        }
    }

    /**
     * Mutable screen state with a hand-written Parcelable; writeToParcel and createFromParcel must
     * read and write the fields in the same order, or restored state is corrupted.
     */
    data class State(
        var selectedPayoutMethod: PayoutMethod? = null,
        var eligiblePayoutMethods: List<EligiblePayoutMethod>?,
        var existingPayoutMethods: List<PayoutMethod>?,
        var payoutMethodStatus: ListingPayoutMethodStatus?,
        var selectedPayoutKey: String?,
        var pendingRequestBuilder: PayoutMethodRequestBuilder = PayoutMethodRequestBuilder(),
        var editRequestBuilder: PayoutMethodRequestBuilder? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(selectedPayoutMethod, flags)
            // Each list is written as a presence flag, a size and its items, so null and empty
            // survive separately: null writes 0, an empty list writes 1 then 0.
            if (eligiblePayoutMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(eligiblePayoutMethods!!.size)
                eligiblePayoutMethods!!.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
            if (existingPayoutMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(existingPayoutMethods!!.size)
                existingPayoutMethods!!.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
            dest.writeParcelable(payoutMethodStatus, flags)
            dest.writeString(selectedPayoutKey)
            // pendingRequestBuilder is never null, which createFromParcel relies on when it reads
            // it with a non-null assertion.
            dest.writeParcelable(pendingRequestBuilder, flags)
            dest.writeParcelable(editRequestBuilder, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // Reads fields in the order writeToParcel wrote them; the lists come back as
                // ArrayLists.
                override fun createFromParcel(source: Parcel): State {

                    return State(
                        selectedPayoutMethod = source.readParcelable(State::class.java.classLoader),
                        eligiblePayoutMethods = if (source.readInt() == 0) null else {
                            ArrayList<EligiblePayoutMethod>().apply {
                                repeat(source.readInt()) {
                                    add(source.readParcelable(State::class.java.classLoader)!!)
                                }
                            }
                        },
                        existingPayoutMethods = if (source.readInt() == 0) null else {
                            ArrayList<PayoutMethod>().apply {
                                repeat(source.readInt()) {
                                    add(source.readParcelable(State::class.java.classLoader)!!)
                                }
                            }
                        },
                        payoutMethodStatus = source.readParcelable(State::class.java.classLoader),
                        selectedPayoutKey = source.readString(),
                        pendingRequestBuilder = source.readParcelable(State::class.java.classLoader)!!,
                        editRequestBuilder = source.readParcelable(State::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Models are pushed imperatively through setModels from refreshList.
     */
    class PayoutsEpoxyController : NoDuplicateSimpleEpoxyController()

    /**
     * Copies name, date of birth, address and email from an existing method into the pending
     * builder, so a new method starts prefilled; funding type and bank numbers are left unchanged.
     */
    private fun inferPendingData(payoutMethod: PayoutMethod) {
        with(state.pendingRequestBuilder) {
            firstName = payoutMethod.firstName
            lastName = payoutMethod.lastName
            dateOfBirth = payoutMethod.dateOfBirth
            address1 = payoutMethod.address?.address1
            address2 = payoutMethod.address?.address2
            city = payoutMethod.address?.city
            state = payoutMethod.address?.state
            postalCode = payoutMethod.address?.postalCode
            country = payoutMethod.address?.country
            email = payoutMethod.email
        }
    }

    /**
     * Copies the ten personal fields into the pending builder, then shows them with the edit menu
     * visible. selectPayoutFunding passes the pending builder itself, so there the copy changes
     * nothing and only the panel is redrawn.
     */
    fun setUpdatedPersonalInfo(validatedFields: PayoutMethodRequestBuilder) {

        state.pendingRequestBuilder.apply {
            firstName = validatedFields.firstName
            lastName = validatedFields.lastName
            dateOfBirth = validatedFields.dateOfBirth
            address1 = validatedFields.address1
            address2 = validatedFields.address2
            city = validatedFields.city
            state = validatedFields.state
            postalCode = validatedFields.postalCode
            country = validatedFields.country
            email = validatedFields.email
        }

        // A missing first or last name is rendered as an empty part.
        setUpdatedPersonalInfoView(
            name = "${validatedFields.firstName.orEmpty()} ${validatedFields.lastName.orEmpty()}",
            dateOfBirth = validatedFields.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) }.orEmpty(),
            email = validatedFields.email.orEmpty(),
            address = addressFromParts(
                validatedFields.address1,
                validatedFields.address2,
                validatedFields.city,
                validatedFields.state,
                validatedFields.postalCode,
            ),
            editable = true,
        )
    }

    /**
     * Read-only panel for an existing method; the address text is empty when the method has no
     * address. Example: firstName "Ana" with a null lastName gives "Ana ".
     */
    fun setUpdatedPersonalInfoView(payoutMethod: PayoutMethod) {
        setUpdatedPersonalInfoView(
            name = "${payoutMethod.firstName.orEmpty()} ${payoutMethod.lastName.orEmpty()}",
            dateOfBirth = payoutMethod.dateOfBirth?.let { DateHelper.getDateOfBirth(context, it) }.orEmpty(),
            email = payoutMethod.email.orEmpty(),
            address = payoutMethod.address?.run {
                addressFromParts(this.address1, this.address2, this.city, this.state, this.postalCode)
            }.orEmpty(),
            editable = false,
        )
    }

    /**
     * Null parts are appended as empty text. address2 is skipped when empty, for example "1 Main St,
     * Springfield, IL 62701".
     */
    fun addressFromParts(address1: String?, address2: String?, city: String?, state: String?, postal: String?): String {
        // The separators are always appended, so even all-null parts give a non-empty string of
        // commas and spaces; with address2 "Apt 2" the start becomes "1 Main St Apt 2, ".
        return buildString {
            append(address1.orEmpty())
            if (address2.isNotNullOrEmpty()) {
                append(" $address2")
            } else {
                append("")
            }
            append(", ")
            append(city.orEmpty())
            append(", ")
            append(state.orEmpty())
            append(" ")
            append(postal.orEmpty())
        }
    }

    /**
     * editable only toggles the edit-info menu; the text views are always overwritten.
     */
    fun setUpdatedPersonalInfoView(
        name: String,
        dateOfBirth: String,
        email: String,
        address: String,
        editable: Boolean,
    ) {
        binding.textName.text = name
        binding.textDateOfBirth.text = dateOfBirth
        binding.textEmail.text = email
        binding.textAddress.text = address
        binding.editInfoMenu.isVisible = editable
    }

    /**
     * Bank numbers go into the pending builder and, when an edit is in progress, into the edit
     * builder too, so both use-button paths see them.
     */
    fun setUpdatedBankInfo(routing: ProtectedString, account: ProtectedString) {
        state.pendingRequestBuilder.apply {
            bankRoutingNumber = routing
            bankAccountNumber = account
        }
        state.editRequestBuilder?.apply {
            bankRoutingNumber = routing
            bankAccountNumber = account
        }

        // the list can only be refreshed while the view exists
        if (this.view != null) {
            // The rebuild shows the last four characters of the new account number on the bank row
            // and updates the use button state.
            refreshList()
        }
    }
}
