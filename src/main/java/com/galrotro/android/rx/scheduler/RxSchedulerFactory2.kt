package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler

/**
 * The RxJava 2 schedulers of the SDK, one per kind of work.
 */
interface RxSchedulerFactory2 {
    fun io(): Scheduler

    fun computation(): Scheduler

    fun main(): Scheduler

    /** Network requests to the API. */
    fun api(): Scheduler

    fun checkout(): Scheduler

    fun notification(): Scheduler

    fun logger(): Scheduler

    fun stateWrite(): Scheduler

    /**
     * Runs queued work in order on the current thread, without switching threads.
     */
    fun trampoline(): Scheduler
}
