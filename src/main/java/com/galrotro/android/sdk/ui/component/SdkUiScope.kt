package com.galrotro.android.sdk.ui.component

import javax.inject.Scope

/**
 * One instance for the life of the SDK's UI component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkUiScope
