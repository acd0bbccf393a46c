package com.galrotro.analytics.core.model

/**
 * An analytics action: what a user did, with what it was done to.
 */
interface TargetActionModel
