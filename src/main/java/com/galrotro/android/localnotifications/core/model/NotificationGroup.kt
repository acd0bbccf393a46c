package com.galrotro.android.localnotifications.core.model

/**
 * The notifications that one work group (for example one event) should have scheduled.
 */
data class NotificationGroup(
    val workGroupId: String,
    val notifications: List<LocalNotification>
)
