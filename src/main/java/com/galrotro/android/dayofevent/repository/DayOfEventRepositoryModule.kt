/*
 * Builds the day-of-event repositories, disk caches and image prefetchers for Dagger, with every
 * provider except the set entries scoped Singleton, so one instance of each is shared. The event
 * tickets, widgets and membership card disk caches share the file manager, the standard Gson and
 * the single-thread cache scheduler, so their writes run one after another. Repositories are wired
 * from the caches and prefetchers provided here. Five of the provided objects are also added to a
 * set of DayOfEventCachePurger, and the My Tickets repository to the set of AppInitializable.
 */
package com.galrotro.android.dayofevent.repository

import android.content.Context
import com.google.gson.Gson
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DefaultEventTicketScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepositoryImpl
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCacheImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.PicassoCompat
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Singleton

/**
 * The day-of-event repositories and their caches, one of each for the SDK. Every repository that
 * keeps files per event is also a [DayOfEventCachePurger].
 */
@Module
class DayOfEventRepositoryModule {

    /** The disk caches write one at a time, on their own thread */
    @Provides
    @Singleton
    @DayOfEventCache
    fun provideDayOfEventCacheScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Singleton scope matters here: the same instance is injected as MyTicketsRepository and
     * wrapped as an AppInitializable below, so the instance started with the app is the one
     * screens observe.
     */
    @Provides
    @Singleton
    fun provideMyTicketsRepository(
        fileManager: DayOfEventRepositoryFileManager,
        @Named("standard") gson: Gson,
        prefetchManager: PrefetchManager,
        crashReporter: CrashReporter,
        buzzfeedController: MyTicketsBuzzfeedController,
        updateNotifier: DayOfEventUpdateNotifier,
        galroTroWorkManager: GalroTroWorkManager,
        authController: AuthController,
    ): MyTicketsRepository = MyTicketsRepositoryImpl(
        fileManager,
        gson,
        prefetchManager,
        crashReporter,
        buzzfeedController,
        updateNotifier,
        galroTroWorkManager,
        authController,
    )

    /** The stored feed and its background fetch start with the app */
    @Provides
    @IntoSet
    fun provideMyTicketsRepositoryInitializable(myTicketsRepository: MyTicketsRepository): AppInitializable =
        AppInitializable.create(myTicketsRepository::initialize)

    /**
     * Takes the shared DayOfEventCache scheduler, so its disk writes are serialized with those of
     * the widgets and membership card caches.
     */
    @Provides
    @Singleton
    fun provideEventTicketsCache(
        fileManager: DayOfEventRepositoryFileManager,
        @DayOfEventCache scheduler: Scheduler,
        @Named("standard") gson: Gson,
        crashReporter: CrashReporter,
    ): EventTicketsDiskCache = EventTicketsDiskCacheImpl(fileManager, scheduler, gson, crashReporter)

    /**
     * Handed to the event tickets repository below, its only consumer in this module.
     */
    @Provides
    @Singleton
    fun provideEventTicketsRefetcher(rxSchedulerFactory: RxSchedulerFactory2): EventTicketsRefetcher =
        EventTicketsRefetcherImpl(rxSchedulerFactory)

    /**
     * Loads with the Picasso qualified by Screenshot, not the DayOfEventImage one, and keeps its
     * files through the same file manager as the disk caches.
     */
    @Provides
    @Singleton
    fun provideDefaultScreenshotStore(
        @Screenshot screenshotPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
        fileManager: DayOfEventRepositoryFileManager,
    ): EventTicketsScreenshotStore = DefaultEventTicketScreenshotStore(screenshotPicasso, rxSchedulerFactory, fileManager)

    /**
     * Wraps the screenshot store. The event tickets repository uses this singleton as its
     * screenshot cache, and the purger set holds the same instance.
     */
    @Provides
    @Singleton
    fun eventTicketsImageCache(
        eventTicketsScreenshotStore: EventTicketsScreenshotStore,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): ScreenshotImageCache = ScreenshotImageCacheImpl(eventTicketsScreenshotStore, rxSchedulerFactory)

    /**
     * Prefetches header images with the DayOfEventImage Picasso and the context qualified as
     * application_context, which this singleton keeps for the app's lifetime.
     */
    @Provides
    @Singleton
    fun headerImageCache(
        @Named("application_context") context: Context,
        @DayOfEventImage dayOfEventPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): HeaderImagePrefetcher = HeaderImagePrefetcherImpl(context, dayOfEventPicasso, rxSchedulerFactory)

