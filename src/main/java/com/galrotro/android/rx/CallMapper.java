/*
 * Adapts a Retrofit Call into an RxJava 1 Single that runs the call synchronously on each
 * subscription and emits either the Response or the thrown exception. fromCallCompat composes
 * RetrofitHttpExceptionTransformer on top of that.
 */
package com.galrotro.android.rx;

import com.galrotro.android.rx.util.RetrofitHttpExceptionTransformer;

import retrofit2.Call;
import retrofit2.Response;

import rx.Single;

@Deprecated
public final class CallMapper {
    public static <T> Single<Response<T>> fromCall(final Call<T> call) {
        return Single.fromEmitter(singleEmitter -> {
            // A Retrofit Call executes only once, so each subscription runs a fresh clone. This
            // lets the same Single be subscribed repeatedly.
            final Call<T> callClone = call.clone();

            // Unsubscribing cancels the clone that is in flight.
            singleEmitter.setCancellation(callClone::cancel);

            Response<T> response = null;

            try {
                response = callClone.execute();
            } catch (final Exception e) {
                singleEmitter.onError(e);
            }

            // response stays null when execute threw, so onSuccess never follows onError.
            if (response != null) {
                singleEmitter.onSuccess(response);
            }

        });
    }

    public static <T> Single<T> fromCallCompat(final Call<T> call) {
        return fromCall(call).compose(new RetrofitHttpExceptionTransformer<T>());
    }

    private CallMapper() {
        throw new AssertionError("No instances");
    }
}
