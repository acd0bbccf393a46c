/*
 * Loads paged responses one request at a time and publishes converted results, request states and
 * errors through a PaginatedHolder's relays. loadMore, clear and reload only push an Action onto a
 * relay; the single subscription set up in the constructor runs the actions in order and drops
 * LOAD_MORE while a request is running. Each load asks the generator for the next page request
 * from the accumulated responses and the current content, where null means no more pages.
 * Responses accumulate in a parcelable state object, and the converter turns the whole list into
 * the holder value.
 */
package com.galrotro.android.rx.paginator;

import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.contract.Paginator;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.helper.ParcelableHelper;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Loads pages of responses from a generator, one page at a time, until the generator returns no
 * further request, and publishes the converted result to a {@link PaginatedHolder}.
 *
 * @param <ResponseType> the type of a single page response
 * @param <HolderType> the type of the converted result
 */
@Deprecated
public class RxGalroTroPaginator<ResponseType extends GalroTroResponse<? extends PaginatedMeta>, HolderType> implements Paginator {

    private static final String TAG = "RxGalroTroPaginator";

    private final PaginatedState<ResponseType> state;

    private final PublishRelay<Action> actionRelay;
    private final PaginatedHolder<HolderType> paginatedHolder;

    private final Scheduler subscribe;
    private final Scheduler observe;

    /**
     * Given all responses so far and the latest holder value (null before any content), returns
     * the next page request, or null when paging is over; it is also called after each success
     * only to test for the end.
     */
    private final Func2<List<ResponseType>, HolderType, Single<ResponseType>> observableGenerator;
    /**
     * Builds the holder value from the full response list, not just the newest page.
     */
    private final Func1<List<ResponseType>, Single<HolderType>> resultConverter;

    /**
     * Set only while a page request runs; cleared after it ends and in internalClear, which lets
     * the next LOAD_MORE through.
     */
    private Subscription subscription;

    public RxGalroTroPaginator(
            PaginatedHolder<HolderType> paginatedHolder,
            Scheduler subscribe,
            Scheduler observe,
            Func2<List<ResponseType>, HolderType, Single<ResponseType>> observableGenerator,
            Func1<List<ResponseType>, Single<HolderType>> resultConverter
    ) {
        this.state = new DefaultPaginatedState<>();

        this.actionRelay = PublishRelay.create();
        this.paginatedHolder = paginatedHolder;

        this.subscribe = subscribe;
        this.observe = observe;

        this.observableGenerator = observableGenerator;
        this.resultConverter = resultConverter;

        // Two quick loadMore calls: the second is dropped while the first request's subscription
        // is still live. CLEAR and RELOAD always pass the filter.
        actionRelay
                .filter(action -> action != Action.LOAD_MORE || !RxUtils.isSubscribed(subscription)) // only proceed if we are not subscribed to load more
                .onBackpressureBuffer()
                .subscribe(action -> {
                    switch (action) {
                        case LOAD_MORE:
                            internalLoadMore();
                            break;
                        case CLEAR:
                            internalClear(true);
                            break;
                        // Clears without notifying, so the old content stays in the holder until
                        // the first new page replaces it.
                        case RELOAD:
                            internalClear(false);
                            internalLoadMore();
                            break;
                        default:
                            break;
                    }
                });
    }

    private void internalLoadMore() {
        // Repeats the relay's filter for every path into this method, so at most one page request
        // runs at once.
        if (RxUtils.isSubscribed(subscription)) {
            return;
        }

        final Single<ResponseType> responseObservable = observableGenerator.call(state.responses, paginatedHolder.content.getValue());

        if (responseObservable == null) {
            return; // no more data
        }

        subscription = responseObservable
                .subscribeOn(subscribe)
                .observeOn(observe)
                .doOnSubscribe(() -> {
                    // PENDING and IN_FLIGHT are both emitted, in that order, when the request is
                    // subscribed.
                    paginatedHolder.state.call(RequestState.PENDING);
                    paginatedHolder.state.call(RequestState.IN_FLIGHT);
                })
                .map(responseType -> {
                    // Appends to the shared list and passes that same list to the converter, so
                    // later pages and clears keep changing the list the converter received.
                    state.responses.add(responseType);
                    return state.responses;
                })
                .flatMap(resultConverter::call)
                .doOnSuccess(paginatedHolder.content)
                .doOnSuccess(holderType -> {
                    paginatedHolder.state.call(RequestState.COMPLETE);

                    // notify the paginatedHolder if we are out of pages
                    if (observableGenerator.call(state.responses, paginatedHolder.content.getValue()) == null) {
                        paginatedHolder.state.call(RequestState.NO_MORE_DATA);
                    }
                })
                .doOnError(paginatedHolder.errors)
                .doOnError(throwable -> paginatedHolder.state.call(RequestState.ERROR))
                .doAfterTerminate(() -> subscription = null)
                .subscribe(new EmptySubscriber<>());
    }

