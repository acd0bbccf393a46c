package com.galrotro.android.dayofevent.widgets.directions.google

import javax.inject.Qualifier

/**
 * Marks the HTTP client and Retrofit instance of the Google Maps directions service.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Directions
