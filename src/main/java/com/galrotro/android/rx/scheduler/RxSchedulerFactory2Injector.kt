package com.galrotro.android.rx.scheduler

/**
 * A component that gives out the [RxSchedulerFactory2].
 */
interface RxSchedulerFactory2Injector {
    /**
     * The factory for RxJava 2; the RxJava 1 one is a separate binding.
     */
    fun rxSchedulerFactory2(): RxSchedulerFactory2
}
