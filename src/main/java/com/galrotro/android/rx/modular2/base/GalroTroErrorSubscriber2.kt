package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException

/**
 * Observes a stream of errors (such as a request's `errors()`) and routes each one through the
 * error modules of a [GalroTroSubscriber2], as if it were that subscriber's error. The builder steps
 * that [GalroTroSubscriber2.Builder] shares with this one are the interfaces nested here.
 */
class GalroTroErrorSubscriber2 private constructor(
    private val subscriber: GalroTroSubscriber2<Unit>
) : DisposableObserver<Throwable>() {

    /**
     * The wrapped subscriber takes Unit items and parses bodies only as ApiErrorsResponseApiError.
     */
    companion object {
        /**
         * Builds a [GalroTroErrorSubscriber2] that logs under [tag] and parses
         * [ApiErrorsResponseApiError] bodies.
         */
        @JvmStatic
        fun builder(tag: String, logger: Logger): Builder =
            Builder(GalroTroSubscriber2.builder(tag, logger))
    }

    /**
     * Each emitted Throwable is a normal item of this stream; it is handled as the wrapped
     * subscriber's error and the stream keeps running.
     */
    override fun onNext(t: Throwable) {
        subscriber.onError(t)
    }

    /**
     * A failure of the error stream itself is routed the same way, after which this observer
     * receives nothing more.
     */
    override fun onError(e: Throwable) {
        subscriber.onError(e)
    }

    /**
     * Completion isn't forwarded, so the wrapped subscriber's completion modules never run.
     */
    override fun onComplete() {
        // The error stream ended; there is nothing to route.
    }

    /**
     * Exposes only two steps of the wrapped builder; anything else has to go through
     * GalroTroSubscriber2.Builder directly.
     */
    class Builder internal constructor(
        private val builder: GalroTroSubscriber2.Builder<Unit, ApiErrorsResponseApiError>
    ) {
        /**
         * Consumes by default, so later steps don't see errors this one handled.
         */
        fun onApiErrorsWithErrors(
            consumeError: Boolean = true,
            onApiErrorsWithErrors: (ApiErrorsResponseApiError, List<ApiError>) -> Unit
        ): Builder = apply {
            builder.onApiErrorsWithErrors(consumeError, onApiErrorsWithErrors)
        }

        /**
         * No default here: every caller must say whether the error is consumed.
         */
        fun onError(consumeError: Boolean, onError: (Throwable) -> Unit): Builder = apply {
            builder.onError(consumeError, onError)
        }

        /**
         * Each call wraps a freshly built subscriber.
         */
        fun build(): GalroTroErrorSubscriber2 = GalroTroErrorSubscriber2(builder.build())
    }

    /**
     * Handling of errors that carry an invalid access token. The flag says whether a handled error
     * is consumed, so later steps don't see it.
     */
    interface BuilderUnauthorized<R> {
        /**
         * Consumes by default.
         */
        fun onUnauthorized(consumeError: Boolean = true, onUnauthorized: () -> Unit): R

        /**
         * The callback's result decides whether the error is consumed.
         */
        fun onUnauthorizedWithReturn(onUnauthorized: (HttpException) -> Boolean): R
    }

    /**
     * Handling of the API errors in a response body.
     */
    interface BuilderApiError<ErrorBody : ApiErrorProvider<out ApiError>, R> {
        /**
         * Only the API error whose code matches errorCode triggers the action.
         */
        fun onErrorCode(consumeError: Boolean, errorCode: ErrorCode, errorAction: () -> Unit): R

        fun onErrorCode(consumeError: Boolean, errorCode: ErrorCode, errorAction: (ErrorBody, ApiError) -> Unit): R

        /**
         * The callback's result decides whether the error is consumed.
         */
        fun onErrorCodeWithReturn(errorCode: ErrorCode, errorAction: (ErrorBody, ApiError) -> Boolean): R

        fun onApiErrors(consumeError: Boolean, apiErrorReceiver: ApiErrorReceiver): R

        fun onApiErrors(consumeError: Boolean, onApiErrors: () -> Unit): R

        fun onApiErrorsWithErrors(
            consumeError: Boolean = true,
            onApiErrors: (ErrorBody, List<ApiError>) -> Unit
        ): R

        /**
         * The callback's result decides whether the error is consumed.
         */
        fun onApiErrorsWithReturn(onApiErrors: (ErrorBody, List<ApiError>) -> Boolean): R
    }

    /**
     * Handling of HTTP errors without API errors, and of every other (unknown) error.
     */
    interface BuilderGenericError<R> {
        /**
         * Consumes by default.
         */
        fun onHttpError(consumeError: Boolean = true, onHttpError: () -> Unit): R

        /**
         * The callback's result decides whether the error is consumed.
         */
        fun onHttpErrorWithReturn(onHttpError: (HttpException) -> Boolean): R

        fun onUnknownError(consumeError: Boolean = true, onUnknownError: () -> Unit): R

        fun onUnknownError(consumeError: Boolean = true, onUnknownError: (Throwable) -> Unit): R

        /**
         * The callback's result decides whether the error is consumed.
         */
        fun onUnknownErrorWithReturn(onUnknownError: (Throwable) -> Boolean): R
    }

    /**
     * Handling of any error.
     */
    interface BuilderGeneralError<R> {
        /**
         * No default here: every caller must say whether the error is consumed.
         */
        fun onError(consumeError: Boolean, onError: (Throwable) -> Unit): R

        /**
         * Consumes the errors of [throwableClass] (and its subclasses) and does nothing else.
         */
        fun onErrorConsumeAndIgnore(throwableClass: Class<out Throwable>): R

        /**
         * Runs only for errors of throwableClass or a subclass, typed as that class.
         */
        fun <ThrowableType : Throwable> onError(
            consumeError: Boolean,
            throwableClass: Class<ThrowableType>,
            onError: (ThrowableType) -> Unit
        ): R
    }
}
