/*
 * Declares a Retrofit endpoint that fetches an event's listings as an RxJava Single built from
 * fixed, named and map query parameters.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.ListingsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ListingsApi {

    /**
     * Retrofit adds id, the map entries and sgo_ac, leaving sgo_ac out when it is null.
     */
    @GET("/event_listings_v2?all_markets=1")
    fun getListingsV2(
        @Query("id") eventId: Long,
        @Query("sixpack_client_id") sevenpackClientId: String,
        @QueryMap queryMap: Map<String, String>,
        @Query("sgo_ac") accessCode: String?
    ): Single<ListingsResponse>
}
