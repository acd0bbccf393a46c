/*
 * Supplies RxJava 1 schedulers. io, computation, trampoline and the Android main thread come from
 * the library, api builds a fixed-size thread pool, and the other four come from
 * rx1singleThreadedScheduler, each with its own thread name.
 */
package com.galrotro.android.rx.scheduler

import com.galrotro.android.rx.util.rx1singleThreadedScheduler
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provider of RxJava 1 schedulers
 */
object SgSchedulers : RxSchedulerFactory {

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Pool size is the processor count at call time, for example 8 threads on an eight-core
     * device. Threads are named ApiRxScheduler-1, -2 and so on from a counter that repeated calls
     * share.
     */
    override fun api(): Scheduler =
        Schedulers.from(
            Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) {
                Thread(it, String.format("ApiRxScheduler-%d", API_SCHEDULER_COUNT.getAndIncrement()))
            }
        )

    override fun checkout(): Scheduler = rx1singleThreadedScheduler("CheckoutRxScheduler")

    override fun notification(): Scheduler = rx1singleThreadedScheduler("NotificationRxScheduler")

    override fun logger(): Scheduler = rx1singleThreadedScheduler("LoggerRxScheduler")

    override fun stateWrite(): Scheduler = rx1singleThreadedScheduler("StateWrite")

    override fun trampoline(): Scheduler = Schedulers.trampoline()

    private val API_SCHEDULER_COUNT = AtomicInteger(1)
}
