/*
 * Declares the transfer operations of the SDK as RxJava 1 Observables: four of them emit a
 * Transfer, and preTransferInfo emits the details for a ticket group and quantity. Because it
 * extends AppInitializable, any implementation can also be started with the app.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.domain.common.model.transfers.TransferRequest;

import java.util.List;

import rx.Observable;

/**
 * Sends, accepts, declines and cancels ticket transfers.
 */
public interface SdkTransfersController extends AppInitializable {
    /**
     * Besides the transfer, accepting carries a payment method token and a list of
     * acknowledgements.
     */
    Observable<Transfer> accept(Transfer transfer, String paymentMethodToken, List<Acknowledgement> acknowledgements);

    Observable<Transfer> decline(Transfer transfer);

    Observable<Transfer> cancel(Transfer transfer);

    Observable<Transfer> send(TransferRequest pending);

    Observable<PreTransferInfo> preTransferInfo(String ticketGroupId, Integer quantity);
}
