/*
 * Shows a full-screen, swipeable pager of ticket screenshot images for one ticket group, opening
 * at a chosen ticket. onCreate reads the start index and group from the arguments and passes them
 * to TicketScreenshotPresenter. The presenter is bound from onStart to onStop and drives the
 * screen through the view callbacks: it switches the multi-state view, fills the pager adapter
 * with image URIs, and slides the toolbar and page indicator in or out. Taps and mostly vertical
 * flings on the pager go to the presenter. A failed image load in the adapter switches to the
 * error state, whose retry asks the presenter to reload.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.PagerAdapter
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import kotlinx.android.synthetic.main.sg_event_tickets_screenshot_fragment.*
import java.util.Stack
import javax.inject.Inject

class TicketScreenshotFragment :
    BaseGalroTroFragment<Parcelable, TicketScreenshotFragmentComponent>(),
    TicketScreenshotView {

    @Screenshot
    @Inject lateinit var picasso: PicassoCompat

    @Inject lateinit var presenter: TicketScreenshotPresenter
    @Inject lateinit var resourcesHelper: ResourcesHelper

    private lateinit var ticketScreenshotAdapter: TicketScreenshotAdapter
    private var gestureDetectorCompat: GestureDetectorCompat? = null

    override fun onCreate() {
        super.onCreate()
        // When the fragment has no arguments, this block is skipped and the presenter never
        // receives data.
        arguments?.let { args ->
            val startIndex = args.getInt(ARG_START_INDEX, 0)

            // The group is required and its absence throws, while a missing start index falls back
            // to the first page.
            val ticketGroup = args.getParcelable<EventTicketGroup>(ARG_TICKET_GROUP)
                ?: throw IllegalArgumentException("Event ticket group must be provided")

            presenter.setData(startIndex, ticketGroup)
        }
    }

    override fun generateFragmentComponent(activityComponent: Any?): TicketScreenshotFragmentComponent = (activityComponent as TicketScreenshotFragmentComponentProvider)
        .ticketScreenShotFragmentComponentBuilder().build()

    override fun injectSelf(ticketScreenshotFragmentComponent: TicketScreenshotFragmentComponent) {
        ticketScreenshotFragmentComponent.inject(this)
    }

    override fun getContext(): Context? {
        // Every call returns a new wrapper carrying the SDK theme. The cloned inflater and the
        // gesture detector both take their context from here, so the inflated views pick up that
        // theme.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.cloneInContext(requireContext()).inflate(R.layout.sg_event_tickets_screenshot_fragment, container, false)

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        toolbar.navigationIcon = null
        toolbar.title = ""

        back_button.setOnClickListener {
            presenter.navigateBack()
        }

        // The overridden callbacks return the superclass result, which is false, so the touch
        // listener does not claim the events and the pager can still handle swipes between pages.
        gestureDetectorCompat = GestureDetectorCompat(
            context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    presenter.onScreenTouched()
                    return super.onSingleTapUp(e)
                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    val yChange = Math.abs(velocityY)
                    val xChange = Math.abs(velocityX)

                    // Only flings that are more vertical than horizontal reach the presenter. For
                    // example, velocityX 300 and velocityY -1200 compare 1200 > 300 and call
                    // onFling, while a sideways page swipe with the numbers reversed does not.
                    if (yChange > xChange) {
                        presenter.onFling()
                    }

                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        ).also { detector ->
            pager.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
            }
        }

        // A load failure on any page switches the whole screen to the error state.
        ticketScreenshotAdapter = TicketScreenshotAdapter(picasso, requireContext()) {
            showErrorState()
        }

        pager.adapter = ticketScreenshotAdapter
        pager_indicator.attachToViewPager2(pager, ticketScreenshotAdapter)
        // Selecting a dot in the indicator moves the pager to that page.
        pager_indicator.setOnPageSelectedListener { position ->
            pager.currentItem = position
        }
        pager_indicator.setColors(
            ContextCompat.getColor(requireContext(), R.color.sg_white_alpha_32),
            ContextCompat.getColor(requireContext(), R.color.sg_palette_white)
        )
    }

    override fun createInitialState(): Parcelable? = null

    override fun showScreenshots(viewModel: TicketScreenshotViewModel.Content) {
        showContentState()
        ticketScreenshotAdapter.updateData(viewModel.urls)
        // An out-of-range start index falls back to the first page. For example, startIndex 3 with
        // two URIs gives page 0.
        pager.currentItem = if (viewModel.startIndex < viewModel.urls.size) {
            viewModel.startIndex
        } else {
            0
        }
    }

    private fun showContentState() {
        multi_state_view.setContentState(0)
        // The retry listener is reset to a no-op here and in the loading state, so only the error
        // state can trigger a reload.
        multi_state_view.setOnTapToRetryClickListener {
            // No-op
        }
    }

    override fun showErrorState() {
        multi_state_view.setContentState(3)
        multi_state_view.setOnTapToRetryClickListener {
            presenter.reload()
        }
    }

    override fun showLoadingState() {
        multi_state_view.setContentState(1)
        multi_state_view.setOnTapToRetryClickListener {
            // No-op
        }
    }

    override fun showNavigationViews() {
        // The toolbar is made visible before it slides back to its resting offset of 0 from the
        // offset set in hideNavigationViews.
        toolbar.animate()
            .withStartAction {
                toolbar.visibility = View.VISIBLE
            }
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // Both start actions run when the animation begins, so the indicator is reset to
        // transparent and made visible, then fades in.
        pager_indicator.animate()
            .withStartAction {
                pager_indicator.alpha = 0f
            }
            .withStartAction {
                pager_indicator.visibility = View.VISIBLE
            }
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun hideNavigationViews() {
        // Moving the toolbar up by its bottom edge places it fully above the screen. Its
        // visibility is left unchanged, so showNavigationViews only needs to translate it back.
        toolbar.animate()
            .translationY(-toolbar.bottom.toFloat())
            .setInterpolator(AccelerateInterpolator())
            .start()

        pager_indicator.animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    override fun trackScreenView() {
        // No-op
    }

    /**
     * Recycles page views. destroyItem pushes a removed view onto the stack, and instantiateItem
     * pops one before inflating a new view. viewsActive maps each attached position to its view,
     * which lets updateData reload the visible pages.
     */
    private class TicketScreenshotAdapter(
        private val picasso: PicassoCompat,
        private val context: Context,
        private val errorCallback: () -> Unit
    ) : PagerAdapter() {
        private var urls: List<Uri>? = null
        private val views = Stack<View>()
        private val viewsActive = SparseArray<View>()

        override fun getCount(): Int {
            return urls?.size ?: 0
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The url is null only while no list has been set. In that case getCount is 0, so the
            // pager should not ask for items.
            val url = urls?.get(position)

            val view = views.takeIf { it.isNotEmpty() }?.pop()
                ?: LayoutInflater.from(context).inflate(R.layout.sg_event_tickets_ticket_screenshot_view, container, false)

            updateView(view, url)
            container.addView(view)
            viewsActive.put(position, view)
            return view
        }

        private fun updateView(view: View, url: Uri?) {
            val screenshot = view.findViewById<ImageView>(R.id.screenshot)
            // Cancelling first stops a load still pending for a recycled view from landing in the
            // page that now reuses it.
            picasso.cancelRequest(screenshot)
            picasso.load(url)
                .fit()
                .centerInside()
                .into(screenshot, object : CallbackCompat {
                    override fun onSuccess() {
                        // No-op
                    }

                    override fun onError() {
                        errorCallback()
                    }
                })
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // The key object returned by instantiateItem is the view itself, which matches the
            // identity check in isViewFromObject.
            view as View

            container.removeView(view)
            viewsActive.remove(position)
            views.push(view)
        }

        internal fun updateData(urls: List<Uri>) {
            // An equal list, as on a retry, reloads the image of each attached page in place. A
            // new list is stored and the pager is notified instead.
            if (this.urls != null && this.urls == urls) {
                val numActive = viewsActive.size()
                for (i in 0 until numActive) {
                    val position = viewsActive.keyAt(i)
                    val view = viewsActive.valueAt(i)
                    updateView(view, this.urls?.get(position))
                }
            } else {
                this.urls = urls
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val ARG_TICKET = "arg_ticket"
        private const val ARG_TICKET_GROUP = "arg_ticket_group"
        private const val ARG_START_INDEX = "start_index"

        fun newInstance(
            eventTicket: EventTicket,
            ticketGroup: EventTicketGroup
        ): TicketScreenshotFragment {
            // indexOfFirst returns -1 when the ticket is not in the group, and this is raised to 0
            // so the pager opens on the first page.
            val startIndex = ticketGroup.tickets
                .indexOfFirst { it.id == eventTicket.id }
                .coerceAtLeast(0)

            return TicketScreenshotFragment().apply {
                arguments = bundleOf(
                    ARG_START_INDEX to startIndex,
                    ARG_TICKET to eventTicket,
                    ARG_TICKET_GROUP to ticketGroup
                )
            }
        }
    }
}
