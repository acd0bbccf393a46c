/*
 * Shows the signed-in user's transactions and switches a MultiStateView between a log-in prompt,
 * an empty message, a full-screen loader and the list. onResume watches auth updates. Once a user
 * is present, connectSubscription joins transactions, markets and the auth user into one stream
 * that fills the adapter, and a second stream of request states drives the loading indicators.
 * onPause drops every subscription and clears contentSubscription, so each resume connects again.
 * Network failures appear as a snackbar over an existing list or as an error row, and an
 * unauthorized response logs out.
 */
package com.galrotro.android.dayofevent.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentInjector;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.rx.MetaRxObservable;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.model.ListErrorMetadata;
import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.utilities.ScrollEndListener;
import com.galrotro.android.ui.view.InterceptingFrameLayout;
import com.galrotro.android.ui.view.multistateview.ContentLoadingStateViewProvider;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.java.util.Lists;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TransactionsFragment extends BaseGalroTroFragment<TransactionsFragment.State, TransactionsFragmentInjector> {

    /**
     * Custom MultiStateView states registered in onCreateCustomView; they differ from 0, which
     * this class uses for the list itself.
     */
    private static final int STATE_CONTENT_LOADING = 6;
    private static final int STATE_NO_TRANSACTIONS = 5;
    private static final int STATE_LOG_IN = 4;

    public static final String TAG = "TransactionsFragment";

    /**
     * Optional; stays null until setListener is called, and handleUnauthorized checks for null
     * before using it.
     */
    private TransactionsListener listener;

    private MultiStateView multiStateView;
    private RateLimitedSwipeRefreshLayout swipeRefreshLayout;
    private InterceptingFrameLayout layoutInner;
    private RecyclerView recyclerTransactions;

    private TransactionsAdapter adapterTransactions;
    /**
     * Last snackbar from showErrorSnack; the load-more callback checks whether it is still shown
     * before paging.
     */
    private Snackbar errorSnack;
    /**
     * Non-null only while the content streams are connected; observeAuthUser uses null as its
     * signal to connect, and unsubscribe resets it.
     */
    private CompositeSubscription contentSubscription;
    private Subscription authSubscription;

    @Inject AuthController authController;
    @Inject MarketsController marketsController;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject TransactionsController transactionsController;
    @Inject TransactionsFragmentRouter router;
    @Inject CrashReporter crashReporter;
    @Inject AuthLogoutController logoutController;

    public static TransactionsFragment newInstance()
    {
        return new TransactionsFragment();
    }

    @Override protected void trackScreenView()
    {
    }

    @Override protected TransactionsFragmentComponent generateFragmentComponent(@NonNull Object activityComponent)
    {
        //use the activity's component when it provides one, otherwise fall back to the view component
        if (activityComponent instanceof TransactionsFragmentComponentProvider)
        {
            return ((TransactionsFragmentComponentProvider) activityComponent).getTransactionsFragmentComponent();
        }
        else
        {
            final Object viewComponent = GalroTroDaggerUtils.getViewComponent(getContext());
            // If the view component is not a TransactionsFragmentComponentProvider either, this
            // cast throws ClassCastException.
            return ((TransactionsFragmentComponentProvider) viewComponent).getTransactionsFragmentComponent();
        }
    }

    @Override protected void injectSelf(@NonNull TransactionsFragmentInjector sdkTransactionsFragmentInjector)
    {
        // Fills the @Inject fields below through TransactionsFragment_MembersInjector.
        sdkTransactionsFragmentInjector.inject(this);
    }

    @Override protected State createInitialState()
    {
        return new State();
    }

    @Nullable @Override protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.sg_fragment_transactions, container, false);

        multiStateView = view.findViewById(R.id.multi_state_view);

        swipeRefreshLayout = view.findViewById(R.id.transactions_swipe_refresh_layout);
        // Refresh stays off until observeAuthUser sees a signed-in user.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setListener(this::onRefresh);

        layoutInner = view.findViewById(R.id.layout_inner);
        recyclerTransactions = view.findViewById(R.id.recycler_transactions);

        adapterTransactions = new TransactionsAdapter();
        // Paging is skipped while the adapter shows its error row or the error snackbar is up, so
        // a failed page is requested again only through Retry or a refresh.
        adapterTransactions.setLoadMoreListener(3, () -> {
            if (adapterTransactions.getState() != ListMetadata.State.ERROR && (errorSnack == null || !errorSnack.isShown()))
            {
                transactionsController.loadMore();
            }
        });

        recyclerTransactions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerTransactions.setHasFixedSize(true);
        recyclerTransactions.setAdapter(adapterTransactions);

        MultiStateView.StateViewProvider notLoggedInStateViewProvider = new MultiStateView.StateViewProvider()
        {
            @Override public View onCreateStateView(@NonNull Context context, @NonNull ViewGroup parentView, int state)
            {
                return LayoutInflater.from(context)
                        .inflate(R.layout.sg_msv_content_state_transactions_not_logged_in, parentView, false);
            }

            @Override public void onBeforeViewShown(int state, @NonNull View view)
            {
                view.findViewById(R.id.content)
                        .setOnClickListener(view1 -> router.showAuthScreen(requireActivity()));
            }
        };

        MultiStateView.StateViewProvider noTransactionsStateViewProvider = new MultiStateView.StateViewProvider()
        {
            @Override public View onCreateStateView(@NonNull Context context, @NonNull ViewGroup parentView, int state)
            {
                return LayoutInflater.from(context)
                        .inflate(R.layout.sg_msv_content_state_transactions_no_transactions, parentView, false);
            }

            @Override public void onBeforeViewShown(int state, @NonNull View view)
            {
            }
        };

        // Ids are registered here, before onResume can switch the view to them.
        multiStateView.registerStateViewProvider(STATE_LOG_IN, notLoggedInStateViewProvider);
        multiStateView.registerStateViewProvider(STATE_NO_TRANSACTIONS, noTransactionsStateViewProvider);
        multiStateView.registerStateViewProvider(STATE_CONTENT_LOADING, new ContentLoadingStateViewProvider());

        return view;
    }

    @Override public void onResume()
    {
        super.onResume();

        // Paired with unsubscribe in onPause, so the auth and content streams only update views
        // while the fragment is resumed.
        observeAuthUser();
    }

    @Override public void onPause()
    {
        // unsubscribe also nulls contentSubscription, which lets the next onResume reconnect the
        // content streams.
        unsubscribe();

        super.onPause();
    }

    private void observeAuthUser()
    {
        // Emissions are observed on the main scheduler because they touch views; the field is
        // replaced on every resume.
        authSubscription = KotlinRxUtilsKt.toNullableV1(authController.authUserUpdates())
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(authUser -> {
                    //logged out
                    if (authUser == null)
                    {
                        multiStateView.setContentState(STATE_LOG_IN);
                        swipeRefreshLayout.setEnabled(false);
                    }

                    //logged in
                    else
                    {
                        swipeRefreshLayout.setEnabled(true);

                        // The content streams are set up once per resume (onPause unsubscribes
                        // and clears contentSubscription). A later auth emission while
                        // contentSubscription is set only turns refresh back on.
                        if (contentSubscription == null)
                        {
                            connectSubscription();

                            // An empty adapter asks for the first page; rows kept from before a
                            // pause are left as they are until the user refreshes or pages.
                            if (adapterTransactions.getItemCountInternal() == 0) transactionsController.loadMore();
                        }
                    }
                });
    }

    private void connectSubscription()
    {
        contentSubscription = new CompositeSubscription();

        final TransactionsHolder transactionsHolder = transactionsController.transactions();
        final RequestHolder<List<LegacyMarket>> marketsHolder = marketsController.getHolder();

        // combineLatest emits only after both markets and the auth user have produced a value,
        // then again on each change of either.
        final Observable<Pair<List<LegacyMarket>, AuthUser>> authUserObservable = Observable.combineLatest(marketsHolder.result, KotlinRxUtilsKt.toNullableV1(authController.authUser()).toObservable(), Pair::new)
                //report market errors, then continue with an empty stream
                .doOnError(this::onNetworkError).onErrorResumeNext(Observable.empty());

        // Every change to the transaction list, the markets or the user yields a fresh Triple,
        // delivered on the main scheduler for the adapter.
        final Observable<Triple<List<Transaction>, List<LegacyMarket>, AuthUser>> combinedObservable =
                Observable.combineLatest(transactionsHolder.content, authUserObservable, (list, authMarketPair) -> new Triple<>(list, authMarketPair.getFirst(), authMarketPair.getSecond()))
                        .subscribeOn(rxSchedulerFactory.api())
                        .observeOn(rxSchedulerFactory.main());

        final MetaRxObservable<Triple<List<Transaction>, List<LegacyMarket>, AuthUser>> metaRxObservable =
                new MetaRxObservable<>(combinedObservable, transactionsHolder.errors);

        contentSubscription.add(metaRxObservable.subscribe(getTransactionsObserver()));

        // Request states drive the loading indicators; see getRequestStateObserver.
        contentSubscription.add(transactionsHolder.state.observeOn(rxSchedulerFactory.main()).subscribe(getRequestStateObserver()));

        //market request errors go through the same network error handling
        contentSubscription.add(marketsHolder.errors.subscribe(this::onNetworkError));
    }

    private void unsubscribe()
    {
        RxUtils.safeUnsubscribe(authSubscription);
        RxUtils.safeUnsubscribe(contentSubscription);
        // Clearing the field is what makes observeAuthUser reconnect on the next resume.
        contentSubscription = null;
    }

    private void handleUnauthorized()
    {
        // Logs out with the false flag, then lets the host animate away; without a listener only
        // the logout happens.
        logoutController.logOut(false);

        if (listener != null)
        {
            listener.animateExit();
        }
    }

    public Observer<Triple<List<Transaction>, List<LegacyMarket>, AuthUser>> getTransactionsObserver()
    {
        return new ApiSubscriber<Triple<List<Transaction>, List<LegacyMarket>, AuthUser>, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, getLogger())
        {
            @Override public void onNext(Triple<List<Transaction>, List<LegacyMarket>, AuthUser> triple)
            {
                // Any emission ends a pull-to-refresh spinner.
                swipeRefreshLayout.setRefreshing(false);

                final List<Transaction> transactions = triple.component1();

                final List<LegacyMarket> markets = triple.component2();

                final AuthUser authUser = triple.component3();

                adapterTransactions.setData(markets, authUser, transactions);

                // While a target id is set and not yet reached, this branch takes over scrolling
                // on every emission; once hasReachedTarget is true, later updates use the normal
                // branch.
                if (!TextUtils.isEmpty(fragmentState.targetTransactionId) && !fragmentState.hasReachedTarget)
                {
                    // The empty-state page is never shown during the search, even for an empty
                    // list.
                    multiStateView.setContentState(0);

                    final int index = Lists.findIndexOf(transactions, transaction -> fragmentState.targetTransactionId.equals(transaction.id));

                    if (index > -1)
                    {
                        // After the smooth scroll ends, the target row is marked pressed and stays
                        // so until the next ACTION_DOWN anywhere in layoutInner, which also
                        // removes the touch listener.
                        recyclerTransactions.smoothScrollToPosition(index);
                        recyclerTransactions.addOnScrollListener(new ScrollEndListener(() -> {
                            final RecyclerView.ViewHolder viewHolder = recyclerTransactions.findViewHolderForAdapterPosition(index);

                            if (viewHolder != null)
                            {
                                final View itemView = viewHolder.itemView;
                                itemView.setPressed(true);

                                layoutInner.setDispatchOnTouchListener((view, motionEvent) -> {
                                    if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN)
                                    {
                                        layoutInner.setDispatchOnTouchListener(null);

                                        itemView.setPressed(false);
                                    }

                                    // Returning false lets the touch continue to its normal
                                    // handling.
                                    return false;
                                });
                            }
                        }));

                        fragmentState.hasReachedTarget = true;
                    }
                    else
                    {
                        // The target is not on any loaded page, so the list scrolls to its last
                        // row and fetches the next page, and the next emission repeats the search;
                        // a target two pages further needs two such rounds.
                        recyclerTransactions.smoothScrollToPosition(adapterTransactions.getItemCount() - 1);

                        transactionsController.loadMore();
                    }
                }
                else
                {
                    // Restores a position saved by onSaveInstanceState before the list state is
                    // chosen.
                    consumeScrollAdjustment();

                    // A null or empty list shows STATE_NO_TRANSACTIONS; otherwise state 0 shows
                    // the list.
                    multiStateView.setContentState(Lists.isNullOrEmpty(transactions) ? STATE_NO_TRANSACTIONS : 0);
                }
            }

            // API error bodies always get the adapter's error row with Retry, never the snackbar,
            // even during a refresh.
            @Override public void onApiErrors(ApiErrorsResponseApiError bodyAs, @Nullable List<ApiError> errors)
            {
                multiStateView.setContentState(0);
                swipeRefreshLayout.setRefreshing(false);
                setAdapterError();
            }

            @Override public void onUnauthorized(HttpException exception, @Nullable List<ApiError> errors)
            {
                handleUnauthorized();
            }

            @Override public void onHttpError(HttpException ex, String bodyAsString, String causeMessage)
            {
                // HTTP and unknown failures share onNetworkError with market errors.
                TransactionsFragment.this.onNetworkError(ex);
            }

            @Override public void onUnknownError(Throwable error)
            {
                TransactionsFragment.this.onNetworkError(error);
            }
        };
    }

    public void setListener(TransactionsListener listener)
    {
        this.listener = listener;
    }

    private void onNetworkError(Throwable error)
    {
        // Every network error is reported before the UI changes.
        crashReporter.logExceptionDeprecated(error);

        multiStateView.setContentState(0);

        // A failed pull-to-refresh over existing rows keeps them and offers Retry in a snackbar; a
        // first load or a failed page instead gets the adapter's error row and the list scrolls
        // toward its end.
        if (swipeRefreshLayout.isRefreshing() && adapterTransactions.getItemCountInternal() > 0)
        {
            showErrorSnack();
        }
        else
        {
            setAdapterError();

            recyclerTransactions.smoothScrollToPosition(adapterTransactions.getItemCount());
        }

        // The spinner is stopped only after the isRefreshing check above has read it.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void consumeScrollAdjustment()
    {
        // The stored value is a first visible position; it is applied once and reset to 0.
        // Example: saved 12, the next update without a target scrolls to row 12 and stores 0. A
        // saved 0 needs no jump, since the list starts at the top.
        final int scrollAdjustment = getState().scrollAdjustment;
        if (scrollAdjustment != 0)
        {
            recyclerTransactions.scrollToPosition(scrollAdjustment);
            getState().scrollAdjustment = 0;
        }
    }

    private Observer<RequestState> getRequestStateObserver()
    {
        return new LoggerSubscriber<RequestState>(TAG, logger)
        {
            @Override public void onNext(RequestState requestState)
            {
                super.onNext(requestState);

                final boolean error;
                boolean loading;

                // Request Statuses
                switch (requestState)
                {
                    case PENDING:
                    case IN_FLIGHT:
                        loading = true;
                        error = false;
                        break;

                    case ERROR:
                        loading = false;
                        error = true;
                        break;

                    default:
                        loading = false;
                        error = false;
                        break;
                }

                // Loading during a user refresh falls through to the NONE branch, so only the
                // swipe spinner shows progress. Without a refresh, an empty adapter gets the
                // full-screen loader and a populated one a loading row.
                if (loading && !swipeRefreshLayout.isRefreshing())
                {
                    if (adapterTransactions.getItemCountInternal() == 0) multiStateView.setContentState(STATE_CONTENT_LOADING);
                    else adapterTransactions.setState(ListMetadata.State.LOADING);
                }
                else if(!error)
                {
                    adapterTransactions.setState(ListMetadata.State.NONE);
                }
            }
        };
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        // Records the first visible row so consumeScrollAdjustment can restore it on a later
        // update.
        getState().scrollAdjustment = getFirstVisibleItemPosition();

        super.onSaveInstanceState(outState);
    }

    private void onRetry()
    {
        // With nothing loaded a full refresh runs; with rows present only the next page is
        // requested again.
        if (adapterTransactions.getItemCountInternal() == 0)
        {
            onRefresh();
        }
        else
        {
            transactionsController.loadMore();
        }
    }

    private void onRefresh()
    {
        // Setting the spinner first makes the request-state observer treat the following load as a
        // refresh and skip its own loaders.
        swipeRefreshLayout.setRefreshing(true);

        removeErrorSnack();

        // Markets are requested only when their holder has no result yet; transactions are always
        // reloaded.
        if (!marketsController.getHolder().hasResult())
        {
            marketsController.request();
        }

        transactionsController.reload();
    }

    private int getFirstVisibleItemPosition()
    {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerTransactions.getLayoutManager();

        // A missing layout manager throws here; a manager other than LinearLayoutManager already
        // fails at the cast above.
        if (layoutManager == null)
        {
            throw new RuntimeException("RecyclerView should use LinearLayoutManager to scroll on config changes");
        }

        return layoutManager.findFirstVisibleItemPosition();
    }

    private void setAdapterError()
    {
        // The Retry button in the error row calls onRetry.
        final ListErrorMetadata metadata = new ListErrorMetadata.Builder(getContext())
                .setErrorMessage(R.string.sg_error_loading_transactions)
                .setErrorButtonTextOne(R.string.sg_retry)
                .setErrorActionOne(this::onRetry).build();

        adapterTransactions.setState(ListMetadata.State.ERROR, metadata);
    }

    private void showErrorSnack()
    {
        // LENGTH_INDEFINITE keeps the snackbar up until dismissed; its Retry runs onRefresh, which
        // dismisses it first.
        errorSnack = Snackbar.make(multiStateView, R.string.sg_error_loading_transactions, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.sg_retry, view -> onRefresh());

        errorSnack.show();
    }

    private void removeErrorSnack()
    {
        if (errorSnack != null) errorSnack.dismiss();
    }

    /**
     * writeToParcel and the Parcel constructor use the same field order: scrollAdjustment,
     * targetTransactionId, then hasReachedTarget as byte 1 or 0. Changing one side without the
     * other misreads restored state.
     */
    public static final class State implements Parcelable
    {
        private int scrollAdjustment;

        /**
         * When set, updates keep scrolling and paging until this transaction is found;
         * hasReachedTarget then turns true.
         */
        public String targetTransactionId;
        public boolean hasReachedTarget;

        @Override public int describeContents()
        {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.scrollAdjustment);
            dest.writeString(this.targetTransactionId);
            dest.writeByte(this.hasReachedTarget ? (byte) 1 : (byte) 0);
        }

        public State()
        {
        }

        protected State(Parcel in)
        {
            this.scrollAdjustment = in.readInt();
            this.targetTransactionId = in.readString();
            this.hasReachedTarget = in.readByte() != 0;
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>()
        {
            @Override public State createFromParcel(Parcel source)
            {
                return new State(source);
            }

            @Override public State[] newArray(int size)
            {
                return new State[size];
            }
        };
    }

    /**
     * Host callback run after an unauthorized response has logged the user out.
     */
    public interface TransactionsListener
    {
        void animateExit();
    }
}
