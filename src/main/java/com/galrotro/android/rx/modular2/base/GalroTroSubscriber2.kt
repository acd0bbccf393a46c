package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.modular2.AnalyticsErrorActionModule
import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.android.rx.modular2.ErrorActionModule
import com.galrotro.android.rx.modular2.ErrorBodyConsumingModule
import com.galrotro.android.rx.modular2.ErrorCodeModule
import com.galrotro.android.rx.modular2.HttpErrorModule
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.UnauthorizedModule
import com.galrotro.android.rx.modular2.UnknownErrorModule
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2.BuilderApiError
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2.BuilderGeneralError
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2.BuilderGenericError
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2.BuilderUnauthorized
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import rx.exceptions.OnErrorNotImplementedException

/**
 * A modular Subscriber whose behaviour is composed of [SubscriberModule]s. See the [Builder] for
 * all available steps.
 */
class GalroTroSubscriber2<T> private constructor(
    private val modules: List<SubscriberModule<T>>,
    private val startActions: List<() -> Unit>? = null,
    private val endActions: List<() -> Unit>? = null
) : DisposableObserver<T>() {

    /**
     * crashReporterDelegate is a shared mutable static. It is used by every subscriber for
     * unconsumed errors.
     */
    companion object {

        /**
         * The delegate used to provide the crash reporter for any errors that no module consumed.
         */
        @JvmStatic
        var crashReporterDelegate: () -> CrashReporter = ::defaultCrashReporterDelegate

        /**
         * Builds a [GalroTroSubscriber2] that is set up to handle logging.
         *
         * @param tag the logging tag.
         * @param logger the logger that is used to log, this should be the global [Logger].
         * @return [Builder] set up with logging and api error parsing for a [ApiErrorsResponseApiError] backend
         */
        @JvmStatic
        fun <T> builder(tag: String, logger: Logger): Builder<T, ApiErrorsResponseApiError> = DefaultBuilder<T>().apply {
            // Logging is added before any other step, so it is the first module to see each event
            // unless build later inserts ErrorBodyModule at index 0 ahead of it.
            addModule(LoggingModule<T>(tag, logger))
        }

        /**
         * Builds a [GalroTroSubscriber2] that is set up to handle logging and a custom [ApiErrorProvider] class.
         *
         * @param tag the logging tag.
         * @param logger the logger that is used to log, this should be the global [Logger]
         * @param errorBodyClass the class for the [ApiErrorProvider] interface
         * @return [Builder] set up with logging and api error parsing for a custom [ApiErrorProvider] backend
         */
        @JvmStatic
        fun <T, ErrorBody : ApiErrorProvider<out ApiError>> builder(
            tag: String,
            logger: Logger,
            errorBodyClass: Class<ErrorBody>
        ): Builder<T, ErrorBody> = Builder<T, ErrorBody>(errorBodyClass).apply {
            // Logging is added before any other step, so it is the first module to see each event
            // unless build later inserts ErrorBodyModule at index 0 ahead of it.
            addModule(LoggingModule<T>(tag, logger))
        }

        /**
         * Builds a [GalroTroSubscriber2] that has NO logging setup by default.
         * @return [Builder] set up with no logging and api error parsing for a [ApiErrorsResponseApiError] backend
         */
        @JvmStatic
        fun <T> builderNoLogging(): Builder<T, ApiErrorsResponseApiError> = DefaultBuilder()

        /**
         * Builds a [GalroTroSubscriber2] that has NO logging setup by default but has a custom [ApiErrorProvider] class.
         *
         * @param errorBodyClass the class for the [ApiErrorProvider] interface
         * @return [Builder] set up with no logging and api error parsing for a custom [ApiErrorProvider] backend
         */
        @JvmStatic
        fun <T, ErrorBody : ApiErrorProvider<out ApiError>> builderNoLogging(
            errorBodyClass: Class<ErrorBody>
        ): Builder<T, ErrorBody> = Builder<T, ErrorBody>(errorBodyClass)
    }

    override fun onStart() {
        // super.onStart() is called first so DisposableObserver finishes its own setup before user
        // start actions run.
        super.onStart()
        // Start actions run in the order they were added.
        startActions?.forEach {
            it.invoke()
        }
    }

    override fun onNext(t: T) {
        // A module that consumes an item stops later modules from receiving it. For example,
        // onNext(consumeNext = true) placed before an analytics success module hides the item from
        // that analytics module.
        modules.cascade { onNext(t) }
    }

    override fun onError(e: Throwable) {
        // When no module consumes the error, or the list is empty, the error is passed to the
        // crash reporter wrapped in OnErrorNotImplementedException rather than rethrown, so the
        // stream still ends normally.
        if (!modules.cascade { onError(e) }) {
            // The delegate is read on each unhandled error, so a replacement assigned to
            // crashReporterDelegate takes effect for later errors even on subscribers that were
            // already built.
            crashReporterDelegate().failsafe(OnErrorNotImplementedException(e))
        }

        // End actions run after error handling, whether or not any module consumed the error.
        onEnd()
    }

    override fun onComplete() {
        // The return value is ignored here. Unlike onError, a completion that no module consumes
        // is not reported.
        modules.cascade { onCompleted() }

        // onEnd runs on both terminal paths, error and complete, but not on dispose. Dispose skips
        // every end action.
        onEnd()
    }

    /**
     * any() stops at the first module that returns true. A module returning true "consumes" the
     * event, and later modules are not invoked for it. On an empty list the result is false.
     */
    private fun List<SubscriberModule<T>>.cascade(function: SubscriberModule<T>.() -> Boolean): Boolean {
        return any(function)
    }

    private fun onEnd() {
        // End actions run in the order they were added. andFinally's action runs last.
        endActions?.forEach {
            it.invoke()
        }
    }

    /**
     * This builder fixes the error body type to ApiErrorsResponseApiError, so callers don't have
     * to pass a class.
     */
    class DefaultBuilder<T>(
        modules: List<SubscriberModule<T>> = ArrayList()
    ) : Builder<T, ApiErrorsResponseApiError>(
        errorBodyClass = ApiErrorsResponseApiError::class.java,
        modules = modules
    )

    /**
     * A Builder that is used to construct a [GalroTroSubscriber2].
     *
     * @param errorBodyClass the class used to parse the errorBody in an error response from the API.
     * @param modules any modules that already exist.
     */
    open class Builder<T, ErrorBody : ApiErrorProvider<out ApiError>>(
        private val errorBodyClass: Class<ErrorBody>,
        modules: List<SubscriberModule<T>> = ArrayList()
    ) : BuilderAnalytics<T, ErrorBody> {

        /**
         * The storage for the parsed [ErrorBody]
         */
        private var errorBody: ErrorBody? = null

        /**
         * The list of modules to continue to build a [GalroTroSubscriber2] with.
         */
        val modules = ArrayList(modules)

        /**
         * The list of [startActions] that are added by this builder.
         */
        private val startActions = mutableListOf<() -> Unit>()

        /**
         * The list of [endActions] that are added by this builder.
         */
        private val endActions = mutableListOf<() -> Unit>()

        /**
         * The [ErrorBody] delegate used to pass down the [errorBody]
         */
        private val errorBodyDelegate: () -> ErrorBody? = {
            errorBody
        }

        /**
         * Stores builder steps for analytics.
         */
        private inline fun applyAnalytics(block: () -> Unit): BuilderAnalytics<T, ErrorBody> {
            // Each applyX helper returns this narrowed to the interface of a given step. That
            // narrowing is what limits which builder calls can follow, while every call still
            // appends to the same modules list.
            block()
            return this
        }

        /**
         * Stores builder steps for unauthorizedErrors
         */
        private inline fun applyUnauthorizedErrors(block: () -> Unit): BuilderUnauthorizedErrors<T, ErrorBody> {
            block()
            return this
        }

        /**
         * Stores builder steps for apiErrors
         */
        private inline fun applyApiErrors(block: () -> Unit): BuilderApiErrors<T, ErrorBody> {
            block()
            return this
        }

        /**
         * Stores builder steps for generic errors. http, unknown
         */
        private inline fun applyGenericErrors(block: () -> Unit): BuilderGenericErrors<T, ErrorBody> {
            block()
            return this
        }

        /**
         * Stores builder steps for on start.
         */
        private inline fun applyStart(block: () -> Unit): BuilderStart<T, ErrorBody> {
            block()
            return this
        }

        /**
         * Stores builder step for next.
         */
        private inline fun applyNext(block: () -> Unit): BuilderNext<T, ErrorBody> {
            block()
            return this
        }

        /**
         * Stores builder step for onError or Completed
         */
        private inline fun applyErrorOrCompleted(block: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody> {
            block()
            return this
        }

        /**
         * Stores the final builder steps
         */
        private inline fun applyFinal(block: () -> Unit): BuilderFinal<T, ErrorBody> {
            block()
            return this
        }

        override fun onAnalyticsSuccess(onSuccessAction: (T) -> Unit): BuilderAnalytics<T, ErrorBody> = applyAnalytics {
            modules.add(NextActionModule { element ->
                onSuccessAction(element)
                // Returning false lets success analytics observe an item without hiding it from
                // later onNext modules.
                false
            })
        }

        override fun onAnalyticsError(onErrorAction: (Int, String) -> Unit): BuilderAnalytics<T, ErrorBody> = applyAnalytics {
            // This module reads the parsed body through errorBodyDelegate. It only receives a body
            // if it is an ErrorBodyConsumingModule, since build adds ErrorBodyModule only when one
            // of those is present.
            modules.add(AnalyticsErrorActionModule(errorBodyDelegate) { code, message -> onErrorAction(code, message.orEmpty()) })
        }

        override fun onUnauthorized(consumeError: Boolean, onUnauthorized: () -> Unit): BuilderUnauthorizedErrors<T, ErrorBody> = applyUnauthorizedErrors {
            modules.add(UnauthorizedModule(errorBodyDelegate) {
                onUnauthorized()
                // The same consumeError value is returned on every call. Passing true stops later
                // modules, including generic error handlers, from seeing the unauthorized error.
                consumeError
            })
        }

        /**
         * The callback's result decides consumption for each error, unlike the fixed flag in the
         * overload above.
         */
        override fun onUnauthorizedWithReturn(onUnauthorized: (HttpException) -> Boolean): BuilderUnauthorizedErrors<T, ErrorBody> = applyUnauthorizedErrors {
            modules.add(UnauthorizedModule(errorBodyDelegate, onUnauthorized))
        }

        override fun onErrorCode(
            consumeError: Boolean,
            errorCode: ErrorCode,
            errorAction: () -> Unit
        ): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            // The body and ApiError arguments are ignored, and consumption is fixed by
            // consumeError.
            modules.add(ErrorCodeModule(errorBodyDelegate, errorCode) { _, _ ->
                errorAction()
                consumeError
            })
        }

        override fun onErrorCode(
            consumeError: Boolean,
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Unit
        ): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            modules.add(ErrorCodeModule(errorBodyDelegate, errorCode) { errorBody, apiError ->
                errorAction(errorBody, apiError)
                consumeError
            })
        }

        override fun onErrorCodeWithReturn(
            errorCode: ErrorCode,
            errorAction: (ErrorBody, ApiError) -> Boolean
        ): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            modules.add(ErrorCodeModule(errorBodyDelegate, errorCode, errorAction))
        }

        override fun onApiErrors(consumeError: Boolean, apiErrorReceiver: ApiErrorReceiver): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            // Every ApiError in the list is shown, in list order, before the consume result is
            // returned.
            modules.add(ApiErrorsModule(errorBodyDelegate) { _, apiErrors ->
                apiErrors.forEach {
                    apiErrorReceiver.showError(it)
                }
                consumeError
            })
        }

        override fun onApiErrors(consumeError: Boolean, onApiErrors: () -> Unit): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            modules.add(ApiErrorsModule(errorBodyDelegate) { _, _ ->
                onApiErrors()
                consumeError
            })
        }

        override fun onApiErrorsWithErrors(
            consumeError: Boolean,
            onApiErrors: (ErrorBody, List<ApiError>) -> Unit
        ): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            modules.add(ApiErrorsModule(errorBodyDelegate) { errorBody, apiErrors ->
                onApiErrors(errorBody, apiErrors)
                consumeError
            })
        }

        override fun onApiErrorsWithReturn(onApiErrors: (ErrorBody, List<ApiError>) -> Boolean): BuilderApiErrors<T, ErrorBody> = applyApiErrors {
            modules.add(ApiErrorsModule(errorBodyDelegate, onApiErrors))
        }

        override fun onHttpError(consumeError: Boolean, onHttpError: () -> Unit): BuilderGenericErrors<T, ErrorBody> = applyGenericErrors {
            modules.add(HttpErrorModule(errorBodyDelegate) {
                onHttpError()
                consumeError
            })
        }

        override fun onHttpErrorWithReturn(onHttpError: (HttpException) -> Boolean): BuilderGenericErrors<T, ErrorBody> = applyGenericErrors {
            modules.add(HttpErrorModule(errorBodyDelegate, onHttpError))
        }

        override fun onUnknownError(consumeError: Boolean, onUnknownError: () -> Unit): BuilderGenericErrors<T, ErrorBody> = applyGenericErrors {
            modules.add(UnknownErrorModule(errorBodyDelegate) {
                onUnknownError()
                consumeError
            })
        }

        override fun onUnknownError(consumeError: Boolean, onUnknownError: (Throwable) -> Unit): BuilderGenericErrors<T, ErrorBody> = applyGenericErrors {
            modules.add(UnknownErrorModule(errorBodyDelegate) { throwable ->
                onUnknownError(throwable)
                consumeError
            })
        }

        override fun onUnknownErrorWithReturn(onUnknownError: (Throwable) -> Boolean): BuilderGenericErrors<T, ErrorBody> = applyGenericErrors {
            modules.add(UnknownErrorModule(errorBodyDelegate, onUnknownError))
        }

        override fun onStart(onStart: () -> Unit): BuilderStart<T, ErrorBody> = applyStart {
            this.startActions.add(onStart)
        }

        override fun onNext(onNext: (T) -> Unit): BuilderNext<T, ErrorBody> = applyNext {
            modules.add(NextActionModule {
                onNext(it)
                false
            })
        }

        override fun onNext(consumeNext: Boolean, onNext: (T) -> Unit): BuilderNext<T, ErrorBody> = applyNext {
            modules.add(NextActionModule {
                onNext(it)
                consumeNext
            })
        }

        override fun onError(consumeError: Boolean, onError: (Throwable) -> Unit): BuilderErrorOrCompleted<T, ErrorBody> = applyErrorOrCompleted {
            modules.add(ErrorActionModule { throwable ->
                onError(throwable)
                consumeError
            })
        }

        /**
         * The error is consumed, and the cascade ends, only when it is an instance of
         * throwableClass or a subclass of it. Any other error passes through to later modules.
         */
        override fun onErrorConsumeAndIgnore(throwableClass: Class<out Throwable>): BuilderErrorOrCompleted<T, ErrorBody> {
            return applyErrorOrCompleted {
                modules.add(ErrorActionModule { throwable ->
                    throwableClass.isAssignableFrom(throwable.javaClass)
                })
            }
        }

        override fun <ThrowableType : Throwable> onError(
            consumeError: Boolean,
            throwableClass: Class<ThrowableType>,
            onError: (ThrowableType) -> Unit
        ): BuilderErrorOrCompleted<T, ErrorBody> {
            return applyErrorOrCompleted {
                modules.add(ErrorActionModule { throwable ->
                    if (throwableClass.isAssignableFrom(throwable.javaClass)) {
                        @Suppress("UNCHECKED_CAST") val cast = throwable as ThrowableType
                        onError(cast)
                        consumeError
                    } else {
                        // A non-matching error is never consumed, so later modules still handle
                        // it.
                        false
                    }
                })
            }
        }

        override fun onCompleted(onCompleted: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody> = applyErrorOrCompleted {
            modules.add(CompletedActionModule {
                onCompleted()
                // Returning false means later completion modules still run.
                false
            })
        }

        override fun onCompleted(consumeCompleted: Boolean, onCompleted: () -> Unit): BuilderErrorOrCompleted<T, ErrorBody> = applyErrorOrCompleted {
            modules.add(CompletedActionModule {
                onCompleted()
                consumeCompleted
            })
        }

        override fun consumeAllErrors(): BuilderFinal<T, ErrorBody> = applyFinal {
            // Always returns true, so every error module added after this one is never reached for
            // errors.
            modules.add(ErrorActionModule { true })
        }

        override fun addModule(module: SubscriberModule<T>): BuilderFinal<T, ErrorBody> = applyFinal {
            modules.add(module)
        }

        override fun onEnd(onEnd: () -> Unit): BuilderFinal<T, ErrorBody> = applyFinal {
            endActions.add(onEnd)
        }

        override fun andFinally(onEnd: () -> Unit): GalroTroSubscriber2<T> {
            // The action is appended last, so it runs after every onEnd action added earlier.
            endActions.add(onEnd)

            return build()
        }

        /**
         * Modules run in list order on every event, so the order of builder calls decides which
         * handler sees an event first. For example, adding onErrorCode before consumeAllErrors
         * means the error-code handler runs first. If consumeAllErrors comes first it returns true
         * and stops the cascade, so later error modules never run.
         */
        override fun build(): GalroTroSubscriber2<T> {
            // if the modules contain a [ErrorBodyConsumingModule] then the [ErrorBodyModule] is added to the first
            // index to ensure that the errorBodyDelegate is populated for that module.
            modules.find { it is ErrorBodyConsumingModule<*, *> }?.apply {
                // Inserted at index 0 so it runs before every other module and fills errorBody
                // before any ErrorBodyConsumingModule reads it through errorBodyDelegate. It is
                // only added when at least one such module exists, so builders without one skip
                // the parse. Calling build twice on the same builder inserts a second
                // ErrorBodyModule.
                modules.add(0, ErrorBodyModule(errorBodyClass) {
                    errorBody = it
                })
            }

            return GalroTroSubscriber2(modules, startActions, endActions)
        }

        /**
         * This module parses the ErrorBody from every error and stores it, without consuming the error.
         * This ensures that all other modules can use the [errorBodyDelegate] to reuse this
         * [ErrorBody] on every module.
         */
        private class ErrorBodyModule<T, ErrorBody : ApiErrorProvider<out ApiError>>(
            val errorBodyClass: Class<ErrorBody>,
            val onErrorBody: (ErrorBody) -> Unit
        ) : ErrorModule<T>() {

            override fun onError(e: Throwable): Boolean {
                // When getErrorBody yields null, errorBody keeps whatever the previous error
                // stored. A consuming module may then see an older body, or null if no error has
                // been parsed yet.
                GalroTroGsonUtils.getErrorBody(e, errorBodyClass)?.apply(onErrorBody)

                // Returning false keeps the cascade going, so parsing never counts as handling the
                // error.
                return false
            }
        }
    }

    /**
     * Step 1. Add analytics callbacks
     */
    interface BuilderAnalytics<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderUnauthorizedErrors<T, ErrorBody> {

        /**
         * Analytics error action. This will be called for any error with the error code and error message.
         */
        fun onAnalyticsError(
            onErrorAction: (Int, String) -> Unit
        ): BuilderAnalytics<T, ErrorBody>

        /**
         * Analytics success action. This will be called for any [T] that is a success.
         */
        fun onAnalyticsSuccess(
            onSuccessAction: (T) -> Unit
        ): BuilderAnalytics<T, ErrorBody>
    }

    /**
     * Unauthorized error handling
     */
    interface BuilderUnauthorizedErrors<T, ErrorBody : ApiErrorProvider<out ApiError>> :
        BuilderUnauthorized<BuilderUnauthorizedErrors<T, ErrorBody>>,
        BuilderApiErrors<T, ErrorBody>

    /**
     * ApiError error handling
     */
    interface BuilderApiErrors<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderApiError<ErrorBody, BuilderApiErrors<T, ErrorBody>>,
        BuilderGenericErrors<T, ErrorBody>

    /**
     * Http and Unknown errors
     */
    interface BuilderGenericErrors<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderGenericError<BuilderGenericErrors<T, ErrorBody>>,
        BuilderStart<T, ErrorBody>

    /**
     * Add onStart listeners
     */
    interface BuilderStart<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderNext<T, ErrorBody> {

        /**
         * The action to take when an observable is started.
         */
        fun onStart(
            onStart: () -> Unit
        ): BuilderStart<T, ErrorBody>
    }

    /**
     * Adds onNext listeners
     */
    interface BuilderNext<T, ErrorBody : ApiErrorProvider<out ApiError>> : BuilderErrorOrCompleted<T, ErrorBody> {
        /**
         * The action to take when an item is received. The [T] parameter will contain the items that
         * are received through the onNext method.
         */
        fun onNext(
            onNext: (T) -> Unit
        ): BuilderNext<T, ErrorBody>

        /**
         * With consumeNext set to true, modules added after this one don't receive the item.
         */
        fun onNext(
            consumeNext: Boolean,
            onNext: (T) -> Unit
        ): BuilderNext<T, ErrorBody>
    }

    /**
     * Add Error and Completed listeners
     */
    interface BuilderErrorOrCompleted<T, ErrorBody : ApiErrorProvider<out ApiError>> :
        BuilderFinal<T, ErrorBody>,
        BuilderGeneralError<BuilderErrorOrCompleted<T, ErrorBody>> {

        /**
         * The action to take when an observable is completed.
         */
        fun onCompleted(
            onCompleted: () -> Unit
        ): BuilderErrorOrCompleted<T, ErrorBody>

        /**
         * With consumeCompleted set to true, completion modules added after this one are skipped.
         */
        fun onCompleted(
            consumeCompleted: Boolean,
            onCompleted: () -> Unit
        ): BuilderErrorOrCompleted<T, ErrorBody>
    }

    /**
     * Final builder steps
     */
    interface BuilderFinal<T, ErrorBody : ApiErrorProvider<out ApiError>> {

        /**
         * Consumes all errors received through [onError]
         */
        fun consumeAllErrors(): BuilderFinal<T, ErrorBody>

        /**
         * Adds any custom modules that extend [SubscriberModule]
         */
        fun addModule(
            module: SubscriberModule<T>
        ): BuilderFinal<T, ErrorBody>

        /**
         * The action to take when the observable is no longer active.
         */
        fun onEnd(
            onEnd: () -> Unit
        ): BuilderFinal<T, ErrorBody>

        /**
         * Adds the [onEnd] block and also [build]s the [GalroTroSubscriber2]
         */
        fun andFinally(onEnd: () -> Unit): GalroTroSubscriber2<T>

        /**
         * Builds a [GalroTroSubscriber2]
         */
        fun build(): GalroTroSubscriber2<T>
    }

}
