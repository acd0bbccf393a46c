package com.galrotro.android.mvp

import javax.inject.Scope

/**
 * One instance for the life of the screen that hosts a presenter.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MvpHostScope