    private void internalClear(boolean notify) {
        // Unsubscribing stops the in-flight request before its doAfterTerminate can run, so the
        // subscription is cleared here explicitly.
        RxUtils.safeUnsubscribe(subscription);
        subscription = null;

        state.responses.clear();

        // Empty content is pushed only if the holder already had a value; the state returns to
        // NONE after that value is delivered, and is left unchanged when there was nothing to
        // clear.
        if (notify && paginatedHolder.content.hasValue()) {
            resultConverter.call(Collections.emptyList())
                    .observeOn(observe)
                    .doOnSuccess(paginatedHolder.content)
                    .subscribe(holderType -> paginatedHolder.state.call(RequestState.NONE), paginatedHolder.errors);
        }
    }

    @Override
    public void loadMore() {
        actionRelay.call(Action.LOAD_MORE);
    }

    @Override
    public void clear() {
        actionRelay.call(Action.CLEAR);
    }

    @Override
    public void reload() {
        actionRelay.call(Action.RELOAD);
    }

    @Override
    public void refreshContent() {
        // Bypasses the action relay and both schedulers: the converter is re-run on the calling
        // thread against the current list, and the request state is not touched.
        resultConverter.call(state.responses).subscribe(paginatedHolder.content, paginatedHolder.errors);
    }

    @Override
    public boolean hasContent() {
        // Based on the stored responses, not the holder, so it is true after the first successful
        // page even if the converted value is empty.
        return !state.responses.isEmpty();
    }

    private enum Action {
        LOAD_MORE,
        CLEAR,
        RELOAD
    }

    public static class PaginatedHolder<ResultType> {

        public final BehaviorRelay<ResultType> content;
        public final PublishRelay<Throwable> errors;
        public final BehaviorRelay<RequestState> state;

        public PaginatedHolder() {
            this.content = BehaviorRelay.create();
            this.errors = PublishRelay.create();
            // State starts at NONE; content holds no value, so getValue returns null until the
            // first result.
            this.state = BehaviorRelay.create(RequestState.NONE);
        }

        /**
         * The seeded result is what the generator receives on the first load, and it makes a later
         * clear push empty content.
         */
        public PaginatedHolder(ResultType result) {
            this();
            content.call(result);
        }

        /**
         * Starts from the given request state with no content.
         */
        public PaginatedHolder(RequestState requestState) {
            this.content = BehaviorRelay.create();
            this.errors = PublishRelay.create();
            this.state = BehaviorRelay.create(requestState);
        }
    }

    public static abstract class PaginatedState<ResponseType extends Parcelable> implements Parcelable {

        /**
         * Public and mutable; the paginator adds to and clears this list in place.
         */
        public List<ResponseType> responses = new ArrayList<>();

        public PaginatedState() {
        }

        protected PaginatedState(Parcel source) {
            // Reads the list in the same polymorphic format that writeToParcel writes, so the two
            // must stay matched.
            this.responses = ParcelableHelper.createPolymorphicList(source);
        }

        public PaginatedState(PaginatedState<ResponseType> copy) {
            if (copy != null) {
                // Replaces this object's list contents with the copy's elements; the lists stay
                // separate but share the same element objects.
                copy.copyTo(this);
            }
        }

        public void copyTo(PaginatedState<ResponseType> destination) {
            destination.responses.clear();
            destination.responses.addAll(responses);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelableHelper.writePolymorphicList(dest, responses);
        }
    }

    public static class DefaultPaginatedState<ResponseType extends Parcelable> extends PaginatedState<ResponseType> {

        /**
         * Rebuilds a DefaultPaginatedState from a Parcel through its Parcel constructor.
         */
        public static final Creator<DefaultPaginatedState> CREATOR = new Creator<DefaultPaginatedState>() {
            public DefaultPaginatedState createFromParcel(Parcel source) {
                return new DefaultPaginatedState(source);
            }

            public DefaultPaginatedState[] newArray(int size) {
                return new DefaultPaginatedState[size];
            }
        };

        public DefaultPaginatedState() {
            super();
        }

        protected DefaultPaginatedState(Parcel source) {
            super(source);
        }
    }
}
