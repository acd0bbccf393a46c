package com.galrotro.android.ui.animation.feature

/**
 * Actions that should happen prior to animation start
 */
enum class FeatureAnimatorPrerequisite(
    /**
     * Throw an Exception if there is more than one on a Coupled Animator
     */
    val isDuplicateFatal: Boolean,
) {
    /**
     * Two coupled features both locking the same dimension would fight over it, so the duplicate
     * is rejected.
     */
    LOCK_HEIGHT(true),
    LOCK_WIDTH(true),
    LOCK_SCALE_X(true),
    LOCK_SCALE_Y(true),
    /**
     * Resets are idempotent, so duplicates merge instead of throwing.
     */
    RESET_POSITION(false),
    RESET_TRANSLATION(false),
}
