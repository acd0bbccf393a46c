/*
 * Loads transaction history page by page: for each page the paginator calls getRequest to build
 * the next request, and it calls convertToResult to flatten all loaded responses into one list.
 * The public controller methods only forward to the paginator. A subscription started in the
 * constructor skips the first access-token value, then clears the paginator whenever a later value
 * is null.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse;
import com.galrotro.api.util.ApiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

/**
 * Pages through the user's transactions with an RxGalroTroPaginator and stores them in a single
 * TransactionsHolder, which transactions() exposes.
 */
public class TransactionsControllerImpl implements TransactionsController {
    private final RxSchedulerFactory rxSchedulerFactory;
    private final NetworkStatusService networkStatusService;
    private final CoreGalroTroApi coreGalroTroApi;
    /**
     * Given to the paginator at construction and not reassigned anywhere in this class, so the
     * holder returned by transactions() is the one the paginator fills.
     */
    private TransactionsHolder transactionsHolder = new TransactionsHolder();
    private RxGalroTroPaginator<TransactionsGalroTroResponse, List<Transaction>> paginator;

    @Inject
    public TransactionsControllerImpl(AuthController authController,
                                      NetworkStatusService networkStatusService,
                                      RxSchedulerFactory rxSchedulerFactory,
                                      CoreGalroTroApi coreGalroTroApi) {
        this.networkStatusService = networkStatusService;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;
        // The paginator is built with transactionsHolder, the api scheduler, the main scheduler,
        // and the two lambdas that build a page request and merge the loaded responses.
        this.paginator = new RxGalroTroPaginator<>(transactionsHolder,
                rxSchedulerFactory.api(),
                rxSchedulerFactory.main(),
                (responses, ltrTransactions) -> getRequest(responses, ltrTransactions),
                paginatedResponses -> convertToResult(paginatedResponses));

        // Drop loaded transactions once the access token is cleared
        KotlinRxUtilsKt.toNullableV1(authController.accessTokenUpdates())
                .subscribeOn(rxSchedulerFactory.api())
                .skip(1)
                .filter(accessToken -> accessToken == null)
                .subscribe(accessToken -> paginator.clear());
    }

    @Override
    public TransactionsHolder transactions() {
        return transactionsHolder;
    }

    private Single<TransactionsGalroTroResponse> getRequest(List<TransactionsGalroTroResponse> paginatedResponses,
                                                            List<Transaction> ltrTransactions) {
        // When ApiUtils finds no next page, no request is built and null is returned to the
        // paginator.
        Integer nextPageToLoad = ApiUtils.getNextPageFromPaginatedResponses(paginatedResponses);
        if (nextPageToLoad == null) {
            return null;
        }
        // Waits up to 10 seconds for a network connection, then on the api scheduler calls
        // transactions with 10 and the page number; the connection status value itself is not
        // used.
        return KotlinRxUtilsKt.toV1(networkStatusService.connectedWithTimeout(10L, TimeUnit.SECONDS))
                .toObservable()
                .observeOn(rxSchedulerFactory.api())
                .flatMap(status -> coreGalroTroApi.transactions(10, nextPageToLoad).toObservable())
                .toSingle();
    }

    private Single<List<Transaction>> convertToResult(List<TransactionsGalroTroResponse> paginatedResponses) {
        // Joins the transactions of every loaded response in order; for example, responses holding
        // 10 and 4 transactions give one list of 14, and an empty response list gives an empty
        // list.
        return Observable
                .from(paginatedResponses)
                .<List<Transaction>>collect(
                        ArrayList<Transaction>::new,
                        (list, response) -> list.addAll(response.transactions)
                ).toSingle();
    }

    @Override
    public void loadMore() {
        paginator.loadMore();
    }

    @Override
    public void clear() {
        paginator.clear();
    }

    @Override
    public void reload() {
        paginator.reload();
    }

    @Override
    public void refreshContent() {
        paginator.refreshContent();
    }

    @Override
    public boolean hasContent() {
        return paginator.hasContent();
    }
}
