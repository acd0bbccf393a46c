package com.galrotro.android.ui.animation.feature

import com.galrotro.android.ui.animation.feature.custom.CustomFeatureAnimator

/**
 * Each subclass names one animated property and declares the prerequisites and post-update
 * requirements it needs as sets; subclasses that override neither keep the empty defaults.
 */
sealed class AnimatorFeature {
    open val prerequisites: Set<FeatureAnimatorPrerequisite> = emptySet()

    open val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> = emptySet()

    data class Elevate(
        val start: Int,
        val end: Int,
    ) : AnimatorFeature()

    data class Resize(
        val axis: Axis,
        val startValue: Float? = null,
        val endValue: Float
    ) : AnimatorFeature() {

        // The single prerequisite follows the axis: Axis.Height gives LOCK_HEIGHT and Axis.Width
        // gives LOCK_WIDTH, so this set always holds exactly one element.
        override val prerequisites: Set<FeatureAnimatorPrerequisite> = setOf(
            when (axis) {
                Axis.Height -> FeatureAnimatorPrerequisite.LOCK_HEIGHT
                Axis.Width -> FeatureAnimatorPrerequisite.LOCK_WIDTH
            }
        )

        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> = setOf(
            FeatureAnimatorPostUpdateRequirement.INVALIDATE,
        )

        enum class Axis { Height, Width }
    }

    data class Translate(
        val axis: Axis,
        val start: Float,
        val end: Float
    ) : AnimatorFeature() {

        /**
         * RESET_TRANSLATION is required whatever the axis, so X and Y translations declare the
         * same prerequisites.
         */
        override val prerequisites: Set<FeatureAnimatorPrerequisite> = setOf(
            FeatureAnimatorPrerequisite.RESET_TRANSLATION,
        )

        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> = setOf(
            FeatureAnimatorPostUpdateRequirement.INVALIDATE,
        )

        enum class Axis { X, Y }
    }

    data class TintBackground(val startColor: Int, val endColor: Int) : AnimatorFeature()

    data class ScaleByValue(
        val scaleType: ScaleType,
        val startValue: Float? = null,
        val endValue: Float
    ) : AnimatorFeature() {

        /**
         * This set always has two elements: the lock picked by the scale type plus
         * RESET_TRANSLATION. For example, ScaleType.Up gives LOCK_SCALE_Y and RESET_TRANSLATION,
         * and Left gives LOCK_SCALE_X and RESET_TRANSLATION.
         */
        override val prerequisites: Set<FeatureAnimatorPrerequisite> = setOf(
            when (scaleType) {
                ScaleType.Width, ScaleType.Left, ScaleType.Right -> FeatureAnimatorPrerequisite.LOCK_SCALE_X
                ScaleType.Height, ScaleType.Up, ScaleType.Down -> FeatureAnimatorPrerequisite.LOCK_SCALE_Y
            },
            FeatureAnimatorPrerequisite.RESET_TRANSLATION,
        )

        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> = setOf(
            FeatureAnimatorPostUpdateRequirement.INVALIDATE,
        )

        enum class ScaleType { Width, Height, Up, Down, Left, Right }
    }

    /**
     * Unlike the other subclasses, both sets come from the caller through the constructor, so they
     * take part in equality and copy().
     */
    data class Custom(
        val animator: CustomFeatureAnimator,
        override val prerequisites: Set<FeatureAnimatorPrerequisite>,
        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement>,
    ) : AnimatorFeature()

    /**
     * Alpha is an open class rather than a data class, so equality is by reference, and FadeIn and
     * FadeOut are fixed singletons for 0 to 1 and 1 to 0.
     */
    open class Alpha(
        val start: Float,
        val end: Float,
    ) : AnimatorFeature() {
        object FadeIn : Alpha(start = 0f, end = 1f)
        object FadeOut : Alpha(start = 1f, end = 0f)
    }

    /**
     * GoneAtZero has no parameters and keeps both empty default sets.
     */
    object GoneAtZero : AnimatorFeature()
}
