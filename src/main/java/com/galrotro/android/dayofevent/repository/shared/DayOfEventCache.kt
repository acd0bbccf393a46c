package com.galrotro.android.dayofevent.repository.shared

import javax.inject.Qualifier

/**
 * Marks the scheduler that the day-of-event disk caches write on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventCache
