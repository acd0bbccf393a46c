package com.galrotro.android.dayofevent.eventtickets

import javax.inject.Qualifier

/**
 * Marks the scheduler on which the event tickets screen turns its view models into epoxy models.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EpoxyTransformer
