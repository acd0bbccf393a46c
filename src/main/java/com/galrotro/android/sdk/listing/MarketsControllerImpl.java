/*
 * Loads the market list through CoreGalroTroApi, running the call on the API scheduler and
 * delivering on the main one, and exposes it through a single RequestHolder. The first getHolder()
 * call also starts the initial request, and later calls only return the holder.
 */
package com.galrotro.android.sdk.listing;

import android.app.Application;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.Request;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.android.rx.RequestImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.markets.LegacyMarket;

import java.util.List;

import rx.Single;

public class MarketsControllerImpl implements MarketsController {

    public final static String TAG = MarketsController.class.getSimpleName();

    private Request<List<LegacyMarket>> request;

    private RequestHolder<List<LegacyMarket>> requestHolder;

    private boolean hasMadeInitialRequest;

    public MarketsControllerImpl(CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory rxSchedulerFactory) {
        // Single.defer rebuilds the API call for each subscription, so every execute() issues a
        // fresh request instead of replaying the first result; only the markets list of each
        // response is kept.
        Single<List<LegacyMarket>> single = Single.defer(() -> coreGalroTroApi.markets(true, false, true).map(response -> response.markets));

        this.request = new RequestImpl<>(single, rxSchedulerFactory.api(), rxSchedulerFactory.main());
        this.requestHolder = new RequestHolder<>(request);
    }

    @Override
    public RequestHolder<List<LegacyMarket>> getHolder() {
        if (!hasMadeInitialRequest) {
            request();

            // Set only after request() returns, so if request() throws, the next getHolder() call
            // tries the initial request again.
            hasMadeInitialRequest = true;
        }

        return this.requestHolder;
    }

    @Override
    public void request() {
        request.execute();
    }


    @Override
    public void initialize(Application application) {

    }
}
