package com.galrotro.android.dayofevent.tracking

/**
 * The kinds of entity a user can track.
 */
enum class EntityType {
    /**
     * Each tracking call takes one of these alongside the entity's id.
     */
    EVENT,
    PERFORMER,
    VENUE,
}
