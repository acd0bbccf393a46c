/*
 * Records every API failure through recordAnalyticsError and then routes it to the subclass's
 * typed error callbacks. error hands the throwable to GalroTroGsonUtils.delegateException with an
 * inner delegate. Whichever callback that delegate gets records analytics, marks the failure as
 * handled, calls onAnyError, and then forwards to the matching callback on this subscriber. If
 * delegation throws before any callback has marked the failure, error records a generic code 0 and
 * calls onAnyError itself. In both cases the base error hook runs afterwards.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.java.util.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

@SuppressWarnings("unused")
@Deprecated
public abstract class AnalyticsApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider<ApiError>> extends EndSubscriber<T> implements ApiErrorDelegate<ErrorBodyEB , ApiError> {
    private static final String TAG = "AnalyticsApiSubscriber";

    /**
     * Class that delegateException parses the error body into. It is package-private and not
     * final.
     */
    Class<? extends ErrorBodyEB> errorClass;
    protected final Logger logger;

    public AnalyticsApiSubscriber(final Class<? extends ErrorBodyEB> errorClass, final Logger logger) {
        this.errorClass = errorClass;
        this.logger = logger;
    }

    @Override public final void error(final Throwable e) {
        // A mutable holder is needed because the anonymous delegate can only capture effectively
        // final locals. The catch block reads it to tell whether a callback already recorded this
        // failure.
        final AtomicBoolean hasDelegatedError = new AtomicBoolean(false);

        try {
            GalroTroGsonUtils.delegateException(e, errorClass, new ApiErrorDelegate<ErrorBodyEB, com.galrotro.domain.common.model.error.ApiError> () {
                @Override public void onApiErrors(final ErrorBodyEB bodyAs, final List<com.galrotro.domain.common.model.error.ApiError> errors) {
                    // When the body carried no errors, a single entry with code 0 and a null
                    // message is recorded, so the failure still counts.
                    if (Lists.isNullOrEmpty(errors)) {
                        recordAnalyticsError(0, null);
                    } else {
                        for (final com.galrotro.domain.common.model.error.ApiError apiError : errors) {
                            recordAnalyticsError(apiError.getCode(), apiError.getMessage());
                        }
                    }

                    // The flag is set after recording but before the hooks run. If a hook then
                    // throws, the catch block does not record the failure a second time.
                    hasDelegatedError.set(true);
                    // This callback receives no throwable, so onAnyError gets null.
                    onAnyError(null);
                    AnalyticsApiSubscriber.this.onApiErrors(bodyAs, errors);
                }

                @Override public void onUnauthorized(final HttpException HttpException, final List<com.galrotro.domain.common.model.error.ApiError> errors) {
                    // With no parsed errors, the HTTP status and message are recorded instead, for
                    // example code 401.
                    if (Lists.isNullOrEmpty(errors)) {
                        recordAnalyticsError(HttpException.code(), HttpException.message());
                    } else {
                        for (final com.galrotro.domain.common.model.error.ApiError apiError : errors) {
                            recordAnalyticsError(apiError.getCode(), apiError.getMessage());
                        }
                    }

                    hasDelegatedError.set(true);
                    onAnyError(HttpException);
                    AnalyticsApiSubscriber.this.onUnauthorized(HttpException, errors);
                }

                @Override public void onHttpError(final HttpException ex, final String message, final String url) {
                    // Only the status and message are recorded. The message and url arguments are
                    // just passed on.
                    recordAnalyticsError(ex.code(), ex.message());

                    hasDelegatedError.set(true);
                    onAnyError(ex);
                    AnalyticsApiSubscriber.this.onHttpError(ex, message, url);
                }

                @Override public void onUnknownError(final Throwable e) {
                    // Unknown errors carry no code, so 0 is recorded together with the throwable's
                    // toString.
                    recordAnalyticsError(0, e.toString());

                    hasDelegatedError.set(true);
                    onAnyError(e);
                    AnalyticsApiSubscriber.this.onUnknownError(e);
                }
            });
        } catch (final RuntimeException e1) {
            // Exceptions from delegation or from any callback are logged and swallowed, so the
            // base hook below still runs.
            logger.e(TAG, "Exception delegating exception " + e.toString(), e1);

            if (!hasDelegatedError.get()) {
                recordAnalyticsError(0, e.toString());
                onAnyError(e);
            }
        }

        try {
            // A failure here is logged rather than rethrown. That lets EndSubscriber.onError go on
            // to call onEnd.
            super.error(e);
        } catch (final RuntimeException e1) {
            logger.e(TAG, "Exception propagating onEnd() after exception " + e.toString(), e1);
        }
    }

    /**
     * Hook to perform an action whenever the call fails with ANY error.
     * This is invoked BEFORE any specific method e.g. {@link #onUnauthorized(retrofit2.HttpException, java.util.List)}
     *
     * @param throwable Optional throwable. May be null
     */
    public void onAnyError(final Throwable throwable) {}

    /**
     * Implementations may receive code 0 and a null message.
     */
    public abstract void recordAnalyticsError(final int code, final String message);

    /**
     * Default no-op, so subclasses override it only when they need it.
     */
    @Override public void onEnd() {}
}
