/*
 * Adapts a Reactive Streams Subscriber for API calls, so that each terminal signal runs one
 * handler and then onEnd(). Completion runs the subclass's complete(); failure goes to error(),
 * which hands the throwable to GalroTroGsonUtils.delegateException together with the error body
 * class, passing this object as the ApiErrorDelegate.
 */
package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.ApiObserver
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Abstract Reactive Streams subscriber that routes failures through
 * GalroTroGsonUtils.delegateException and calls onEnd after both completion and error.
 */
@Suppress("DEPRECATION")
@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiReactiveStreamsSubscriber<T, ErrorBodyEB : ApiErrorProvider<out ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : Subscriber<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

    override fun onSubscribe(s: Subscription?) {
    }

    abstract fun complete()
    abstract fun onEnd()

    /**
     * A RuntimeException thrown while delegating is logged, not rethrown, so onError still goes on
     * to call onEnd afterwards.
     */
    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e1: RuntimeException) {
            logger.e(ApiObserver.TAG, "Exception delegating exception " + e.message, e1)
        }
    }

    companion object {
        val TAG: String = ApiReactiveStreamsSubscriber::class.java.simpleName
    }

    /**
     * onEnd runs after complete, but if complete throws, onEnd is skipped.
     */
    override fun onComplete() {
        complete()
        onEnd()
    }

    override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }
}
