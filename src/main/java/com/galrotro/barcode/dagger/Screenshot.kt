package com.galrotro.barcode.dagger

import javax.inject.Qualifier

/**
 * Qualifies the Picasso that loads ticket screenshots.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Screenshot
