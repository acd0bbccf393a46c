/*
 * Returns the one RxJava 1 Scheduler given to create from every method, so work that callers split
 * across io, computation, main and the other named schedulers all runs on that single scheduler.
 */
package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import rx.Scheduler

class SingleSchedulerRxSchedulerFactory private constructor(private val scheduler: Scheduler) : RxSchedulerFactory {

    override fun io(): Scheduler = scheduler

    override fun computation(): Scheduler = scheduler

    override fun main(): Scheduler = scheduler

    override fun api(): Scheduler = scheduler

    override fun checkout(): Scheduler = scheduler

    override fun notification(): Scheduler = scheduler

    override fun logger(): Scheduler = scheduler

    override fun stateWrite(): Scheduler = scheduler

    override fun trampoline(): Scheduler = scheduler

    companion object {
        /**
         * The constructor is private, so create is the only way to build one; JvmStatic lets Java
         * call it on the class.
         */
        @JvmStatic
        fun create(scheduler: Scheduler): SingleSchedulerRxSchedulerFactory = SingleSchedulerRxSchedulerFactory(scheduler)
    }

}
