/*
 * Static, stateless helpers for API responses: checking an error list for the invalid-access-token
 * code, copying a list without its nulls, choosing an error's display text, and working out the
 * next page to request from earlier paginated responses.
 */
package com.galrotro.api.util;

import android.text.TextUtils;

import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorClass;
import com.galrotro.domain.common.model.error.ErrorCode;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiUtils {

    private ApiUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    public static <E extends ApiErrorClass> boolean containsInvalidAccessToken(final List<E> errors) {
        // A null or empty list counts as holding no invalid token; otherwise the loop returns on
        // the first matching error code.
        if(Lists.isNullOrEmpty(errors)) return false;
        for (final E aec : errors) {
            if(aec.getErrorCode() == ErrorCode.INVALID_ACCESS_TOKEN) return true;
        }
        return false;
    }

    public static <T> List<T> filterNulls(final List<T> list) {
        // A null list gives an immutable empty list; any other input gets a new list sized to the
        // input, which the loop then fills.
        if(list == null) return Collections.emptyList();
        final List<T> filteredList = new ArrayList<T>(list.size());
        for (final T t : list) {
            if(t == null) continue;
            filteredList.add(t);
        }
        return filteredList;
    }

    public static String getDisplayMessage(ApiError apiError) {
        if (apiError == null) return "";
        // Tries the short message, then the plain message, then the verbose one, and returns
        // whichever is non-empty first; if none is, it returns an empty string.
        if (!TextUtils.isEmpty(apiError.getShortMessageOrMessageIfEmpty())) return apiError.getShortMessageOrMessageIfEmpty();
        if (!TextUtils.isEmpty(apiError.getMessage())) return apiError.getMessage();
        if (!TextUtils.isEmpty(apiError.getVerboseMessageOrMessageIfEmpty())) return apiError.getVerboseMessageOrMessageIfEmpty();
        return "";
    }

    public static Integer getNextPageFromPaginatedResponses(List<? extends GalroTroResponse<? extends PaginatedMeta>> previousResponses) {
        // Suggests one page past those already loaded, capped by the page count in the last
        // response's meta. With total 45 and perPage 20 there are 2 + 1 = 3 pages, so two
        // responses give 3 and three responses give null. An empty list gives 1, and a total of 0
        // gives null.
        int suggestedNextPage = previousResponses.size() + 1;
        if (!previousResponses.isEmpty()) {
            GalroTroResponse<? extends PaginatedMeta> lastResponse = previousResponses.get(previousResponses.size() - 1);
            if (lastResponse.meta.total == 0) {
                return null;
            }
            int totalPages = (lastResponse.meta.total % lastResponse.meta.perPage) == 0 ?
                    lastResponse.meta.total / lastResponse.meta.perPage :
                    (lastResponse.meta.total / lastResponse.meta.perPage) + 1;
            return totalPages < suggestedNextPage ? null : suggestedNextPage;
        }
        return suggestedNextPage;
    }
}
