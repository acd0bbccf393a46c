package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.rx.util.toV2
import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Call
import javax.inject.Singleton

/**
 * The event tickets, Google Pay passes and PDF endpoints, each served by the core API. One event
 * tickets API for the whole SDK, so its listeners (the notification source) hear the screen's answers.
 */
@Module
class EventTicketsApiModule {

    /**
     * Singleton, so every subscriber of onNextResponse shares the one instance the screen fetches
     * through.
     */
    @Provides
    @Singleton
    fun provideEventTicketsApi(api: CoreGalroTroApi): EventTicketsApi = EventTicketsApiImpl(api)

    /**
     * Unscoped, like the PDF API; each wraps the core call and keeps no state.
     */
    @Provides
    fun provideGooglePayPassesApi(api: CoreGalroTroApi): GooglePayPassesApi = object : GooglePayPassesApi {
        override fun googlePayPasses(apiUrl: String) = api.googlePayPasses(apiUrl).toV2()
    }

    @Provides
    fun providePdfApi(api: CoreGalroTroApi): PdfApi = object : PdfApi {
        override fun downloadPdf(url: String): Call<ResponseBody> = api.downloadPdf(url)
    }
}
