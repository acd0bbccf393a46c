/*
 * Joins a data stream and a separate error stream onto a single Observer. Values go to onNext and
 * throwables go to onError, and neither stream ends the subscription. Only one observer may be
 * attached at a time. Unsubscribing the returned handle clears the observer and tears down both
 * upstream subscriptions. Any emission that arrives with no observer also triggers teardown. The
 * observer field is read and written while synchronized on this instance.
 */
package com.galrotro.android.rx;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

@SuppressWarnings("unused")
@Deprecated
public class MetaRxObservable<T> {

    private final Observable<T> dataSource;
    private final Observable<Throwable> errorSource;

    private CompositeSubscription compositeSubscription;
    private Observer<T> observer;

    public MetaRxObservable(final Observable<T> source, final Observable<Throwable> errorSource) {
        this.dataSource = source;
        this.errorSource = errorSource;
    }

    public Subscription subscribe(final Observer<T> observer) {

        synchronized (this) {

            // A second subscribe while one is active is rejected. After unsubscription the
            // observer is null again, so subscribing anew is allowed.
            if (this.observer != null) {
                throw new IllegalStateException("Already subscribed to this observable");
            }

            this.observer = observer;

            // Runs when the composite is unsubscribed. It clears the observer under the lock so
            // later emissions are dropped.
            final Subscription subscriptionDetector = Subscriptions.create(() -> {
                        synchronized (this) {
                            MetaRxObservable.this.observer = null;
                        }

                        unsubscribe();
                    }
            );

            // The detector sits in the same composite as both upstream subscriptions. One
            // unsubscribe on the returned handle therefore tears down all three.
            compositeSubscription = new CompositeSubscription(
                    subscriptionDetector,
                    dataSource.subscribe(this::onNextPriv),
                    errorSource.subscribe(this::onErrorPriv)
            );

            return compositeSubscription;
        }
    }

    private void onNextPriv(final T t) {
        synchronized (this) {
            if (this.observer != null) {
                this.observer.onNext(t);
            } else {
                // With no observer left, any emission tears down the upstreams.
                unsubscribe();
            }
        }
    }

    private void onErrorPriv(final Throwable t) {
        synchronized (this) {
            if (this.observer != null) {
                this.observer.onError(t);
            } else {
                unsubscribe();
            }
        }
    }

    /**
     * safeUnsubscribe accepts null and already-unsubscribed values, so repeated calls do nothing
     * more.
     */
    private void unsubscribe() {
        RxUtils.safeUnsubscribe(compositeSubscription);
        compositeSubscription = null;
    }
}
