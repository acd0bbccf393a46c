/*
 * Each register overload puts an interceptor into a two-key map, passing null for the key it
 * omits. Each getter passes the same null, so a category-only registration is read back only
 * through getByCategory, and a parameter-only one only through getByParameter.
 */
package com.galrotro.android.ui.error;

import com.galrotro.android.contract.error.ApiErrorInterceptor;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;
import com.galrotro.java.util.PriorityMultiKeyMap;

import java.util.List;

/**
 * Allows registering error interceptors by category, by parameter or by both
 */
public class InterceptorRegistry {
    /**
     * ApiErrorController walks a returned list in order and stops at the first interceptor whose
     * onApiError returns true, so the order of this map's lists decides which interceptor handles
     * an error.
     */
    private PriorityMultiKeyMap<ApiErrorCategory, ApiErrorParameter, ApiErrorInterceptor> errorInterceptors = new PriorityMultiKeyMap<>();

    public void register(ApiErrorCategory category, ApiErrorParameter parameter, ApiErrorInterceptor interceptor) {
        errorInterceptors.put(category, parameter, interceptor);
    }

    public void register(ApiErrorCategory category, ApiErrorInterceptor interceptor) {
        errorInterceptors.put(category, null, interceptor);
    }

    public void register(ApiErrorParameter parameter, ApiErrorInterceptor interceptor) {
        errorInterceptors.put(null, parameter, interceptor);
    }

    public List<ApiErrorInterceptor> getByParameter(ApiErrorParameter parameter) {
        return errorInterceptors.get(null, parameter);
    }

    public List<ApiErrorInterceptor> getByCategory(ApiErrorCategory category) {
        return errorInterceptors.get(category, null);
    }

    public List<ApiErrorInterceptor> get(ApiErrorCategory category, ApiErrorParameter parameter) {
        return errorInterceptors.get(category, parameter);
    }
}
