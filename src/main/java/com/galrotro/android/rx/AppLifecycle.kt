package com.galrotro.android.rx

import javax.inject.Qualifier

/**
 * Qualifies a [GalroTroAutoDispose] whose scope is the whole application's life.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppLifecycle
