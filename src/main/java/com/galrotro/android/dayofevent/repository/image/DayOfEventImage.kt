package com.galrotro.android.dayofevent.repository.image

import javax.inject.Qualifier

/**
 * Marks the Picasso instance that loads day-of-event images.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventImage
