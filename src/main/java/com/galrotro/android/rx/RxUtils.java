/*
 * Static helpers for RxJava 1 subscriptions, RxJava 2 disposables and Android Cursor queries. Both
 * cursor helpers wrap a QueryDelegate in Observable.fromCallable, so the query runs anew on every
 * subscription. They map rows through QueryMapper and close the cursor in a finally block, even
 * when mapping throws.
 */
package com.galrotro.android.rx;

import android.database.Cursor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public final class RxUtils {

    private RxUtils() {
        throw new AssertionError("No Instances.");
    }

    /**
     * Safely unsubscribe a given subscription
     * This includes a null-check.
     *
     * @param sub the subscription, may be null
     * @return true if the subscription was unsubscribed by this call
     */
    public static boolean safeUnsubscribe(final Subscription sub) {
        if (sub != null && !sub.isUnsubscribed()) {
            sub.unsubscribe();
            return true;
        }

        return false;
    }

    /**
     * Safely dispose of a given disposable
     * This includes a null-check.
     *
     * @param subscription the disposable, may be null
     * @return true if the disposable was disposed by this call
     */
    public static boolean safeDispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            return true;
        }

        return false;
    }

    public static <T> Observable<List<T>> abstractCursorQuery(QueryDelegate queryDelegate, QueryMapper<T> mapper) {
        return Observable.fromCallable(() -> {
                    final List<T> result = new ArrayList<>();
                    Cursor cursor = null;

                    try {
                        cursor = queryDelegate.query();

                        // A null cursor or one with no rows yields an empty list, not an error.
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                // The mapper sees the cursor positioned on each row in turn,
                                // adding one item per row in cursor order.
                                result.add(mapper.map(cursor));
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        // Any exception from the query or the mapper propagates after closing and
                        // reaches subscribers as onError.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    return result;
                }
        );
    }

    public static <T> Observable<T> singleAbstractCursorQuery(QueryDelegate queryDelegate, QueryMapper<T> mapper) {
        return Observable.fromCallable(() -> {
                    final T result;
                    Cursor cursor = null;
                    try {
                        cursor = queryDelegate.query();

                        // Only the first row is mapped. Any further rows are ignored.
                        if ((cursor != null) && cursor.moveToFirst()) {
                            result = mapper.map(cursor);
                        } else {
                            // With no rows, the emitted item is null.
                            result = null;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return result;
                }
        );
    }

    /**
     * A null subscription counts as not subscribed.
     */
    public static boolean isSubscribed(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }
}
