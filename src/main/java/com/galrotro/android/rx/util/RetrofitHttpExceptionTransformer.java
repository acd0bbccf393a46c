package com.galrotro.android.rx.util;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Single;

/**
 * Converts a {@link Single} of {@link Response<T>} into a {@link Single} of {@link T}.
 *
 * If the Response is not isSuccessful, it is emitted as an error in the form of a {@link HttpException}.
 */
public class RetrofitHttpExceptionTransformer<T> implements Single.Transformer<Response<T>, T> {
    /**
     * A successful response with an empty body passes its body through as is; only a non-success
     * status becomes an HttpException error.
     */
    @Override public Single<T> call(Single<Response<T>> responseObservable) {
        return responseObservable
                .flatMap(response ->
                        response.isSuccessful()
                            ? Single.just(response.body())
                            : Single.error(new HttpException(response)));
    }
}
