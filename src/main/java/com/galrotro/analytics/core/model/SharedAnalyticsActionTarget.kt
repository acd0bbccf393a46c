package com.galrotro.analytics.core.model

/**
 * Carries an analytics action that every platform tracks alike.
 */
interface SharedAnalyticsActionTarget : AnalyticsActionTarget<SharedAnalyticsActionTarget.AnalyticsAction> {

    /**
     * Narrowed to the shared kind, which the shared tracker accepts.
     */
    override val action: AnalyticsAction

    /**
     * The actions that all platforms share.
     */
    abstract class AnalyticsAction : TargetActionModel
}
