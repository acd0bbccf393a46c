package com.galrotro.android.rx.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Backoff for retrying observables in the event of an error. Usage:
 *
 * observable
 *  .compose(RxponentialBackoffV1.<>backoff(baseMs, TimeUnit.MILLISECONDS, maxRetries))
 *
 * This retries the observable automatically, waiting {baseMs * retryCount^2} between retries.
 * After {maxRetries} retries the observable stops retrying and completes; a {maxRetries} of zero
 * or less retries without limit.
 */
@Deprecated
public class RxponentialBackoffV1 {
    public static final String TAG = "RxponentialBackoffV1";

    /**
     * Retries run on the immediate scheduler unless one is given.
     */
    public static <T> Observable.Transformer<T, T> backoff(
            final long interval, final TimeUnit units, final int retryAttempts
    ) {
        return backoff(interval, units, retryAttempts, Schedulers.immediate());
    }

    public static <T> Observable.Transformer<T, T> backoff(
            final long interval, final TimeUnit units, final int retryAttempts,
            Scheduler scheduler
    ) {
        return observable -> observable
                .retryWhen(retryFunc(interval, units, retryAttempts, scheduler), scheduler);
    }

    private static Func1<? super Observable<? extends Throwable>, ? extends Observable<?>> retryFunc(final long interval, final TimeUnit units, final int attempts, final Scheduler scheduler) {
        // Zipping errors with a bounded range caps retries: once the range completes, the retry
        // signal completes and so does the source, without the error.
        return observable -> observable
                .zipWith(Observable.range(1, attempts <= 0 ? Integer.MAX_VALUE : attempts),
                        (e, integer) -> integer)
                .flatMap(integer -> {
                    // Delay grows with the square of the attempt: interval 100 gives 100, 400,
                    // 900. A product that overflows to negative is replaced by the largest
                    // possible wait.
                    final long nextDelay = interval * ((long) integer * integer);
                    return Observable.timer(
                            nextDelay < 0 ? Long.MAX_VALUE : nextDelay,
                            units,
                            scheduler
                    );
                });
    }

    /**
     * Static utility only; construction always throws.
     */
    private RxponentialBackoffV1() { throw new RuntimeException("No instances"); }
}
