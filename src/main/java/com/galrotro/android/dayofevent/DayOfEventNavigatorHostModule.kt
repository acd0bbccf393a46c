/*
 * Supplies the day-of-event navigator and its helpers within DayOfEventNavigatorScope, so each
 * scope shares one instance of each. The navigator is a DayOfEventNavigatorDelegate built from the
 * router container, an optional help-center navigator, two chat flags and the three email
 * transformers, and that same instance is also supplied as AuthenticatedRedirector.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClientImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal abstract class DayOfEventNavigatorHostModule {

    @Binds
    @DayOfEventNavigatorScope
    abstract fun bindAuthenticatedRedirector(dayOfEventNavigator: DayOfEventNavigator): AuthenticatedRedirector

    companion object {
        /**
         * The chat flags are read once here and copied as booleans, so a later change in
         * chatFeatureDelegate does not reach a navigator already built.
         */
        @Provides
        @DayOfEventNavigatorScope
        fun provideDayOfEventNavigator(
            dayOfEventRouterContainer: DayOfEventRouterContainer,
            helpCenterNavigator: HelpCenterNavigator?,
            chatFeatureDelegate: ChatFeatureDelegate,
            supportEmailAddressTransformer: SupportEmailAddressTransformer,
            supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
            supportEmailBodyTransformer: SupportEmailBodyTransformer
        ): DayOfEventNavigator = DayOfEventNavigatorDelegate(
            container = dayOfEventRouterContainer,
            helpCenterNavigator = helpCenterNavigator,
            supportsChat = chatFeatureDelegate.isChatSupported,
            forceChat = chatFeatureDelegate.isChatAlwaysEnabled,
            supportEmailAddressTransformer = supportEmailAddressTransformer,
            supportEmailSubjectTransformer = supportEmailSubjectTransformer,
            supportEmailBodyTransformer = supportEmailBodyTransformer
        )

        /**
         * Builds the controller on the context bound under the name application_context.
         */
        @Provides
        @DayOfEventNavigatorScope
        fun provideChromeCustomTabController(
            @Named("application_context") context: Context
        ): CustomTabsController = CustomTabsControllerImpl(
            applicationContext = context,
        )

        /**
         * A new MapWidgetLocationClientImpl for each scope, with no dependencies.
         */
        @Provides
        @DayOfEventNavigatorScope
        fun provideLocationClient(): MapWidgetLocationClient = MapWidgetLocationClientImpl()

        /**
         * One helper per scope, built on the injected scheduler factory.
         */
        @Provides
        @DayOfEventNavigatorScope
        fun provideScheduleBrightnessHelper(schedulerFactory: RxSchedulerFactory2): ScheduleBrightnessHelper {
            return ScheduleBrightnessHelperImpl(schedulerFactory)
        }
    }
}
