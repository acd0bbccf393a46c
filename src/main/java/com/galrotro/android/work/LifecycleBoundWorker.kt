package com.galrotro.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A compile-safe, lifecycle-bound, rxjava-ified sub-class of androids [Worker]. Integrates with
 * the [ListenableWorker.onStopped] method for automatically bailing out of subscriptions
 *
 * @param [injectorComponentName] If component that performs dagger injection into [injectSelf],
 *   specify the name of the injector here, otherwise null
 */
abstract class LifecycleBoundWorker<Injector>(
    context: Context,
    workerParams: WorkerParameters,
    private val injectorComponentName: String? = null
) : Worker(context, workerParams) {

    @Inject
    lateinit var logger: Logger

    companion object {
        private val TAG = LifecycleBoundWorker::class.java.simpleName
    }

    private val className = javaClass.simpleName

    /**
     * Signals the actual execution of the work, returning the result when finished
     */
    abstract fun run(): Result

    /**
     * Injects this worker with the dependencies declared by [run]
     */
    abstract fun injectSelf(injector: Injector)

    /**
     * Automatically bails out of any flow when the worker is stopped
     */
    private val stoppedRelay = BehaviorRelay.create<Unit>()
    /**
     * Ends the stream once onStopped fires; because the relay replays its last value, subscribing
     * after a stop ends it at once.
     */
    protected fun <T> Observable<T>.takeUntilStopped(): Observable<T> = takeUntil(stoppedRelay)
    protected fun stopped(): Observable<Unit> = stoppedRelay

    /**
     * Lets subscriptions made through takeUntilStopped or stopped() bail out when the worker is
     * cancelled.
     */
    override fun onStopped() = stoppedRelay.accept(Unit)

    /**
     * Returns the component capable of injecting this subclass, using [injectorComponentName]
     * to locate it.
     *
     * Typically you would pass the entry-point component.
     */
    @Suppress("UNCHECKED_CAST")
    protected val injector: Injector
        get() = injectorComponentName.let {
            // Throws if no component is found for the name; the cast to Injector is unchecked and
            // fails only where the injector is used.
            GalroTroDaggerUtils.getMainComponent<Any>(applicationContext, it) as Injector
        }

    /**
     * Final implementation of [doWork] that injects self, logs, then invokes the [run]
     */
    final override fun doWork(): Result {
        // Injection must come first, because logger is lateinit and the log line below reads it.
        injectSelf(injector)

        logger.d(TAG, "starting $className with input ${inputData.keyValueMap}")
        val result = run()
        // isStopped shows whether the worker was cancelled while run was still working.
        logger.d(TAG, "finished $className with result $result, isStopped = $isStopped")
        return result
    }
}
