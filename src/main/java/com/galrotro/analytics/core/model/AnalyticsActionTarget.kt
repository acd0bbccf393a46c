package com.galrotro.analytics.core.model

/**
 * Something that carries an analytics [action] to track.
 */
interface AnalyticsActionTarget<Action : TargetActionModel> {
    /**
     * Typed per target so that shared and Android actions cannot be mixed.
     */
    val action: Action
}