    /**
     * Combines the api, its disk cache, screenshot and header prefetching, the update notifier,
     * refetcher, work manager and auth. Being a singleton, the instance put into the purger set
     * below is the one screens use.
     */
    @Provides
    @Singleton
    fun provideEventTicketsRepository(
        eventTicketsApi: EventTicketsApi,
        diskCache: EventTicketsDiskCache,
        screenshotCache: ScreenshotImageCache,
        headerImageCache: HeaderImagePrefetcher,
        updateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        eventTicketsRefetcher: EventTicketsRefetcher,
        rxSchedulerFactory: RxSchedulerFactory2,
        workManager: GalroTroWorkManager,
        authController: AuthController,
    ): EventTicketsRepository = EventTicketsRepositoryImpl(
        eventTicketsApi,
        diskCache,
        screenshotCache,
        headerImageCache,
        updateNotifier,
        crashReporter,
        eventTicketsRefetcher,
        rxSchedulerFactory,
        workManager,
        authController,
    )

    /**
     * Google Pay passes have no disk cache here and are not added to the purger set.
     */
    @Provides
    @Singleton
    fun provideGooglePayPassesRepository(
        api: GooglePayPassesApi,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): GooglePayPassesRepository = GooglePayPassesRepositoryImpl(api, rxSchedulerFactory)

    /**
     * Built the same way as the event tickets cache, on the same single-thread scheduler.
     */
    @Provides
    @Singleton
    fun provideWidgetsDiskCache(
        fileManager: DayOfEventRepositoryFileManager,
        @DayOfEventCache scheduler: Scheduler,
        @Named("standard") gson: Gson,
        crashReporter: CrashReporter,
    ): WidgetsDiskCache = WidgetsDiskCacheImpl(fileManager, scheduler, gson, crashReporter)

    /**
     * Shares the DayOfEventImage Picasso with the header prefetcher.
     */
    @Provides
    @Singleton
    fun provideWidgetImageCache(
        @DayOfEventImage dayOfEventPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): WidgetsImagePrefetcher = WidgetsImagePrefetcherImpl(dayOfEventPicasso, rxSchedulerFactory)

    /**
     * Unlike event tickets, the widgets repository gets no screenshot cache, refetcher or work
     * manager.
     */
    @Provides
    @Singleton
    fun provideWidgetsRepository(
        api: WidgetsApi,
        diskCache: WidgetsDiskCache,
        imageCache: WidgetsImagePrefetcher,
        updateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        rxSchedulerFactory: RxSchedulerFactory2,
        authController: AuthController,
    ): WidgetsRepository = WidgetsRepositoryImpl(
        api,
        diskCache,
        imageCache,
        updateNotifier,
        crashReporter,
        rxSchedulerFactory,
        authController,
    )

    /**
     * Also writes on the shared cache scheduler.
     */
    @Provides
    @Singleton
    fun provideMembershipCardsDiskCache(
        fileManager: DayOfEventRepositoryFileManager,
        @DayOfEventCache scheduler: Scheduler,
        @Named("standard") gson: Gson,
        crashReporter: CrashReporter,
    ): MembershipCardsDiskCache = MembershipCardsDiskCacheImpl(fileManager, scheduler, gson, crashReporter)

    /**
     * Binds the interface to MembershipCardsRepositoryImpl, which Dagger must be able to build
     * itself, since it is not constructed here.
     */
    @Provides
    @Singleton
    fun provideMembershipCardsRepository(repository: MembershipCardsRepositoryImpl): MembershipCardsRepository = repository

    /**
     * The PDF disk cache is created inline rather than provided, so only this repository holds it,
     * and it gets no cache scheduler.
     */
    @Provides
    @Singleton
    fun providePdfRepository(
        pdfApi: PdfApi,
        fileManager: DayOfEventRepositoryFileManager,
    ): PdfRepository = PdfRepositoryImpl(pdfApi, PdfDiskCacheImpl(fileManager))

    /**
     * Set entries are unscoped, but each returns a singleton, so purging acts on the same caches
     * that screens read from.
     */
    @Provides
    @IntoSet
    fun provideEventTicketPurger(eventTicketsRepository: EventTicketsRepository): DayOfEventCachePurger = eventTicketsRepository

    /**
     * The screenshot cache is a purger in its own right, separate from the event tickets
     * repository.
     */
    @Provides
    @IntoSet
    fun provideScreenshotPurger(screenshotImageCache: ScreenshotImageCache): DayOfEventCachePurger = screenshotImageCache

    /**
     * Widgets are purged through their repository, not their disk cache directly.
     */
    @Provides
    @IntoSet
    fun provideWidgetsPurger(widgetsRepository: WidgetsRepository): DayOfEventCachePurger = widgetsRepository

    @Provides
    @IntoSet
    fun provideMembershipCardsPurger(membershipCardsRepository: MembershipCardsRepository): DayOfEventCachePurger =
        membershipCardsRepository

    @Provides
    @IntoSet
    fun providePdfPurger(pdfRepository: PdfRepository): DayOfEventCachePurger = pdfRepository
}
