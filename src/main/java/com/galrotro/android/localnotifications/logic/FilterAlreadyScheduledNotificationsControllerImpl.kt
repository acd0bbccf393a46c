/*
 * Removes from a notification group every notification whose id already tags unfinished or
 * successful work in that group, so that only the rest still need scheduling.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Single
import javax.inject.Inject

class FilterAlreadyScheduledNotificationsControllerImpl @Inject constructor(
    private val notificationWorkRepository: NotificationWorkRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : FilterAlreadyScheduledNotificationsController {
    override fun filterAlreadyScheduledNotifications(
        notificationGroup: NotificationGroup
    ): Single<NotificationGroup> {
        // Only work under this group's workGroupId is queried, so work from other groups never
        // filters anything out here. A new NotificationGroup with the same workGroupId is built
        // and the input is left untouched. Example: notifications a, b and c with one work tagged
        // {a} give a group of b and c. With no matching work, the group keeps all its
        // notifications.
        return notificationWorkRepository
            .queryUnfinishedAndSuccessfulWorkByTag(notificationGroup.workGroupId)
            .observeOn(rxSchedulerFactory.io())
            .map { scheduledWorks ->
                NotificationGroup(
                    workGroupId = notificationGroup.workGroupId,
                    notifications = notificationGroup.notifications.filter { groupNotification ->
                        // Keep only notifications that no scheduled work is tagged with
                        !scheduledWorks.any { work ->
                            groupNotification.id in work.tags
                        }
                    }
                )
            }
    }
}
