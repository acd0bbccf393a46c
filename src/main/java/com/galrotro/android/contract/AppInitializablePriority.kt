package com.galrotro.android.contract

/**
 * Orders an [AppInitializable] among the others (see [sortedByPriority]): a lower value runs earlier.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AppInitializablePriority(val value: Int)
