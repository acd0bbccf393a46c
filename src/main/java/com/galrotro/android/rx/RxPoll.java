package com.galrotro.android.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Utility methods to create transformers that may be applied to an {@link rx.Observable} to
 * perform polling.
 */
@Deprecated public final class RxPoll {

    /**
     * Poll as fast as possible
     *
     * @param times The max number of times to poll
     */
    public static <T> Observable.Transformer<T, T> poll(final int times) {
        return poll(times, Schedulers.immediate());
    }

    /**
     * Poll as fast as possible with the provided executor
     *
     * @param times     The max number of times to poll
     * @param scheduler The scheduler to perform the work on
     */
    @SuppressWarnings("WeakerAccess")
    public static <T> Observable.Transformer<T, T> poll(final int times, final Scheduler scheduler) {
        // Resubscribes after each completion, at most times extra runs, so the source runs times +
        // 1 times in all. For example, poll(3) runs it 4 times.
        return observable -> observable.repeatWhen(observable1 -> {
            // zipWith ends the repeat signal after the range runs out, which stops polling.
            final Observable<?> o = observable1.zipWith(Observable.range(1, times), (o1, integer) -> integer);

            return o;
        }, scheduler);
    }

    /**
     * Poll with a time delay in between poll requests
     *
     * @param times        The max number of times to poll
     * @param delayPerPoll The time delay in between polls
     * @param timeUnit     Timing units for of times
     */
    public static <T> Observable.Transformer<T, T> poll(final int times, final long delayPerPoll, final TimeUnit timeUnit) {
        return poll(times, delayPerPoll, timeUnit, Schedulers.immediate());
    }

    /**
     * Poll with a time delay in between poll requests with a specific executor
     *
     * @param times     The max number of times to poll
     * @param delay     The time delay in between polls
     * @param timeUnit  Timing units for of times
     * @param scheduler: The scheduler to perform the work on
     */
    @SuppressWarnings("WeakerAccess")
    public static <T> Observable.Transformer<T, T> poll(final int times, final long delay, final TimeUnit timeUnit, final Scheduler scheduler) {
        return observable -> observable.repeatWhen(notificationHandler -> {
            final Observable<Integer> zip = Observable.range(1, times);

            // The timers start together, so each delay is multiplied by its index to space the
            // repeats. With delay 2 s and times 3, the timers fire at 2, 4 and 6 s after
            // subscription, not after each completion.
            final Observable<Long> flatMap = zip.flatMap(integer -> Observable.timer(delay * integer, timeUnit, scheduler));

            // each completion is paired with the next timer, so at most 'times' repeats happen
            final Observable<?> timer = notificationHandler.zipWith(flatMap, (v1, aLong) -> aLong);

            return timer;
        });
    }

    private RxPoll() {
        throw new AssertionError("No Instances!");
    }
}
