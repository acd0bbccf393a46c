/*
 * Base for Completable subscribers that hands every failure to
 * GalroTroGsonUtils.delegateException, passing the error body class and itself as the
 * ApiErrorDelegate. Completion runs complete() and failure runs error(); either way onEnd()
 * follows, so it suits cleanup shared by both outcomes.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

@Deprecated(message = "Prefer using the GalroTroSubscriber modular infrastructure")
abstract class ApiCompletableObserver<ErrorBodyEB : ApiErrorProvider<out ErrorTypeE>, ErrorTypeE : ApiErrorClass>(
    private val errorClass: Class<out ErrorBodyEB>,
    val logger: Logger
) : CompletableObserver,
    ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {
    /**
     * The disposable is not stored, so this observer cannot cancel its own subscription.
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
            // A RuntimeException thrown while delegating is logged and not rethrown, so onError
            // still reaches onEnd.
            logger.e(TAG, "Exception delegating exception " + e.message, e1)
        }
    }

    companion object {
        val TAG: String = ApiCompletableObserver::class.java.simpleName
    }
}
