/*
 * Callback contract for failed Retrofit calls, split into API-reported errors, unauthorized
 * responses, other HTTP errors with raw body and URL, and unknown throwables.
 */
package com.galrotro.android.gson;

import com.galrotro.domain.common.model.error.ApiErrorProvider;

import java.util.List;

import retrofit2.HttpException;

public interface ApiErrorDelegate<ErrorBody extends ApiErrorProvider<ErrorType>, ErrorType> {

    void onApiErrors(ErrorBody body, List<ErrorType> errors);

    void onUnauthorized(final HttpException exception, List<ErrorType> errors);

    void onHttpError(final HttpException exception, final String errorBody, final String url);

    void onUnknownError(Throwable throwable);
}
