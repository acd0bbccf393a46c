/*
 * Declares the provision methods of the SDK's Dagger graph. For each no-argument method, the
 * component returns the binding for its return type and qualifier, which is how the graphs built
 * on it reach SDK objects. It also inherits the injectors for listing, day-of-event images and
 * RxJava 2 schedulers. Several methods carry a qualifier (application context, long-timeout API,
 * screenshot Picasso, base country determiner) and resolve only to that qualified binding, not the
 * plain one.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Named

/**
 * What the SDK's graph hands to the graphs built on it (the UI component) and to the host: the
 * built SDK, the initializables to run at start, and the services that screens use.
 */
interface SdkComponentBinder :
    ListOnGalroTroInjector,
    DayOfEventPicassoInjector,
    RxSchedulerFactory2Injector {

    fun galroTro(): GalroTro

    /**
     * A Set return type means a Dagger multibinding: each module that contributes an
     * AppInitializable into the set adds one entry here.
     */
    fun appInitializables(): Set<AppInitializable>

    @Named("application_context")
    fun context(): Context

    fun logger(): Logger

    fun crashReporter(): CrashReporter

    /**
     * This is the RxJava 1 factory; the RxJava 2 one comes through the inherited
     * rxSchedulerFactory2().
     */
    fun rxSchedulerFactory(): RxSchedulerFactory

    fun networkStatusService(): NetworkStatusService

    fun resourcesHelper(): ResourcesHelper

    fun galroTroWorkManager(): GalroTroWorkManager

    // Auth

    fun oAuthClient(): OAuthClient

    /**
     * This and the next two methods resolve through OAuthClientModule to SdkAuthControllerImpl, as
     * does AccessTokenProvider there.
     */
    fun sdkAuthController(): SdkAuthController

    fun authController(): AuthController

    fun authLogoutController(): AuthLogoutController

    fun accountRepository(): AccountRepository

    // API

    fun sdkApi(): SdkApi

    fun coreGalroTroApi(): CoreGalroTroApi

    @LongTimeout
    fun coreGalroTroApiLongTimeout(): CoreGalroTroApi

    fun supportInfoApi(): SupportInfoApi

    // Day of event

    fun dayOfEventUpdateNotifier(): DayOfEventUpdateNotifier

    fun dayOfEventRepositoryPreferences(): DayOfEventRepositoryPreferences

    fun myTicketsRepository(): MyTicketsRepository

    fun myTicketsBuzzfeedController(): MyTicketsBuzzfeedController

    fun eventTicketsRepository(): EventTicketsRepository

    fun eventTicketsImageCache(): ScreenshotImageCache

    fun membershipCardsRepository(): MembershipCardsRepository

    fun widgetsRepository(): WidgetsRepository

    fun pdfRepository(): PdfRepository

    fun googlePayPassesRepository(): GooglePayPassesRepository

    fun headerImageCache(): HeaderImagePrefetcher

    fun widgetImageCache(): WidgetsImagePrefetcher

    /**
     * Another Set multibinding; each module that contributes a DayOfEventCachePurger adds one
     * entry.
     */
    fun setEventTicketCachePurgers(): Set<DayOfEventCachePurger>

    @Screenshot
    fun screenshotPicasso(): PicassoCompat

    fun barcodeImageLoader(): BarcodeImageLoader

    fun sensorTranslationUpdater(): TranslationUpdater

    fun transitions(): GalroTroTransitions

    fun markdownTextProcessor(): MarkdownTextViewLayout.MarkdownTextProcessor

    fun locationController(): LocationController

    /**
     * Exposes the CountryDeterminer bound under the name BaseCountryDeterminer; other
     * CountryDeterminer bindings are not reached through this method.
     */
    @Named("BaseCountryDeterminer")
    fun countryDeterminer(): CountryDeterminer

    // Selling, payments and transfers

    fun marketsController(): MarketsController

    fun rxPayoutMethodsStore(): RxPayoutMethodStore

    fun rxPaymentMethodsStore(): RxPaymentMethodsStore

    fun paymentCardVault(): PaymentCardVault

    fun paymentMethodAnalytics(): PaymentMethodsAnalytics

    fun contactsDatabase(): ContactsDatabase
}
