package com.galrotro.android.dayofevent

import javax.inject.Scope

/**
 * One navigator per host screen that binds it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventNavigatorScope
