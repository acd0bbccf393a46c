package com.galrotro.android.ui.error;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorInterceptor;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType;
import com.galrotro.domain.common.model.error.ErrorCode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Can be used to pipe API errors to receiving UI elements and organize handling receivers for UI elements
 */
public class ApiErrorController implements ApiErrorReceiver {

    /**
     * Any other type falls back to the plain message.
     */
    static String getErrorMessageByType(ApiError response, @NonNull CheckoutApiErrorMessageType type) {
        switch (type) {
            case VERBOSE_MESSAGE:
                return response.getVerboseMessageOrMessageIfEmpty();
            case SHORT_MESSAGE:
                return response.getShortMessageOrMessageIfEmpty();
            case HINT_MESSAGE:
                return response.getHintMessageOrMessageIfEmpty();
            default:
                return response.getMessage();
        }
    }

    private final String tag;
    private final Logger logger;
    /**
     * Receivers are tried in this order: parameter within category, then category, then error
     * code, then general.
     */
    private final Map<ApiErrorCategory, Map<ApiErrorParameter, ApiErrorReceiver>> parameterizedReceivers = new HashMap<>();
    private final Map<ApiErrorCategory, ApiErrorReceiver> categoryReceivers = new HashMap<>();
    private final Map<ErrorCode, ApiErrorReceiver> codeReceivers = new HashMap<>();
    private final InterceptorRegistry errorInterceptors = new InterceptorRegistry();
    private ApiErrorReceiver generalApiErrorReceiver;

    /**
     * @param tag for logging
     * @param logger used to log
     */
    public ApiErrorController(@NonNull String tag, @NonNull Logger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    /**
     * @param category of error
     * @param parameter for error
     * @param inputLayout to add the error message into
     * @param targetView will request focus when the error occurs
     */
    public void setParameterizedReceiver(@NonNull ApiErrorCategory category,
        @NonNull ApiErrorParameter parameter,
        final TextInputLayout inputLayout,
        final TextView targetView) {
        setParameterizedReceiver(category, parameter, new TextInputLayoutErrorReceiver(inputLayout, targetView));
    }

    /**
     * Setting a receiver again for the same category and parameter replaces the previous one.
     */
    public void setParameterizedReceiver(ApiErrorCategory category, @NonNull ApiErrorParameter parameter, final ApiErrorReceiver receiver) {
        getCategory(category).put(parameter, receiver);
    }

    /**
     * Will be used if no receiver set for that parameter in that category
     *
     * @param category of the errors
     * @param receiver to receive the errors
     */
    public void setCategoryGeneralReceiver(ApiErrorCategory category, ApiErrorReceiver receiver) {
        categoryReceivers.put(category, receiver);
    }

    /**
     * Will be used if no category general receiver was set for that error
     *
     * @param errorReceiver to receive those errors
     * @param errorCode for which this receiver will receive errors from
     */
    public void setCodeReceiver(ApiErrorReceiver errorReceiver, ErrorCode errorCode) {
        codeReceivers.put(errorCode, errorReceiver);
    }

    /**
     * @param errorReceiver to receive the errors
     * @param errorCodes for which this receiver will receive errors from
     */
    public void setCodeReceiver(ApiErrorReceiver errorReceiver, ErrorCode... errorCodes) {
        for (ErrorCode errorCode : errorCodes) {
            codeReceivers.put(errorCode, errorReceiver);
        }
    }

    /**
     * Will be used for all error that reach this {@link ApiErrorReceiver} and have no receiver
     *
     * @param receiver to handle general errors
     */
    public void setGeneralReceiver(ApiErrorReceiver receiver) {
        generalApiErrorReceiver = receiver;
    }

    /**
     * Errors that were intercepted will be prevented from flowing to their receivers.
     *
     * @param category of error
     * @param parameter to filter by
     * @param interceptor to call before the error is sent to its receiver
     */
    public void registerErrorInterceptor(ApiErrorCategory category, ApiErrorParameter parameter, final ApiErrorInterceptor interceptor) {
        errorInterceptors.register(category, parameter, interceptor);
    }

    /**
     * Errors that were intercepted will be prevented from flowing to their receivers.
     *
     * @param category of the error
     * @param interceptor to call before the error is sent to its receiver
     */
    public void registerErrorInterceptor(ApiErrorCategory category, final ApiErrorInterceptor interceptor) {
        errorInterceptors.register(category, interceptor);
    }

    /**
     * Errors that were intercepted will be prevented from flowing to their receivers.
     *
     * @param parameter to filter by
     * @param interceptor to call before the error is sent to its receiver
     */
    public void registerErrorInterceptor(ApiErrorParameter parameter, final ApiErrorInterceptor interceptor) {
        errorInterceptors.register(parameter, interceptor);
    }

    /**
     * Will clear previous error and display all errors
     *
     * @param errors to display
     */
    public void showErrors(Collection<ApiError> errors) {
        // Previous errors are reset even when the input is null, so a null call still clears the
        // UI.
        resetError();
        if (errors == null) {
            logger.w(tag, "showErrors() called with a null error collection! ignoring, but could be a problem!");
            return;
        }
        // Null entries are skipped; every other error is routed, so several receivers may show
        // errors at once.
        for (ApiError error : errors) {
            if (error == null) {
                logger.w(tag, "showErrors() collection contained a null error! ignoring, but could be a problem!");
                continue;
            }

            // Unlike showError, this does not reset before each error, so earlier errors in the
            // same batch stay visible.
            showErrorPrivate(error);
        }
    }

    @Override
    public void showError(ApiError error) {
        // clear previous errors, so we won't show old error anymore
        resetError();
        if (error == null) {
            logger.w(tag, "showError() called with a null error! ignoring, but could be a problem!");
            return;
        }

        showErrorPrivate(error);
    }

    private void showErrorPrivate(final ApiError error) {
        // An interceptor that returns true stops the error from reaching any receiver.
        if (intercepted(error)) {
            return;
        }

        if (error.getParameter() == null) {
            showCategoryError(error);
        }
        else {
            Map<ApiErrorParameter, ApiErrorReceiver> parameter = parameterizedReceivers.get(error.getCategory());
            if (parameter == null) {
                // The error has a parameter but no receiver map for its category, so routing drops
                // to the category receiver.
                logger.i(tag, String.format("No receiver set up for category (%s), will fall back to category error receiver", error));
                showCategoryError(error);
            }
            else {
                ApiErrorReceiver errorReceiver = parameter.get(error.getParameter());
                if (errorReceiver == null) {
                    logger.w(tag, String.format("No receiver for parameterized error (%s), will fall back to category error receiver", error));
                    showCategoryError(error);
                }
                else {
                    logger.d(tag, String.format("Showing error (%s) to receiver (%s)", error, errorReceiver));
                    // we have a receiver for the parameter, show the error on it
                    errorReceiver.showError(error);
                }
            }
        }
    }

    /**
     * Looks up interceptors for the category and parameter combination, the parameter only or the category only,
     * depending on which of them the error has.
     *
     * @param error to check for interception
     * @return <code>true</code> if error has been intercepted, <code>false</code> if can be piped to its regular location
     */
    private boolean intercepted(final ApiError error) {
        List<ApiErrorInterceptor> interceptors = null;
        // Only one bucket is checked. When both keys are present, interceptors registered for the
        // category alone or the parameter alone are not consulted.
        if (error.getCategory() != null && error.getParameter() != null) {
            // try to see if we have an interceptor for a category/parameter combination
            interceptors = errorInterceptors.get(error.getCategory(), error.getParameter());
        }
        else if (error.getParameter() != null) {
            // try to see we have interceptor registered for parameter
            interceptors = errorInterceptors.getByParameter(error.getParameter());
        }
        else if (error.getCategory() != null) {
            // try to see we have interceptor registered for category
            interceptors = errorInterceptors.getByCategory(error.getCategory());
        }
        if (interceptors != null && !interceptors.isEmpty()) {
            // we found interceptor(s), run through them sorted by importance until we get one to return true
            for (ApiErrorInterceptor interceptor : interceptors) {
                if (interceptor.onApiError(error)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showCategoryError(ApiError error) {
        ApiErrorReceiver receiver = categoryReceivers.get(error.getCategory());
        if (receiver != null) {
            logger.d(tag, String.format("Sending category error (%s) to receiver (%s)", error, receiver));
            receiver.showError(error);
        }
        else {
            logger.w(tag, String.format("Failed to show category error (%s) due to lack of receiver, will fall back to code error receiver", error));
            showCodeError(error);
        }
    }

    private void showCodeError(ApiError error) {
        // Multiple codes may map to the same receiver.
        ApiErrorReceiver receiver = codeReceivers.get(error.getErrorCode());
        if (receiver != null) {
            logger.d(tag, String.format("Sending code error (%s) to receiver (%s)", error, receiver));
            receiver.showError(error);
        }
        else {
            logger.w(tag, String.format("Failed to show category error (%s) due to lack of receiver, will fall back to general error receiver", error));
            showGeneralError(error);
        }
    }

    private void showGeneralError(ApiError error) {
        if (generalApiErrorReceiver != null) {
            generalApiErrorReceiver.showError(error);
        }
        else {
            logger.w(tag, String.format("Failed to show general error (%s) due to lack of receiver", error));
        }
    }

    @Override
    public void resetError() {
        // Every registered receiver is reset, not just the ones that showed something; a receiver
        // registered under several codes is reset once per code.
        for (Map<ApiErrorParameter, ApiErrorReceiver> entry : parameterizedReceivers.values()) {
            for (ApiErrorReceiver view : entry.values()) {
                view.resetError();
            }
        }

        for (ApiErrorReceiver errorReceiver : categoryReceivers.values()) {
            errorReceiver.resetError();
        }

        for (ApiErrorReceiver errorReceiver : codeReceivers.values()) {
            errorReceiver.resetError();
        }

        if (generalApiErrorReceiver != null) {
            generalApiErrorReceiver.resetError();
        }
    }

    /**
     * Creates the parameter map for a category the first time it is used.
     */
    private Map<ApiErrorParameter, ApiErrorReceiver> getCategory(ApiErrorCategory category) {
        Map<ApiErrorParameter, ApiErrorReceiver> parameter = parameterizedReceivers.get(category);
        if (parameter == null) {
            parameter = new HashMap<>();
            parameterizedReceivers.put(category, parameter);
        }
        return parameter;
    }
}
