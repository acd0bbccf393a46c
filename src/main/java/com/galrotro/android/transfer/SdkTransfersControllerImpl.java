/*
 * Performs transfer operations against the remote API, each only after the network reports
 * connected. Every public method follows one chain. connectedNetwork switches to the api
 * scheduler, flatMap issues one API call per connectivity emission, and map pulls the payload out
 * of the response. A hook then tells the ticket update notifier, and observeOn delivers results on
 * the main scheduler. preTransferInfo is the only public method that sends no ticket update.
 */
package com.galrotro.android.transfer;

import android.app.Application;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.domain.common.model.transfers.TransferRequest;
import com.galrotro.domain.common.model.transfers.TransferType;
import com.galrotro.domain.common.model.transfers.TransfersResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

class SdkTransfersControllerImpl implements SdkTransfersController {
    private static final String TAG = "SdkTransfersControllerImpl";

    private final CoreGalroTroApi api;
    private final AuthController authController;
    private final DayOfEventUpdateNotifier ticketUpdateNotifier;
    private final NetworkStatusService networkStatus;
    private final RxSchedulerFactory rxSched;
    private final Logger logger;

    SdkTransfersControllerImpl(final CoreGalroTroApi api, final AuthController authController, final DayOfEventUpdateNotifier ticketUpdateNotifier, final NetworkStatusService networkStatus, final RxSchedulerFactory rxSched, final Logger logger) {
        this.api = api;
        this.authController = authController;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
        this.networkStatus = networkStatus;
        this.rxSched = rxSched;
        this.logger = logger;
    }

    @Override
    public void initialize(final Application application) {
    }

    private Observable<TransfersResponse> transfers() {
        return connectedNetwork()
                .flatMap(status -> api.transfers(null, null, true, TransferType.PENDING, 100, 1, null).toObservable())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> accept(final Transfer transfer, final String paymentMethodToken, final List<Acknowledgement> acknowledgements) {
        return connectedNetwork()
                .flatMap(status -> api.acceptTransfer(String.valueOf(transfer.id), transfer.signature, paymentMethodToken, acknowledgements).toObservable())
                .map(response -> response.transfer)
                .doOnNext(publishTicketUpdate())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> decline(final Transfer transfer) {
        return connectedNetwork()
                .flatMap(status -> api.declineTransfer(String.valueOf(transfer.id), transfer.signature).toObservable())
                .map(response -> response.transfer)
                .doOnNext(publishTicketUpdate())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> cancel(final Transfer transfer) {
        return connectedNetwork()
                .flatMap(status -> api.cancelTransfer(String.valueOf(transfer.id)).toObservable())
                .map(response -> response.transfer)
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<Transfer> send(final TransferRequest pending) {
        return connectedNetwork()
                .flatMap(status -> api.sendTransfer(pending).toObservable())
                .map(response -> response.transfer)
                .doOnNext(publishTicketUpdate())
                .observeOn(rxSched.main());
    }

    @Override
    public Observable<PreTransferInfo> preTransferInfo(String ticketGroupId, Integer quantity) {
        // ticketGroupId and quantity pass to the API as given; quantity is a boxed Integer and may
        // be null.
        return connectedNetwork().flatMap(status -> api.preTransferInfo(ticketGroupId, quantity).toObservable())
                .map(response -> response.preTransferInfo)
                .observeOn(rxSched.main());
    }

    /**
     * Builds an action that ignores the emitted item and only calls the notifier; being generic,
     * one helper fits any stream type.
     */
    private <T> Action1<T> publishTicketUpdate() {
        return o -> ticketUpdateNotifier.update();
    }

    private Observable<NetworkStatus> connectedNetwork() {
        // Converts the connectivity stream into an RxJava 1 Observable. The observeOn makes the
        // flatMapped API calls that follow start on the api scheduler rather than on the thread
        // that emitted connectivity.
        return KotlinRxUtilsKt.toV1(networkStatus.connected()).toObservable().observeOn(rxSched.api());
    }
}
