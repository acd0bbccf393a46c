/*
 * Hosts TicketSaleFragment in a bare FragmentActivity and injects every member by hand, so the
 * sale screen runs without the SDK's graph. The marketplaceController stub records each
 * prelistInfo argument list and answers it with `prelist`, which computes line items from the
 * requested quantity and price. createListing records its request only when the returned
 * Observable is subscribed. The computation scheduler is replaced by a TestScheduler, so debounced
 * prelist requests go out only when `settle` advances its clock. The tests check the price and
 * split sent with a listing, and the messages shown when no payout method exists or when the
 * chosen one is suspended.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.view.MaterialSpinner
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodStatus
import com.galrotro.api.model.sales.PriceRecommendation
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.SeatSelection
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.Observable
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketSaleFragmentTest {

    /**
     * The test sets `component` to a TicketSaleFragment.Injector before the activity is set up.
     */
    class Host : FragmentActivity(), ComponentProvider {
        override var component: Any? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is applied before super.onCreate so views inflated afterwards resolve the
            // SDK theme's attributes.
            setTheme(R.style.SgSdkTheme)
            super.onCreate(savedInstanceState)
            // The generated id gives the fragment transaction in `open` a container to add into.
            setContentView(android.widget.FrameLayout(this).apply { id = View.generateViewId() })
        }
    }

    /**
     * Virtual time on this scheduler moves only when advanceTimeBy is called.
     */
    private val debounce = TestScheduler()
    /**
     * Each prelistInfo call's full argument list; index 1 is the quantity and index 2 the price.
     */
    private val prelists = mutableListOf<List<Any?>>()
    /**
     * Requests from createListing calls whose result was subscribed.
     */
    private val listed = mutableListOf<MarketplaceListingRequest>()
    /**
     * `prelist` reads this when it answers, so changing it affects every prelist answered
     * afterwards.
     */
    private var payout: PayoutMethod? = PayoutMethod(
        "pm-1", PayoutMethodStatus.ACTIVE, PayoutMethodFunding(PayoutMethodFundingType.BANK), "Bank account", "Checking ••6789",
        null, "Jordan", "Reyes", null, null, null, null,
    )
    /**
     * The default fails any subscription, so a listing sent when none is expected shows up as an
     * error.
     */
    private var listing: Observable<MarketplaceListing> = Observable.error(IllegalStateException("no listing expected"))
    private val logger = stub<Logger>()

    @Before
    fun setUp() {
        // Routes work on the computation scheduler, where Rx 1 runs timed operators by default, to
        // the TestScheduler.
        RxJavaHooks.setOnComputationScheduler { debounce }
        SdkTheme.setTheme(R.style.SgSdkTheme)
        // The price field's input layout takes its logger from the SDK's components; the SDK's own graph is put back after
        SdkComponentManager.sdkComponent = stub { method, _ -> if (method == "logger") logger else null }
    }

    /**
     * Read through reflection so the value held before this test can be put back in tearDown.
     */
    private val sdkComponent = SdkComponentManager::class.java.getDeclaredField("sdkComponent").apply { isAccessible = true }
    private val sdkBefore = sdkComponent.get(null)

    @After
    fun tearDown() {
        sdkComponent.set(null, sdkBefore)
        RxJavaHooks.reset()
    }

    /** What the API would price: the seller fee is a tenth of the price, the rest is the payout. */
    private fun prelist(quantity: Int?, price: BigDecimal?): PrelistInfo {
        // A null price stands for the recommended 45.00.
        val shown = price ?: BigDecimal("45.00")
        // The fee is a tenth of the price rounded half up to cents: 50.12 gives 5.012, then 5.01;
        // 45.00 gives 4.50.
        val fee = shown.divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP)
        // The total is (price − fee) × quantity, with 2 tickets when the quantity is null, so
        // 45.00 gives (45.00 − 4.50) × 2 = 81.00. The payout status is NO_PAYOUT exactly when
        // `payout` is null, and the method list is empty then.
        return PrelistInfo(
            1, 2, 2, null, null, null, PriceRecommendation(null, BigDecimal("45.00")), "shown_price",
            listOf(
                MarketplaceLineItem("item", shown, "Listing price"),
                MarketplaceLineItem("fees", fee.negate(), "Seller fee"),
                MarketplaceLineItem("total", (shown - fee).multiply(BigDecimal(quantity ?: 2)), "Total payout"),
            ),
            listOf(SplitOption(null, "any", "Any quantity", "Any", null, true), SplitOption(null, "all", "All together", "All", null, false)),
            SeatSelection(false, null, null), false, false,
            ListingPayoutMethodStatus("", if (payout == null) ListingPayoutMethodStatusStatus.NO_PAYOUT else ListingPayoutMethodStatusStatus.OK, null),
            payout?.id, listOfNotNull(payout), listOf(EligiblePayoutMethod("Direct deposit", "Bank account", null, PayoutMethodFundingType.BANK)),
        )
    }

    private fun open(): Pair<Host, TicketSaleFragment> {
        // The screen data holds ticket group tg-5301-1 with its two tickets for event 5301.
        val fragment = TicketSaleFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    TicketScreenFragment.EXTRA_TICKET_DATA,
                    TicketScreenData(
                        ticketGroupId = "tg-5301-1",
                        tickets = listOf(EventTicket("t-5301-7"), EventTicket("t-5301-8")),
                        eventId = "5301",
                        ticketMeta = listOf(TicketMeta(TicketMeta.Type.SECTION, "Sec", "112")),
                    ),
                )
            }
        }
        val controller = Robolectric.buildActivity(Host::class.java)
        // Must be set before setup(), since the fragment is injected while it attaches to this
        // host.
        controller.get().component = object : TicketSaleFragment.Injector {
            override fun inject(fragment: TicketSaleFragment) {
                fragment.logger = logger
                fragment.authController = stub()
                fragment.crashReporter = stub()
                fragment.picasso = stub()
                fragment.analytics = stub()
                // Immediate schedulers run the fragment's Rx work on the calling thread.
                fragment.rxSchedulerFactory = SingleSchedulerRxSchedulerFactory.create(Schedulers.immediate())
                fragment.rxBinder = RxBinder(Schedulers.immediate(), Schedulers.immediate(), RxBinder.BinderTracker.NOOP)
                // Returns an empty list for every method called on the store.
                fragment.rxPaymentMethodsStore = stub { _, _ -> io.reactivex.Single.just(emptyList<Any>()) }
                fragment.navigator = stub()
                // Methods other than the two below return null.
                fragment.marketplaceController = stub { method, args ->
                    when (method) {
                        "prelistInfo" -> {
                            prelists += args.toList()
                            Observable.just(prelist(args[1] as Int?, args[2] as BigDecimal?))
                        }
                        "createListing" -> listing.doOnSubscribe { listed += args[0] as MarketplaceListingRequest }
                        else -> null
                    }
                }
            }
        }
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val host = controller.setup().get()
        // The container is the FrameLayout from Host.onCreate, the first child of
        // android.R.id.content; commitNow adds the fragment synchronously.
        host.supportFragmentManager.beginTransaction().add(host.findViewById<View>(android.R.id.content).let {
            (it as ViewGroup).getChildAt(0).id
        }, fragment).commitNow()
        // Lets the first prelist answer reach the screen before the test interacts with it.
        settle()
        return host to fragment
    }

    /** Lets the debounced prelist request go out and its answer reach the screen. */
    private fun settle() {
        // Moves the TestScheduler's clock forward a second.
        debounce.advanceTimeBy(1, TimeUnit.SECONDS)
        // Runs the UI work that the prelist answer posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Recurses through every child whether shown or not; an EditText is a TextView, so its content
     * counts too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aListingSendsThePriceCutToCentsAndTheChosenSplit() {
        val (host, _) = open()
        val price = host.findViewById<EditText>(R.id.edit_price)

        // Cents beyond the second place are cut, not rounded, before the price is asked about
        price.requestFocus()
        // With "$" followed by a digit this is a plain Kotlin string, not a template, so the field
        // receives the dollar sign too.
        price.setText("$50.129")
        settle()
        // 50.129 arrives as 50.12: the third decimal is dropped, where rounding would have given
        // 50.13.
        assertEquals(BigDecimal("50.12"), prelists.last()[2])

        // Index 1 is the second SplitOption in `prelist`, whose type is "all".
        host.findViewById<MaterialSpinner>(R.id.splits_spinner).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Set before the click so createListing returns a listing instead of the default error.
        listing = Observable.just(
            MarketplaceListing("l-1", null, 2, null, null, null, null, null, null, false, false, null, null, null, null, null, arrayListOf(MarketplaceId.GALROTRO)),
        )
        host.findViewById<View>(R.id.progress_send_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that exactly one request was sent.
        val request = listed.single()
        assertEquals(BigDecimal("50.12") to "all", request.pricePerTicket to request.splitType)
    }

    @Test
    fun noListingIsSentWithoutAPayoutMethodAndASuspendedMethodIsExplained() {
        // Set before `open`, so the first prelist reports NO_PAYOUT and offers no method.
        payout = null
        val (host, _) = open()
        host.findViewById<View>(R.id.progress_send_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no payout method the send button sends nothing.
        assertTrue(listed.isEmpty())
        assertTrue(texts(host.findViewById(R.id.payout)).contains(host.getString(R.string.sg_error_payout_method_required)))

        // Prelists answered from here on report pm-2 as the active method.
        payout = PayoutMethod("pm-2", PayoutMethodStatus.ACTIVE, PayoutMethodFunding(PayoutMethodFundingType.BANK), null, null, null, null, null, null, null, null, null)
        settle()
        // The suspended-payout error reaches the fragment as the cause of a RuntimeException.
        listing = Observable.error(RuntimeException(PayoutMethodSuspendedError()))
        host.findViewById<View>(R.id.progress_send_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The request still goes out with pm-2; the suspension is only known from the failure.
        assertEquals("pm-2", listed.single().payoutMethodId)
        // The suspended-sale message is searched for in the whole window.
        assertTrue(texts(host.window.decorView).contains(host.getString(R.string.sg_error_payout_method_suspended_sale)))
    }
}
