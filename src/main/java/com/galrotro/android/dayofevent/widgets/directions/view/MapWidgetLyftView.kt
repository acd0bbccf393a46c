/*
 * Shows a ride-hailing card with an optional price and arrival-time estimate, fed by an embedded
 * LyftButton. setData either starts a load through loadLyftData, renders estimates it is handed,
 * or falls back to a plain "get a ride" label. loadLyftData configures the button with credentials
 * and ride parameters and calls load(). The button's callbacks push results into two
 * BehaviorRelays. While attached, the view zips those relays and reports each cost/eta pair to the
 * Listener, so a caller can return them through setData with hasLoaded true.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lyft.lyftbutton.LyftButton
import com.lyft.lyftbutton.RideParams
import com.lyft.networking.ApiConfig
import com.lyft.networking.apiObjects.CostEstimate
import com.lyft.networking.apiObjects.Eta
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.initializeCustomView
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.hasLatLon
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.sebchlan.picassocompat.PicassoCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

class MapWidgetLyftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onLyftDataLoaded gets null for any estimate that was missing, zero or failed. onClickLyft
     * runs before the click is forwarded to the LyftButton.
     */
    interface Listener {
        fun onLyftDataLoaded(costEstimate: LyftCostEstimate? = null, eta: LyftEta? = null)
        fun onClickLyft()
    }

    var listener: Listener? = null

    @Inject lateinit var picasso: PicassoCompat

    /**
     * Holds the last text written to price_text, so an unchanged estimate is not reassigned on
     * later setData calls.
     */
    var previousCostText: CharSequence? = null

    var previousEtaText: CharSequence? = null

    /**
     * A BehaviorRelay keeps its latest value, so an estimate accepted before attach is still
     * replayed to the zip subscription. Option.empty stands in for "no estimate" because a relay
     * cannot carry null.
     */
    private val costRelay: BehaviorRelay<Option<LyftCostEstimate>> = BehaviorRelay.create()

    private val etaRelay: BehaviorRelay<Option<LyftEta>> = BehaviorRelay.create()

    /**
     * Starts in the same fallback state that showGetARideOnly sets, with only the prompt visible.
     */
    init {
        val injector = initializeCustomView(R.layout.sg_map_widget_lyft_view)
        injector?.inject(this)
        findViewById<GalroTroTextView>(R.id.get_a_ride_text).setVisibility(View.VISIBLE)
        findViewById<GalroTroTextView>(R.id.price_text).setVisibility(View.GONE)
        findViewById<GalroTroTextView>(R.id.time_estimate).setVisibility(View.GONE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // zip pairs the n-th cost with the n-th eta, so the listener fires only after both
        // callbacks of a load have reported. For example, one onFailure gives one (null, null)
        // call. AutoDispose ends the subscription when the view detaches, and each attach
        // subscribes again.
        Observables.zip(costRelay, etaRelay)
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { (costEstimate, eta) ->
                listener?.onLyftDataLoaded(costEstimate.orNull(), eta.orNull())
            }
    }

    /**
     * Labels depend on the case. hasLoaded false triggers a network load and leaves the labels as
     * they are. Two non-null estimates show price and time. Anything else shows only the prompt.
     * The click handler, header, description and image are refreshed in every case.
     */
    fun setData(
        hasLoaded: Boolean,
        costEstimate: LyftCostEstimate?,
        eta: LyftEta?,
        lyft: WidgetsResponse.Widget.Directions.Data.Lyft,
        location: LatLonLocation?,
        listener: Listener?
    ) {
        this.listener = listener
        when {
            !hasLoaded -> loadLyftData(lyft, location)
            costEstimate != null && eta != null -> {
                // Text is only set when it differs from the previous call's text.
                if (eta.text != previousEtaText) {
                    findViewById<GalroTroTextView>(R.id.time_estimate).text = eta.text
                }

                if (costEstimate.text != previousCostText) {
                    findViewById<GalroTroTextView>(R.id.price_text).text = costEstimate.text
                }

                findViewById<GalroTroTextView>(R.id.get_a_ride_text).setVisibility(View.GONE)
                findViewById<GalroTroTextView>(R.id.time_estimate).setVisibility(View.VISIBLE)
                findViewById<GalroTroTextView>(R.id.price_text).setVisibility(View.VISIBLE)

                previousCostText = costEstimate.text
                previousEtaText = eta.text
            }
            else -> showGetARideOnly()
        }

        // Forwarding performClick lets the LyftButton run its own ride-request handling after the
        // listener is told.
        findViewById<CardView>(R.id.sg_button_lyft).setOnClickListener {
            listener?.onClickLyft()
            findViewById<LyftButton>(R.id.button_lyft).performClick()
        }

        findViewById<GalroTroTextView>(R.id.text_header).setTextOrGoneIfEmpty(lyft.header)
        findViewById<GalroTroTextView>(R.id.text_description).setTextOrGoneIfEmpty(lyft.description)
        findViewById<ImageView>(R.id.image_lyft).loadBlankSafe(picasso, lyft.image?.value?.url)
        findViewById<ImageView>(R.id.image_lyft).contentDescription = lyft.image?.value?.accessibilityText
    }

    fun loadLyftData(
        lyft: WidgetsResponse.Widget.Directions.Data.Lyft,
        location: LatLonLocation?
    ) {
        // Without both credentials no request can be configured, so the prompt is shown and
        // nothing reaches the relays.
        val clientId = lyft.clientId
        val clientToken = lyft.token
        if (clientId == null || clientToken == null) {
            showGetARideOnly()
            return
        }

        val apiConfig = ApiConfig.Builder()
            .setClientId(clientId)
            .setClientToken(clientToken)
            .build()

        val builder = RideParams.Builder()
        // Pickup is set only when the user location has coordinates, and dropoff only when the
        // widget supplies coordinates.
        if (location != null && location.hasLatLon()) {
            builder.setPickupLocation(location.lat, location.lon)
        }

        lyft.location?.coordinates?.let {
            builder.setDropoffLocation(it.lat, it.lon)
        }

        if (lyft.coupon.isNotNullOrBlank()) {
            builder.setPromoCode(lyft.coupon)
        }

        val rideParams = builder.build()
        findViewById<LyftButton>(R.id.button_lyft).apply {
            setApiConfig(apiConfig)
            setRideParams(rideParams)
            setResultLoadedCallback(object : LyftButton.ResultLoadedCallback {
                // A missing estimate or a maximum of zero cents counts as unavailable. Otherwise
                // the relay gets the formatted string the button rendered into its cost_text view,
                // not the raw cents.
                override fun onSuccess(costEstimate: CostEstimate?) {
                    // check if cost estimate is available
                    if (costEstimate == null || costEstimate.estimated_cost_cents_max == 0) {
                        costRelay.accept(Option.empty())
                        return
                    }

                    // cost estimate is available
                    this@MapWidgetLyftView.findViewById<LyftButton>(R.id.button_lyft)
                        ?.findViewById<TextView>(R.id.cost_text)
                        ?.text
                        ?.let { text -> costRelay.accept(LyftCostEstimate(text).toOption()) }
                }

                // An eta of zero seconds counts as unavailable. Otherwise the button's rendered
                // ridetype_eta_text string is passed on.
                override fun onSuccess(eta: Eta?) {
                    // check if eta is available
                    if (eta == null || eta.eta_seconds == 0) {
                        etaRelay.accept(Option.empty())
                        return
                    }

                    // eta is available
                    this@MapWidgetLyftView.findViewById<LyftButton>(R.id.button_lyft)
                        ?.findViewById<TextView>(R.id.ridetype_eta_text)
                        ?.text
                        ?.let { text -> etaRelay.accept(LyftEta(text).toOption()) }
                }

                // One empty is pushed to each relay, so zip still completes a pair for this load.
                override fun onFailure(t: Throwable?) {
                    costRelay.accept(Option.empty())
                    etaRelay.accept(Option.empty())
                }
            })
            load()
        }
    }

    /**
     * This is the fallback state. It hides both estimate labels and shows the prompt.
     */
    private fun showGetARideOnly() {
        findViewById<GalroTroTextView>(R.id.get_a_ride_text).setVisibility(View.VISIBLE)
        findViewById<GalroTroTextView>(R.id.price_text).setVisibility(View.GONE)
        findViewById<GalroTroTextView>(R.id.time_estimate).setVisibility(View.GONE)
    }
}
