/*
 * Wraps one LocalNotification as uniquely named scheduled work and adds the name of its group.
 */
package com.galrotro.android.localnotifications.core.model

import java.util.Date

data class NotificationWorkPayload(
    val groupName: String,
    override val uniqueName: String,
    override val sourceIdentifier: String,
    override val scheduledAt: Date,
    override val payload: LocalNotification
) : UniqueWork<LocalNotification>
