package com.galrotro.android.localnotifications.core.model

/**
 * Work that was scheduled, by its id and the tags it carries.
 */
data class ScheduledWork(
    val id: String,
    val tags: Set<String>
)
