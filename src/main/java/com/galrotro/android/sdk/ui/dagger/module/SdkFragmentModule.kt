package com.galrotro.android.sdk.ui.dagger.module

import android.util.Log
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.binder.LoggingBinderTracker
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

/**
 * The RxBinder of an SDK fragment: work runs on the API scheduler and results come back on the
 * main thread.
 */
@Module
internal object SdkFragmentModule {

    /**
     * Binder activity is logged only when the logger accepts DEBUG. Otherwise the no-op tracker
     * does nothing.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideBinderTracker(logger: Logger): RxBinder.BinderTracker =
        if (logger.isLoggable(Log.DEBUG)) LoggingBinderTracker(logger) else RxBinder.BinderTracker.NOOP

    /**
     * Unscoped, so each injection builds a new binder and no two fragments share one.
     */
    @Provides
    fun provideRxBinder(rxSchedulerFactory: RxSchedulerFactory, binderTracker: RxBinder.BinderTracker): RxBinder =
        RxBinder(rxSchedulerFactory.api(), rxSchedulerFactory.main(), binderTracker)
}
