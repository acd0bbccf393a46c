package com.galrotro.android.ui.animation.feature

/**
 * Per Frame Actions
 */
enum class FeatureAnimatorPostUpdateRequirement(
    /**
     * Throw an Exception if there is more than one on a Coupled Animator
     */
    val isDuplicateFatal: Boolean,
) {
    /**
     * Shared by many features, so duplicates merge into a single invalidate per view.
     */
    INVALIDATE(
        isDuplicateFatal = false,
    ),
}
