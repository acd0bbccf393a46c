/*
 * Supplies the Dagger bindings for fetching directions. An OkHttp client with 10-second timeouts
 * stamps each request with the app package name. A Retrofit built on that client uses Gson and
 * RxJava2 calls, and the service built from it is wrapped in GoogleMapsDirectionsApiImpl. The
 * @Directions qualifier ties the client to this Retrofit and the Retrofit to the service, so each
 * one receives these instances rather than unqualified bindings.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import android.content.Context

import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GoogleMapsDirectionsModule {

    @Provides
    @Directions
    fun provideDirectionsOkHttpClient(@Named("application_context") context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                // Runs for every call made through this client. header() replaces any existing
                // X-Android-Package value rather than adding a second one.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request().newBuilder()
                        .header("X-Android-Package", context.packageName)
                        .build()
                    return chain.proceed(request)
                }
            })
            .build()

    /**
     * Calls made through the service subscribe on the scheduler from rxSchedulerFactory2.api(), so
     * callers do not need their own subscribeOn.
     */
    @Provides
    @Directions
    fun provideDirectionsRetrofit(
        @Directions okHttpClient: OkHttpClient,
        rxSchedulerFactory2: RxSchedulerFactory2
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory2.api()))
            .baseUrl("https://maps.googleapis.com")
            .build()

    @Provides
    fun provideDirectionsService(@Directions retrofit: Retrofit): GoogleMapsDirectionsService =
        retrofit.create(GoogleMapsDirectionsService::class.java)

    /**
     * MvpHostScope keeps one api instance per scoped component. The client, Retrofit and service
     * are unscoped, so they are built whenever a new instance is created.
     */
    @MvpHostScope
    @Provides
    fun provideGoogleMapsDirectionsApi(service: GoogleMapsDirectionsService): GoogleMapsDirectionsApi =
        GoogleMapsDirectionsApiImpl(service)
}
