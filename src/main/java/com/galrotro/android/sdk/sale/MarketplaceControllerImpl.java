/*
 * Connects push-style marketplace messages and on-demand marketplace API calls to ticket refresh
 * notifications. initialize() must run before any message-driven refresh happens: it subscribes to
 * four router streams, each of which triggers DayOfEventUpdateNotifier.update(), and the sale
 * stream also fetches the full sale and publishes a notification first. Every request method waits
 * on a shared connectivity check, then calls CoreGalroTroApi, extracts the payload from the
 * response, and delivers it on the main scheduler. The create, pricing, close and
 * marketplace-update calls also trigger a ticket refresh.
 */
package com.galrotro.android.sdk.sale;

import android.app.Application;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.MarketplacesUpdateResponse;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MarketplaceControllerImpl implements MarketplaceController {

    /**
     * The tag is built from the interface name rather than this class, and each initialize()
     * stream appends its own suffix so their log lines can be told apart.
     */
    private static final String TAG = MarketplaceController.class.getSimpleName();

    private Logger logger;
    private MarketplaceNotifier marketplaceNotifier;
    private MarketingMessageRouter messagingRouter;
    private NetworkStatusService networkStatus;
    private RxSchedulerFactory rxSchedulerFactory;
    private CoreGalroTroApi coreGalroTroApi;
    private DayOfEventUpdateNotifier ticketUpdateNotifier;

    public MarketplaceControllerImpl(
            Logger logger,
            MarketplaceNotifier marketplaceNotifier,
            MarketingMessageRouter messagingRouter,
            NetworkStatusService networkStatus,
            RxSchedulerFactory rxSchedulerFactory,
            CoreGalroTroApi coreGalroTroApi,
            DayOfEventUpdateNotifier ticketUpdateNotifier
            ) {
        this.logger = logger;
        this.marketplaceNotifier = marketplaceNotifier;
        this.messagingRouter = messagingRouter;
        this.networkStatus = networkStatus;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
    }

    /**
     * The four subscriptions are not stored, so nothing in this class can stop them, and calling
     * initialize() again adds a second set of subscriptions.
     */
    @Override public void initialize(Application application) {
        messagingRouter.observeMarketplaceSales()
                .map(sale -> sale.marketplaceSaleId)
                .compose(new RxLoggerTransformer<>(TAG + "Sale", logger))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(id -> coreGalroTroApi.marketplaceSale(id).toObservable()
                        .onErrorResumeNext(Observable.empty()))
                .map(response -> response.getSale())
                .doOnNext(marketplaceNotifier::publishMarketplaceSaleNotification)
                .map(sale -> sale.event.id)
                .doOnNext(eventId -> ticketUpdateNotifier.update())
                .subscribe(new EmptySubscriber());

        messagingRouter.observeListingCreates()
                .doOnNext(listing -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<>(TAG + "Create", logger))
                .subscribe(new EmptySubscriber());

        messagingRouter.observeListingCloses()
                .doOnNext(listing -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<>(TAG + "Close", logger))
                .subscribe(new EmptySubscriber());

        messagingRouter.observeListingUpdates()
                .doOnNext(listing -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<>(TAG + "Updated", logger))
                .subscribe(new EmptySubscriber());
    }

    /**
     * The emitted network status is ignored; it only gates the request, which is not sent until
     * the connectivity check emits.
     */
    @Override public Observable<List<MarketplaceListing>> listings(final int perPage, final int page) {
        return connectedNetworkWithTimeout()
                .flatMap(status ->
                        coreGalroTroApi.marketplaceListings(
                                perPage,
                                page
                        ).toObservable()
                )
                .map(response -> response.getListings())
                .observeOn(rxSchedulerFactory.main());
    }

    @Override public Observable<PrelistInfo> prelistInfo(String ticketGroupId, Integer quantity, BigDecimal pricePerTicket,
            String listingId, String payoutMethodId) {
        return connectedNetworkWithTimeout()
                .flatMap(status ->
                        coreGalroTroApi.prelistInfo(
                                ticketGroupId,
                                quantity,
                                pricePerTicket,
                                listingId,
                                payoutMethodId
                        ).toObservable()
                )
                .map(response -> response.prelistInfo)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override public Observable<PreTransferInfo> preTransferInfo(String ticketGroupId, int quantity) {
        return connectedNetworkWithTimeout()
                .flatMap(status -> coreGalroTroApi.preTransferInfo(ticketGroupId, quantity).toObservable())
                .map(response -> response.preTransferInfo)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override public Observable<MarketplaceListing> createListing(MarketplaceListingRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(status -> coreGalroTroApi.createMarketplaceListing(request).toObservable())
                .map(response -> response.getListing())
                .doOnNext(listing -> ticketUpdateNotifier.update())
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * doOnTerminate refreshes tickets on both completion and error, so a failed pricing change
     * still triggers a refresh. The refresh sits before observeOn, so it runs on the thread the
     * API response arrives on, not the main scheduler.
     */
    @Override public Observable<PricingStrategy> changeListingPricing(String listingId, PricingStrategyRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(status -> coreGalroTroApi.changeMarketplaceListingPricing(listingId, request).toObservable())
                .map(response -> response.pricingStrategy)
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override public Observable<MarketplaceListing> closeListing(String listingId) {
        return connectedNetworkWithTimeout()
                .flatMap(status -> coreGalroTroApi.closeMarketplaceListing(listingId).toObservable())
                .map(response -> response.getListing())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Returns the whole response instead of extracting a field, and, like closeListing, refreshes
     * tickets on success or failure.
     */
    @Override public Observable<MarketplacesUpdateResponse> updateListingMarketplaces(final String listingId, final MarketplacesUpdateRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(status -> coreGalroTroApi.updateMarketplacesForListing(listingId, request).toObservable())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Converts the connectivity check, limited to 5 seconds, to an RxJava 1 type with toV1 and
     * then to an Observable so it can lead each request chain.
     */
    private Observable<NetworkStatus> connectedNetworkWithTimeout() {
        return KotlinRxUtilsKt.toV1(networkStatus.connectedWithTimeout(5L, TimeUnit.SECONDS)).toObservable();
    }
}
