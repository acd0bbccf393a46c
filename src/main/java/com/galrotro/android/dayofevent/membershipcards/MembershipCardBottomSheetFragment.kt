/*
 * Shows a membership card in a full-height bottom sheet whose list is rebuilt from MvRx state. The
 * first view creation and every later state change call render, which maps the state through
 * MembershipCardUiModelFactory into epoxy models for the recycler view. Retry from the error view
 * reloads through the view model. Content clicks go to GenericContentClickHandler with a navigator
 * built from custom tabs and the authenticated redirector. Card id and optional card travel as
 * arguments written by newInstance and read through the companion getters.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.membershipcards.databinding.SgFragmentMembershipCardBinding
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorView
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.BottomSheetDialogFragmentUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.domain.common.model.content.GenericContent

import javax.inject.Inject

class MembershipCardBottomSheetFragment :
    SgMvRxBottomSheetDialogFragment(),
    GenericContentEpoxyTransformer.Listener,
    MembershipCardErrorView.RetryListener {
    @Inject
    lateinit var analytics: MembershipCardAnalytics

    private val viewModel: MembershipCardViewModel by fragmentViewModel()
    private lateinit var binding: SgFragmentMembershipCardBinding

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    val customTabsController by lazy {
        CustomTabsControllerImpl(
            this,
            requireContext().applicationContext,
            false
        )
    }

    private lateinit var authenticatedRedirector: AuthenticatedRedirector

    /**
     * Every context lookup, including requireContext and the cloned inflater, gets the SDK theme
     * applied on top of the host context.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything reads analytics.
        getViewInjector(requireContext()).inject(this)
        // Uses the child manager, so redirect fragments live inside this sheet rather than in the
        // host activity.
        authenticatedRedirector = MembershipCardAuthenticatedRedirector(childFragmentManager)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with the themed context keeps the layout styled by the SDK theme even when the
        // host theme differs.
        return SgFragmentMembershipCardBinding.inflate(inflater.cloneInContext(requireContext()))
            .also {
                binding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding is set only in onCreateView, so this first render must not happen earlier or the
        // lateinit access throws.
        withState(viewModel, ::render)
    }

    /**
     * MvRx calls this on each state change, so the whole list is rebuilt from the latest state
     * every time.
     */
    override fun invalidate() {
        withState(viewModel, ::render)
    }

    /**
     * Passes this fragment as both the content click listener and the retry listener of the built
     * models.
     */
    fun render(state: MembershipCardState) {
        MembershipCardUiModelFactory.from(state)
            .let { MembershipCardEpoxyTransformer.buildModels(it, this, this) }
            .let { binding.recyclerView.setModels(it) }
    }

    override fun onStart() {
        super.onStart()

        // Forces the sheet to fill the parent height; this runs in onStart, once the dialog's
        // sheet view exists.
        BottomSheetDialogFragmentUtils
            .getBottomSheet(this)
            .layoutParams
            .height = ViewGroup.LayoutParams.MATCH_PARENT

        // With collapse skipped, dragging down from expanded hides the sheet instead of stopping
        // at a peek height.
        BottomSheetDialogFragmentUtils.getBehavior(this)
            .setSkipCollapsed(true)
    }

    /**
     * MembershipCardErrorView.RetryListener
     */
    override fun retry() {
        // Reloads from the view model; the new state comes back through invalidate.
        viewModel.load()
    }

    override fun onClick(
        contentContext: GenericContentContext,
        action: GenericContent.Item.ItemAction.Action?
    ) = GenericContentClickHandler.handleClick(
        this,
        ClickHandlerNavigatorImpl(
            customTabsController,
            authenticatedRedirector
        ),
        action,
        {
            // When the handler calls this failure callback, a generic error snackbar shows on this
            // fragment's view for 4000 ms.
            ViewUtils.makeErrorSnackbar(
                view,
                R.string.sg_error_unknown,
                DURATION_ERROR_MESSAGE_MS
            ).show()
        }
    )

    companion object {
        fun newInstance(
            cardId: String,
            card: MyTicketsCard? = null
        ): MembershipCardBottomSheetFragment =
            MembershipCardBottomSheetFragment().apply {
                // A null card is still stored under its key; getMyTicketsCard then returns null.
                arguments = bundleOf(
                    ARG_CARD_ID to cardId,
                    ARG_CARD to card
                )
            }

        fun getMembershipCardId(fragment: Fragment?): String? {
            // Returns null for a null fragment, missing arguments or a missing id.
            return fragment?.arguments?.getString(ARG_CARD_ID)
        }

        fun getMyTicketsCard(fragment: Fragment?): MyTicketsCard? {
            return fragment?.arguments?.getParcelable(ARG_CARD)
        }

        private const val ARG_CARD_ID = "card_id"
        private const val ARG_CARD = "card"

        private const val DURATION_ERROR_MESSAGE_MS = 4000
    }
}
