package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.rx.util.toV2
import io.reactivex.Single

/**
 * Every page, the first one too, is fetched from the url the feed names.
 */
internal class MyTicketsBuzzfeedApiImpl(
    private val api: CoreGalroTroApi
) : MyTicketsBuzzfeedApi {
    /**
     * The url alone picks the page. toV2 adapts the core api's result to an RxJava 2 Single.
     */
    override fun getResponse(input: MyTicketsBuzzfeedInput, url: String): Single<MyTicketsBuzzfeedResponse> =
        api.myTickets(url).toV2()
}
