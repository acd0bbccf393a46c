/*
 * Describes a component that keeps a RequestHolder for the market list and can start a new
 * request.
 */
package com.galrotro.android.sdk.listing;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.api.model.markets.LegacyMarket;

import java.util.List;

public interface MarketsController extends AppInitializable {

    RequestHolder<List<LegacyMarket>> getHolder();

    void request();

}
