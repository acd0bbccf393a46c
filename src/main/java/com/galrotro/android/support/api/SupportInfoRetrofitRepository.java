/*
 * Serves SupportInfoApi by handing each request to the Retrofit service.
 */
package com.galrotro.android.support.api;

import com.galrotro.android.support.api.model.SupportInfoResponse;
import com.galrotro.android.support.api.model.SupportSource;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Reads the support options from the API.
 */
public class SupportInfoRetrofitRepository implements SupportInfoApi {
    private final SupportInfoApiService supportInfoApiService;

    @Inject
    public SupportInfoRetrofitRepository(final SupportInfoApiService supportInfoApiService) {
        this.supportInfoApiService = supportInfoApiService;
    }

    @Override
    public Single<SupportInfoResponse> supportInfo(final SupportSource source) {
        return supportInfoApiService.supportInfo(source);
    }
}
