package com.galrotro.android.dayofevent.ui.util

import androidx.fragment.app.Fragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable

/**
 * Turns the screen to full brightness while an event's schedule asks for it.
 */
interface ScheduleBrightnessHelper {
    /** The event whose schedule decides the brightness */
    var source: Observable<DayOfEventData.Content<EventTicketsResponse>>

    /**
     * This is ON while the source's schedule asks for full brightness and OFF otherwise.
     */
    val stateUpdates: Observable<State>

    /** Applies the brightness to the fragment's window for as long as the fragment lives */
    fun attachToScreen(fragment: Fragment)

    enum class State {
        ON,
        OFF,
    }
}
