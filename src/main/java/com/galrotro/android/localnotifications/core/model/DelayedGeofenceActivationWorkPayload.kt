/*
 * Holds one unique scheduled work item whose payload is a local notification, plus a group name.
 */
package com.galrotro.android.localnotifications.core.model

import java.util.Date

/**
 * As a data class, equality also compares groupName, which is not among the UniqueWork overrides.
 */
data class DelayedGeofenceActivationWorkPayload(
    /**
     * unique work group name
     */
    val groupName: String,
    override val uniqueName: String,
    override val sourceIdentifier: String,
    override val scheduledAt: Date,
    override val payload: LocalNotification,
) : UniqueWork<LocalNotification>
