package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

/**
 * Announces that the user's tickets changed, so every day-of-event screen reloads.
 */
interface DayOfEventUpdateNotifier {
    /**
     * Emits Unit once per update() call and says nothing about what changed.
     */
    val updates: Observable<Unit>

    fun update()
}
