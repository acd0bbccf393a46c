/*
 * Wires the local-notification logic into Dagger by binding each controller interface and the work
 * repository to its implementation. The companion object supplies the shared storage and the
 * startup hook. A singleton SharedPreferences file feeds a singleton counting repository, and both
 * are qualified by name so they stay apart from any unnamed binding of the same type. The
 * observing controller is also added to the app's set of AppInitializable entries, so that running
 * that set starts source observation.
 */
package com.galrotro.android.localnotifications.dagger

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController
import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController
import com.galrotro.android.localnotifications.core.logic.NotificationSourcesObservingController
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl
import com.galrotro.android.localnotifications.logic.CleanupUnusedGroupArtifactsImpl
import com.galrotro.android.localnotifications.logic.FilterAlreadyScheduledNotificationsControllerImpl
import com.galrotro.android.localnotifications.logic.IngestNotificationGroupControllerImpl
import com.galrotro.android.localnotifications.logic.NotificationSchedulingControllerImpl
import com.galrotro.android.localnotifications.logic.NotificationSourcesObservingControllerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class NotificationsModule {
    @Binds
    abstract fun bindsCancelNotificationsByTagController(
        cancelNotificationsByTagController: CancelUnfinishedNotificationsByTagControllerImpl
    ): CancelUnfinishedNotificationsByTagController

    @Binds
    internal abstract fun bindsNotificationsSchedulingController(
        notificationSchedulingController: NotificationSchedulingControllerImpl
    ): NotificationSchedulingController

    @Binds
    abstract fun bindsNotificationsCleanupController(
        notificationsCleanupController: CleanupUnusedGroupArtifactsImpl
    ): CleanupUnusedGroupArtifacts

    @Binds
    abstract fun bindsFilterAlreadyScheduledNotificationsController(
        filterAlreadyScheduledNotificationController: FilterAlreadyScheduledNotificationsControllerImpl
    ): FilterAlreadyScheduledNotificationsController

    @Binds
    internal abstract fun bindsIngestNotificationGroupController(
        ingestNotificationGroupController: IngestNotificationGroupControllerImpl
    ): IngestNotificationGroupController

    @Binds
    abstract fun bindsNotificationWorkRepository(
        notificationWorkRepository: NotificationWorkRepositoryImpl
    ): NotificationWorkRepository

    @Binds
    internal abstract fun bindsNotificationSourcesObservingController(
        notificationSourcesObservingController: NotificationSourcesObservingControllerImpl
    ): NotificationSourcesObservingController

    companion object {
        const val NOTIFICATIONS_COUNTING_REPOSITORY = "notifications_counting_repository"

        /**
         * Used both as the preferences file name and as the qualifier. Because it is private, code
         * outside this module would have to repeat the literal to request these preferences.
         */
        private const val NOTIFICATIONS_SHARED_PREFERENCES = "notifications_shared_preferences"

        @Provides
        @Named(NOTIFICATIONS_SHARED_PREFERENCES)
        @Singleton
        fun providesSharedPreferences(
            @Named("application_context") context: Context
        ): SharedPreferences {
            // MODE_PRIVATE: the file is readable only by this app.
            return context.getSharedPreferences(NOTIFICATIONS_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        }

        /**
         * Singleton, so every injection site shares one counter built over the same named
         * preferences file rather than each getting a separate instance.
         */
        @Provides
        @Named(NOTIFICATIONS_COUNTING_REPOSITORY)
        @Singleton
        fun providesCountingRepository(
            @Named(NOTIFICATIONS_SHARED_PREFERENCES) sharedPreferences: SharedPreferences
        ): CountingRepository {
            return SynchronizedPersistentCounter(
                sharedPreferences = sharedPreferences
            )
        }

        /**
         * The notification sources are observed from the SDK's start on.
         */
        @Provides
        @IntoSet
        fun providesNotificationSourcesObservingInitializable(
            controller: NotificationSourcesObservingController
        ): AppInitializable = AppInitializable.create { controller.beginObservingSources() }
    }
}
