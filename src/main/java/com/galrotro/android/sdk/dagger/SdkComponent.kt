/*
 * Declares the Dagger singleton graph for the SDK. It lists the modules that supply bindings and
 * the entry points its users call. Dagger generates DaggerSdkComponent from this interface, and
 * SdkComponentManager builds it once, passing instances of the modules that need constructor
 * arguments. The same graph also acts as the injector for the auth sync worker and for the
 * geofencing and notification injector interfaces, so workers, receivers, the OAuth activity and
 * the sign-in button all draw their fields from one shared set of scoped objects.
 */
package com.galrotro.android.sdk.dagger

import com.galrotro.analytics.di.SharedAnalyticsModule
import com.galrotro.android.auth.SessionIdModule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.notifications.dagger.DayOfEventNotificationSourceModule
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule
import com.galrotro.android.epoxy.GalroTroEpoxyModule
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.dagger.GeofencingModule
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import com.galrotro.android.localnotifications.dagger.NotificationsModule
import com.galrotro.android.location.dagger.LocationControllerModule
import com.galrotro.android.location.dagger.LocationModule
import com.galrotro.android.mapbox.MapboxModule
import com.galrotro.android.payment.di.GalroTroPaymentsModule
import com.galrotro.android.rx.RxModule
import com.galrotro.android.sdk.api.impl.GalroTroModule
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.DummyModule
import com.galrotro.android.sdk.dagger.modules.SdkApiModule
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule
import com.galrotro.android.sdk.dagger.modules.SdkPrefetchManagerModule
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.sdk.ticket.SdkTicketsModule
import com.galrotro.android.sdk.users.SdkUsersModule
import com.galrotro.android.sensor.SensorTranslationUpdaterModule
import com.galrotro.android.social.SocialModule
import com.galrotro.android.social.contacts.ContactsModule
import com.galrotro.android.transfer.SdkTransfersModule
import com.galrotro.android.transitions.GalroTroTransitionsModule
import com.galrotro.android.ui.utilities.MarkdownProcessorModule
import com.galrotro.android.work.GalroTroWorkManagerModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        BaseSdkModule::class,
        ContactsModule::class,
        DayOfEventNotificationSourceModule::class,
        DayOfEventRepositoryModule::class,
        DummyModule::class,
        EventTicketsApiModule::class,
        GeofencingModule::class,
        LocationControllerModule::class,
        LocationModule::class,
        MapboxModule::class,
        MapboxModule::class,
        MarkdownProcessorModule::class,
        MyTicketsApiModule::class,
        NotificationsModule::class,
        OAuthClientModule::class,
        RxModule::class,
        SdkApiModule::class,
        SdkDayOfEventFileManagerModule::class,
        SdkDummyAnalyticsModule::class,
        SdkLoggingModule::class,
        SdkMarketsModule::class,
        SdkNetworkModule::class,
        SdkPayoutsModule::class,
        SdkPreferencesModule::class,
        SdkPrefetchManagerModule::class,
        SdkSalesModule::class,
        SdkTicketsModule::class,
        SdkTransfersModule::class,
        SdkUsersModule::class,
        SdkUtilModule::class,
        GalroTroEpoxyModule::class,
        GalroTroEpoxyModule::class,
        GalroTroModule::class,
        GalroTroPaymentsModule::class,
        GalroTroTransitionsModule::class,
        GalroTroTransitionsModule::class,
        GalroTroWorkManagerModule::class,
        SensorTranslationUpdaterModule::class,
        SessionIdModule::class,
        SharedAnalyticsModule::class,
        SocialModule::class,
        TransactionsModule::class,
        WidgetsApiModule::class
    ]
)
/**
 * Because it extends AuthUserSyncWorker.Injector, GeofencingInjector and NotificationsInjector, this
 * component can inject those workers and receivers directly, and it also exposes the SdkComponentBinder members.
 */
internal interface SdkComponent :
    SdkComponentBinder,
    AuthUserSyncWorker.Injector,
    GeofencingInjector,
    NotificationsInjector {

    // Members injection fills the activity's @Inject fields after the system has created it. The
    // activity cannot receive its dependencies through a constructor, so it must call this before
    // it uses those fields.
    fun inject(activity: GalroTroOAuthReceiverActivity)
    // Fills the @Inject fields of a button instance that already exists. Each button must make
    // this call before it reads any injected field.
    fun inject(button: GalroTroSignInButton)

    // Dagger implements this builder. A module can be left out only if Dagger can create it
    // itself; build() throws if a module that needs constructor arguments was never set.
    @Component.Builder
    interface Builder {
        fun baseSdkModule(baseSdkModule: BaseSdkModule): Builder
        fun build(): SdkComponent
        // Dagger matches these setters to modules by parameter type, not by method name, so a name
        // such as paymentsModule can differ from the module class GalroTroPaymentsModule.
        fun oAuthClientModule(oAuthClientModule: OAuthClientModule): Builder
        fun paymentsModule(galroTroPaymentsModule: GalroTroPaymentsModule): Builder
        fun payoutsModule(sdkPayoutsModule: SdkPayoutsModule): Builder
        fun salesModule(sdkSalesModule: SdkSalesModule): Builder
        fun sdkLoggingModule(loggingModule: SdkLoggingModule): Builder
        fun transitionsModule(transitionsModule: GalroTroTransitionsModule): Builder
    }
}
