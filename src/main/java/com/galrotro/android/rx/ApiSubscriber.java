/*
 * Routes a stream error to the subclass's ApiErrorDelegate callbacks by passing itself to
 * GalroTroGsonUtils.delegateException together with errorClass. Exceptions thrown by delegation or
 * by the base error hook are logged and swallowed. Because error returns normally, EndSubscriber
 * still calls onEnd afterwards.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.domain.common.model.error.ApiErrorClass;
import com.galrotro.domain.common.model.error.ApiErrorProvider;

/**
 * Implementation of Subscriber, parse errors disseminated via
 * {@link com.galrotro.android.gson.ApiErrorDelegate}
 *
 * @param <T> The return type for this request
 */
@Deprecated
public abstract class ApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider<ErrorTypeE>, ErrorTypeE extends ApiErrorClass> extends EndSubscriber<T> implements ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {
	private static final String TAG = "ApiSubscriber";

	/**
	 * Type the error body is parsed into. It is package-private and not final.
	 */
	Class<? extends ErrorBodyEB> errorClass;

	private final Logger logger;

	public ApiSubscriber(final Class<? extends ErrorBodyEB> errorClass, final Logger logger) {
		this.errorClass = errorClass;
        this.logger = logger;
	}

    @Override public final void error(final Throwable e) {
        try {
            // Passing this directly means the callbacks overridden by the subclass receive the
            // parsed errors.
            GalroTroGsonUtils.delegateException(e, errorClass, this);
        } catch (final RuntimeException e1) {
            logger.e(TAG, "Exception delegating exception " + e.getMessage(), e1);
        }

        try {
            super.error(e);
        } catch (final RuntimeException e1) {
            logger.e(TAG, "Exception propagating onEnd() after exception " + e.getMessage(), e1);
        }
    }

	/**
	 * Default no-op end hook.
	 */
	@Override public void onEnd() {}
}
