/*
 * Base for Single subscribers that reports success through the no-argument complete() and routes
 * failures through GalroTroGsonUtils.delegateException with this object as the ApiErrorDelegate.
 * Both outcomes finish by calling onEnd().
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@Deprecated(message = "Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiSingleObserver<T, ErrorBodyEB : ApiErrorProvider<out ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : SingleObserver<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

    override fun onSubscribe(d: Disposable) {

    }

    abstract fun complete()

    /**
     * The emitted value t is not passed on; complete() receives nothing.
     */
    override fun onSuccess(t: T) {
        complete()
        onEnd()
    }

    override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }

    abstract fun onEnd()

    fun error(e: Throwable) {
        try {
            GalroTroGsonUtils.delegateException(e, errorClass, this)
        } catch (e1: RuntimeException) {
            // A RuntimeException thrown while delegating is logged and swallowed, so onEnd runs
            // even when delegation fails.
            logger.e(TAG, "Exception delegating exception " + e.message, e1)
        }
    }

    companion object {
        val TAG: String = ApiSingleObserver::class.java.simpleName
    }
}
