/*
 * A bottom-anchored bar that slides up to show an icon with optional text, later collapses to the
 * icon alone, and slides down to hide. The public show and hide calls only push a RevealState into
 * a relay. A subscription made on attach drops repeated requests, pairs each request with the
 * latest expanded or collapsed state, and runs the slide on the main thread. When the slide-in
 * ends, updateState swaps between four ConstraintSets under a ChangeBounds transition, either at
 * once or after an Rx timer tied to the view's scope and to the cancel relay.
 */
package com.galrotro.android.ui.seatbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.color.MaterialColors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.smartDisposeForScope
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

open class SgSeatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the latest request, and a BehaviorRelay replays it to each new subscriber, so a show()
     * called before attach still runs once onAttachedToWindow subscribes.
     */
    private val showRequests: BehaviorRelay<RevealState> = BehaviorRelay.create()
    /**
     * Starts as Expanded to match the inflated initial layout. updateState writes the target state
     * as soon as a change is scheduled, even if the transition itself is delayed.
     */
    private val viewState: BehaviorRelay<ViewState> = BehaviorRelay.createDefault(ViewState.Expanded)
    /**
     * Emits from cancelAnimation and is handed to every smartTimer.
     */
    private val animationCancelled: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Set only when a slide-in finishes while attached. showAgain depends on it.
     */
    @Volatile
    var hasShown = false
    var enterInterpolator: Interpolator = OvershootInterpolator()
    var exitInterpolator: Interpolator = AnticipateInterpolator()
    var collapseInterpolator: Interpolator = AccelerateInterpolator()

    /**
     * Passed to Transition.setDuration, so it is in milliseconds.
     */
    var collapseDuration = ANIMATION_DURATION

    var defaultText: String? = null
        set(value) {
            field = value
            // Writes straight to the label, so the layout must already be inflated when this
            // setter runs.
            findViewById<TextView>(R.id.seat_bar_text).text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.seat_bar_icon).setImageDrawable(value)
        }

    var backgroundColor: Int? = null
        set(value) {
            field = value
            // A null value falls back to the brand primary color rather than clearing the card
            // color.
            findViewById<CardView>(R.id.seat_bar_background).setCardBackgroundColor(
                value ?: context.getColorCompat(R.color.sg_brand_primary)
            )
        }

    var textColor: Int? = null
        set(value) {
            field = value
            // A null value leaves the label's current color unchanged.
            value?.let { findViewById<TextView>(R.id.seat_bar_text).setTextColor(it) }
        }

    init {
        // Must run before the attribute reads below, because their setters look up the inflated
        // child views.
        inflate(context, R.layout.sg_seat_bar_initial_state, this)
        // INVISIBLE keeps the view in layout so that it is measured, which gives hideImmediate a
        // real height.
        visibility = View.INVISIBLE
        attrs?.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.SgSeatBar).apply {

                icon = getDrawableCompat(R.styleable.SgSeatBar_sgIcon, context)

                defaultText = getString(R.styleable.SgSeatBar_sgText)

                // When the attribute is absent, the brand primary color is used, so after XML
                // inflation backgroundColor is not null.
                backgroundColor = getColor(
                    R.styleable.SgSeatBar_sgBackgroundColor,
                    ContextCompat.getColor(context, R.color.sg_brand_primary)
                )

                // The fallback is resolved from the theme attribute against the label's own
                // context.
                textColor = getColor(
                    R.styleable.SgSeatBar_sgTextColor,
                    MaterialColors.getColor(
                        findViewById<TextView>(R.id.seat_bar_text),
                        R.attr.sgColorTextPrimary
                    )
                )
                // Must come after every read, because the TypedArray cannot be used once it is
                // recycled.
                recycle()
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are routed to the card rather than to this layout.
        findViewById<CardView>(R.id.seat_bar_background).setOnClickListener(l)
    }

    /**
     * Kotlin runs initializers in declaration order, so this clone sees the layout inflated in
     * init. If it is moved above init, an empty layout would be cloned.
     */
    private val outerExpandedConstraints: ConstraintSet = ConstraintSet().also {
        it.clone(this)
    }

    private val outerExpandedInnerConstraints: ConstraintSet = ConstraintSet().also {
        it.clone(context, R.layout.sg_seat_bar_inner_initial_state)
    }

    private val outerCollapsedConstraints: ConstraintSet = ConstraintSet().also {
        it.clone(context, R.layout.sg_seat_bar_collapsed_state)
    }

    private val outerCollapsedInnerConstraints: ConstraintSet = ConstraintSet().also {
        it.clone(context, R.layout.sg_seat_bar_inner_collapsed_state)
    }

    @SuppressLint("CheckResult") // Subscription is autodisposed
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set coordinator layout dodge insets
        (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            // Tells CoordinatorLayout to shift this view when a sibling claims the bottom inset
            // edge.
            dodgeInsetEdges = Gravity.BOTTOM
        }
        // Don't show on first attaching
        hideImmediate()

        // distinctUntilChanged compares by data-class equality: calling show() twice with default
        // arguments runs only the first, and two Hide() calls collapse into one. The state is
        // sampled when each request arrives.
        showRequests
            .distinctUntilChanged()
            .withLatestFrom(viewState)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(ViewScopeProvider.from(this))
            .subscribe { (revealState, viewState) ->
                when (revealState) {
                    is RevealState.Show -> {
                        animateShow(revealState, viewState)
                    }
                    is RevealState.Hide -> {
                        animateHidden(revealState.temporarily)
                    }
                }
            }
    }

    @JvmOverloads
    fun show(
        text: String? = null,
        length: Long = 3,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ) {
        // length is how long the text stays expanded before the collapse. The default is 3
        // seconds.
        showRequests.accept(RevealState.Show(text, length, timeUnit))
    }

    /**
     * Shows the seat bar again if it has been shown before and is currently hidden temporarily
     */
    fun showAgain() {
        // Only reshows a bar that a temporary hide left INVISIBLE. The initial INVISIBLE state
        // fails because hasShown is still false, and GONE after hide() fails too.
        if (hasShown && visibility == View.INVISIBLE) {
            show()
        }
    }

    fun hide() {
        showRequests.accept(RevealState.Hide())
    }

    /**
     * Hides the seat bar but leaves it invisible rather than gone, so that [showAgain] can show it again
     */
    fun hideTemporarily() {
        showRequests.accept(RevealState.Hide(true))
    }

    private fun hideImmediate() {
        // Posted so that height has been measured. It then moves the bar exactly one full height
        // below its laid-out position.
        post { this.translationY = this.height.toFloat() }
    }

    private fun animateShow(
        showState: RevealState.Show,
        currentViewState: ViewState
    ) {
        post {
            // Stops any running animation and, through animationCancelled, any pending collapse
            // timer before the new slide starts.
            cancelAnimation()
            showState.text?.let { text ->
                findViewById<TextView>(R.id.seat_bar_text).text = text
            }
            animate()
                .translationY(0f)
                .setInterpolator(enterInterpolator)
                .withStartAction {
                    visibility = View.VISIBLE
                }
                .withEndAction {
                    // If the view was detached during the slide, no state changes happen.
                    if (!ViewCompat.isAttachedToWindow(this)) return@withEndAction
                    hasShown = true
                    // Example: the bar is collapsed and show("Hi", 3, SECONDS) arrives. It expands
                    // at once, and 3 s later the timer collapses it. When the bar is already
                    // expanded, collapse is delayed by length instead. When it is collapsed with
                    // blank text, collapse returns early.
                    if (currentViewState == ViewState.Collapsed && !findViewById<TextView>(R.id.seat_bar_text).text.isNullOrBlank()) {
                        expand(0, TimeUnit.SECONDS)
                        // Errors from the timer are swallowed, so disposal or failure simply
                        // leaves the bar expanded.
                        smartTimer(showState.length, showState.timeUnit)
                            .subscribe(
                                { collapseImmediate() },
                                { /* Ignore */ })
                    } else {
                        collapse(showState.length, showState.timeUnit)
                    }
                }
                .start()
        }
    }

    private fun collapseImmediate() {
        collapse(0, TimeUnit.SECONDS)
    }

    private fun animateHidden(temporarily: Boolean) {
        post {
            cancelAnimation()
            // Slides down by its own height, which is the same offset hideImmediate uses.
            animate()
                .translationY(height.toFloat())
                .setInterpolator(exitInterpolator)
                .withEndAction {
                    if (!ViewCompat.isAttachedToWindow(this)) return@withEndAction
                    // INVISIBLE keeps the layout space and allows showAgain. GONE removes the bar
                    // from layout.
                    if (temporarily) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                .start()
        }
    }

    /**
     * Expands the seat bar such that the text is shown
     */
    private fun expand(delay: Long, timeUnit: TimeUnit) {
        updateState(true, delay, timeUnit)
    }

    /**
     * Collapses the seat bar such that only the icon is shown, after the given delay.
     */
    private fun collapse(delay: Long, timeUnit: TimeUnit) {
        updateState(false, delay, timeUnit)
    }

    private fun updateState(
        shouldExpand: Boolean,
        delay: Long,
        timeUnit: TimeUnit
    ) {
        // No-op if already in same state
        if (shouldExpand == false && viewState.value == ViewState.Collapsed ||
            shouldExpand == true && viewState.value == ViewState.Expanded
        ) {
            // Compares against the recorded target, so a second request for a pending state is
            // skipped.
            return
        }
        // Kept as a lambda so that the same work can run at once or inside the timer callback.
        val transitionFunc = {
            // Apply the transition
            TransitionManager.beginDelayedTransition(
                this,
                object : TransitionSet() {
                    init {
                        setOrdering(ORDERING_TOGETHER)
                        addTransition(ChangeBounds())
                        setDuration(collapseDuration)
                        setInterpolator(collapseInterpolator)
                    }
                }
            )

            (if (shouldExpand) outerExpandedConstraints else outerCollapsedConstraints).applyTo(this)
            (if (shouldExpand) outerExpandedInnerConstraints else outerCollapsedInnerConstraints)
                .applyTo(findViewById(R.id.seat_bar_inner_constraints))

            if (!shouldExpand) {
                // The text is cleared on collapse, so a later show without text has nothing to
                // expand for.
                findViewById<TextView>(R.id.seat_bar_text).text = null
            }
        }
        // A zero delay runs synchronously inside the caller's post block, with no timer.
        if (delay == 0L) {
            transitionFunc()
        } else {
            smartTimer(delay, timeUnit)
                .subscribe(
                    { transitionFunc() },
                    { /* Ignore */ }
                )
        }
        // Recorded before any delayed transition runs, so the next request reads the target state.
        viewState.accept(if (shouldExpand) ViewState.Expanded else ViewState.Collapsed)
    }

    private fun cancelAnimation() {
        animation?.cancel()
        clearAnimation()
        // Signals every timer built by smartTimer that the current sequence was cancelled.
        animationCancelled.accept(Unit)
    }

    /**
     * Limit timer by lifecycle of this view _or_ whether the current animation is cancelled
     */
    private fun smartTimer(delay: Long, timeUnit: TimeUnit): ObservableSubscribeProxy<Long> {
        // Emits once after the delay. The caller's subscribe callback performs the action.
        return Observable.timer(delay, timeUnit)
            .smartDisposeForScope(
                animationCancelled,
                ViewScopeProvider.from(this)
            )
    }

    companion object {
        /**
         * Default collapseDuration, 250 ms.
         */
        private const val ANIMATION_DURATION = 250L

        /**
         * These data classes supply the equality that distinctUntilChanged relies on.
         */
        private sealed class RevealState {
            data class Show(
                val text: String?,
                val length: Long,
                val timeUnit: TimeUnit
            ) : RevealState()

            /**
             * The default false means a full hide that ends in GONE.
             */
            data class Hide(
                val temporarily: Boolean = false
            ) : RevealState()
        }

        private sealed class ViewState {
            object Expanded : ViewState()
            object Collapsed : ViewState()
        }
    }
}
