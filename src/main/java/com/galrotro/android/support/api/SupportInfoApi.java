package com.galrotro.android.support.api;

import com.galrotro.android.support.api.model.SupportInfoResponse;
import com.galrotro.android.support.api.model.SupportSource;

import io.reactivex.Single;

/**
 * Reads the support options (a message and the ways to reach support) offered for a screen.
 */
public interface SupportInfoApi {
    /**
     * The Single emits one response or one error. The source picks whose options come back.
     */
    Single<SupportInfoResponse> supportInfo(SupportSource source);
}
