/*
 * Turns a stream of schedule content into an ON or OFF screen-brightness state and applies it to
 * the hosting activity's window. `source` must be assigned before `attachToScreen` is called. Each
 * emission is mapped to a state on the source's thread, then moved to the main scheduler. There it
 * is pushed to the relay and written to the window's brightness. The subscription is bound to the
 * fragment's lifecycle, and when it ends the state falls back to OFF and the brightness override
 * is cleared.
 */
package com.galrotro.android.dayofevent.ui.util

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.Date

internal class ScheduleBrightnessHelperImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2
) : ScheduleBrightnessHelper {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so callers must
     * set it before attachToScreen.
     */
    override lateinit var source: Observable<DayOfEventData.Content<EventTicketsResponse>>

    /**
     * Because the backing relay replays its latest value, a new subscriber gets the current state
     * at once. Repeats of the same state are filtered for each subscriber.
     */
    override val stateUpdates: Observable<ScheduleBrightnessHelper.State>
        get() = _stateUpdates.distinctUntilChanged()

    /**
     * Empty until the first schedule emission or disposal.
     */
    private val _stateUpdates = BehaviorRelay.create<ScheduleBrightnessHelper.State>()

    override fun attachToScreen(fragment: Fragment) {
        source
            .map { it.response.schedule }
            .map {
                val start = it.brightnessStartUtc
                val end = it.brightnessEndUtc
                // The current time is read only when the source emits, so the state is not
                // re-evaluated when the time window opens or closes between emissions.
                val now = Date()
                when {
                    start == null || end == null -> ScheduleBrightnessHelper.State.OFF
                    // Both bounds are strict. With start 10:00 and end 12:00, a time of 11:00
                    // gives ON, while exactly 10:00 or 12:00 gives OFF.
                    start.before(now) && end.after(now) -> ScheduleBrightnessHelper.State.ON
                    else -> ScheduleBrightnessHelper.State.OFF
                }
            }
            .observeOn(rxSchedulerFactory.main())
            .doOnDispose {
                // Runs when the lifecycle scope disposes the subscription, so leaving the screen
                // also tells stateUpdates observers the override is off.
                _stateUpdates.accept(ScheduleBrightnessHelper.State.OFF)
                fragment.activity?.window?.let { window ->
                    val attributes = window.attributes
                    attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    // Assigning the params back is what makes the window apply the changed
                    // brightness.
                    window.attributes = attributes
                }
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
            .subscribe { state ->
                _stateUpdates.accept(state)

                val brightness = if (state == ScheduleBrightnessHelper.State.ON) {
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                } else {
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }

                // If the fragment has no activity, only the relay is updated and the window is
                // left alone.
                fragment.activity?.window?.let { window ->
                    val attributes = window.attributes
                    attributes.screenBrightness = brightness
                    window.attributes = attributes
                }
            }
    }
}
