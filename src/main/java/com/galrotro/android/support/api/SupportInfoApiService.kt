/*
 * Retrofit interface for the support request: a GET on the support path with the source as query
 * parameter, returning one RxJava Single.
 */
package com.galrotro.android.support.api

import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The support endpoint of the API.
 */
interface SupportInfoApiService {
    @GET("support")
    fun supportInfo(@Query("source") source: SupportSource): Single<SupportInfoResponse>
}
