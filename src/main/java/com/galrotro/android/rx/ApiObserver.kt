/*
 * Base for Observable subscribers; onNext is not implemented here and is left to subclasses.
 * Termination runs complete() or error(), and onEnd() always follows. Errors are handed to
 * GalroTroGsonUtils.delegateException with the error body class and this object as the delegate.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@Deprecated(message = "Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiObserver<T, ErrorBodyEB : ApiErrorProvider<out ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : Observer<T>,
    ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {
    /**
     * The disposable is discarded, so the subscription can only end from the source side.
     */
    override fun onSubscribe(d: Disposable) {

    }

    abstract fun complete()

    override fun onComplete() {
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
            // A RuntimeException from delegation is caught and logged so that onEnd still runs
            // after onError.
            logger.e(TAG, "Exception delegating exception " + e.message, e1)
        }
    }

    companion object {
        val TAG: String = ApiObserver::class.java.simpleName
    }
}
