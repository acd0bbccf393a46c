package com.galrotro.android.sdk.ui.dagger

import javax.inject.Scope

/**
 * One instance for the life of an SDK fragment's component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkFragmentScope
