/*
 * Shows a list of generic-content items under a banner, inside a dialog whose content sits in a
 * bottom sheet. newInstance puts the banner data and items into the arguments bundle, and onStart
 * reads them back: it turns the items into Epoxy models for the list and binds the banner view.
 * onCreate must run the injector before any injected field is used. Scrolling the list lifts the
 * banner's elevation, and hiding the sheet or clicking the root layout dismisses the dialog, which
 * then reports the dismissal to analytics if genericContentContext was set. While the fragment is
 * started, tracking errors appear as snackbars.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.ComponentProviderUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setElevationCompat
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlin.math.abs

class GenericListFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Both keys are prefixed with the class's canonical name, so they are distinct from plain
         * keys in the same bundle.
         */
        private val EXTRA_ITEMS =
            GenericListFragment::class.java.canonicalName + ".EXTRA_ITEMS"

        private val EXTRA_BANNER_DATA =
            GenericListFragment::class.java.canonicalName + ".EXTRA_BANNER_DATA"

        /**
         * Snackbar duration for tracking errors, in milliseconds, passed to makeErrorSnackbar in
         * onStart.
         */
        private const val DURATION_ERROR_MESSAGE_MS = 4000

        /**
         * Fraction of the screen height used as the sheet's peek height; for example, a 2000 px
         * tall display gives int(2000 * 0.8) = 1600 px.
         */
        private const val PEEK_HEIGHT_PERCENTAGE = 0.8f


        /**
         * Pairs the banner data with the Epoxy models built for the list.
         */
        data class ViewModel(
            val bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            val list: List<EpoxyModel<*>>
        )


        /**
         * The items are copied into an ArrayList before storing, and onStart reads them back with
         * getParcelableArrayList under the same key.
         */
        fun newInstance(
            bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            items: List<WidgetsResponse.Widget.GenericList.Item>
        ): GenericListFragment {
            return GenericListFragment().apply {
                arguments = bundleOf(
                    GenericListFragment.Companion.EXTRA_BANNER_DATA to bannerData,
                    GenericListFragment.Companion.EXTRA_ITEMS to ArrayList(items)
                )
            }
        }

        interface Injector {
            fun inject(fragment: GenericListFragment)
        }
    }

    @Inject
    lateinit var analytics: GenericContentAnalytics

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var customTabController: CustomTabsController

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * Set by the caller after creation; while it is null, dismissal sends no analytics event.
     */
    var genericContentContext: GenericContentContext? = null
    /**
     * Elevation in pixels applied to the banner once the list is scrolled; it is computed in
     * onCreate because the dp conversion needs a context.
     */
    private var maxElevation = 0f

    /**
     * Lives as long as the fragment: its adapter is attached in onViewCreated and its models are
     * set in onStart.
     */
    private val epoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * Each click builds a fresh navigator and hands the action, which may be null, to
     * GenericContentClickHandler together with this fragment.
     */
    private val listener = object : GenericContentActionView.Listener {
        override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
            GenericContentClickHandler.handleClick(
                fragment = this@GenericListFragment,
                navigator = ClickHandlerNavigatorImpl(
                    customTabController = customTabController,
                    authenticatedRedirector = authenticatedRedirector
                ),
                data = action
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before any @Inject field is read; the !! throws if no parent provides an
        // Injector.
        ComponentProviderUtils.findParentComponent<Injector>(this)!!.inject(this)

        maxElevation = 4f.dpToPx(requireContext())
    }

    override fun getTheme(): Int {
        return R.style.SgGenericListTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the same style that getTheme returns.
        return AppCompatDialog(context, R.style.SgGenericListTheme)
    }

    /**
     * Wraps the base context in the SDK theme, so requireContext and the inflater in onCreateView
     * both see that theme; returns null while detached.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with the themed context makes the inflated views pick up the SDK
        // theme.
        return inflater.cloneInContext(requireContext()).inflate(
            /* resource = */ R.layout.sg_generic_list_fragment,
            /* root = */ container,
            /* attachToRoot = */ false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_items)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Running sum of vertical scroll deltas since the listener was attached.
            var totalScroll = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalHeight = recyclerView.computeVerticalScrollRange().toFloat()
                totalScroll += dy
                // Example: a scroll range of 2000 with totalScroll 100 gives 0.05, which is above
                // zero, so the banner gets maxElevation; back at 0 it goes flat. An empty range
                // yields 0 and avoids dividing by zero.
                val percentScrolled = if (totalHeight == 0f) 0f else abs(totalScroll) / totalHeight

                if (percentScrolled > 0f) {
                    requireView().findViewById<View>(R.id.banner_view).setElevationCompat(maxElevation)
                } else {
                    requireView().findViewById<View>(R.id.banner_view).setElevationCompat(0f)
                }
            }
        })
        // The adapter is attached now, but rows appear only once onStart sets models.
        recyclerView.adapter = epoxyController.adapter

        // A click that reaches the root coordinator layout closes the dialog.
        requireView().findViewById<CoordinatorLayout>(R.id.fragment_root).setOnClickListener { dismiss() }

        view.post { // configure the bottom sheet once the view is laid out
            val container = requireView().findViewById<LinearLayout>(R.id.snackbar_parent)
            // The cast assumes the layout gives snackbar_parent a BottomSheetBehavior; any other
            // layout params or behavior throw ClassCastException here.
            val bottomSheetBehavior = (container.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
            bottomSheetBehavior.peekHeight = (resources.displayMetrics.heightPixels * PEEK_HEIGHT_PERCENTAGE).toInt()
            // Making the sheet hideable lets it be dragged to STATE_HIDDEN, which the callback
            // below turns into a dismiss.
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) this@GenericListFragment.dismiss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Analytics hears of the dismissal only when a content context was supplied.
        genericContentContext?.let {
            analytics.onGenericListBottomSheetDismiss(genericContentContext = it)
        }
    }

    override fun onStart() {
        super.onStart()

        // Because it subscribes in onStart, AutoDispose disposes this subscription at the matching
        // onStop, and snackbars are posted on the main scheduler.
        dayOfEventTracking.observeErrors()
            .map { it.getGeneralTrackingErrorMessage(requireContext()) }
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { errorMessage ->
                ViewUtils.makeErrorSnackbar(
                    requireView().findViewById<View>(R.id.snackbar_parent),
                    errorMessage,
                    DURATION_ERROR_MESSAGE_MS
                ).show()
            }

        // This runs on every onStart, so the models are rebuilt each time the fragment restarts; a
        // null result from the transformer leaves the current models in place.
        arguments?.getParcelableArrayList<WidgetsResponse.Widget.GenericList.Item>(EXTRA_ITEMS)?.let { items ->
            val models = GenericListContentEpoxyTransformer.convertToEpoxyModels(
                items = items,
                rowListener = listener
            )

            if (models != null) {
                epoxyController.setModels(models)
            }
        }

        // A missing banner entry leaves the banner view unbound.
        arguments?.getParcelable<WidgetsResponse.Widget.GenericList.Banner.BannerData>(EXTRA_BANNER_DATA)?.let { banner ->
            requireView().findViewById<GenericListBannerView>(R.id.banner_view).setData(banner)
        }
    }
}
