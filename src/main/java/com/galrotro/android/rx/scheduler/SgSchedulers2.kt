/*
 * Supplies RxJava 2 schedulers with the same layout as SgSchedulers: library io, computation and
 * trampoline, the Android main thread, an api thread pool, and four named schedulers from
 * singleThreadedScheduler.
 */
package com.galrotro.android.rx.scheduler

import com.galrotro.android.rx.util.singleThreadedScheduler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object SgSchedulers2 : RxSchedulerFactory2 {

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Each call sizes a new pool to the current processor count and numbers its threads from the
     * shared counter, so a second call continues the numbering rather than restarting at 1.
     */
    override fun api(): Scheduler =
        Schedulers.from(
            Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) {
                Thread(it, String.format("ApiRxScheduler-%d", API_SCHEDULER_COUNT.getAndIncrement()))
            }
        )

    override fun checkout(): Scheduler = singleThreadedScheduler("CheckoutRxScheduler")

    override fun notification(): Scheduler = singleThreadedScheduler("NotificationRxScheduler")

    override fun logger(): Scheduler = singleThreadedScheduler("LoggerRxScheduler")

    override fun stateWrite(): Scheduler = singleThreadedScheduler("StateWrite")

    override fun trampoline(): Scheduler = Schedulers.trampoline()

    /**
     * This counter is separate from the one in SgSchedulers. Both start at 1, so a thread name
     * alone does not show which Rx version's pool created it.
     */
    val API_SCHEDULER_COUNT = AtomicInteger(1)
}
