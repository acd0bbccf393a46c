/*
 * A ValueAnimator running from 0 to 1 that turns a set of AnimatorFeature values into per-View
 * update listeners. bindViews resolves the duration resource and merges the prerequisites and
 * post-update requirements of this animator and its respondentAnimators, throwing on fatal
 * duplicates. For each View it then adds prerequisite listeners, feature listeners, a forwarding
 * listener and post-update listeners, in that order. The forwarding listener replays each frame
 * into respondents only while isPrimaryAnimator is true, and bindViews resets that flag, so
 * coupling must be set after binding. Respondents forward nothing until their own bindViews fills
 * featureAnimatorListeners.
 */
package com.galrotro.android.ui.animation.feature

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.IntegerRes
import androidx.annotation.VisibleForTesting
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.feature.listeners.AlphaAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.CustomAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ElevateAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.GoneAtZeroAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ResizeAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ScaleByValueAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.TintBackgroundAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.TranslateAnimatorListener
import com.galrotro.android.ui.animation.feature.requirement.InvalidateRequirementFulfillingListener
import com.galrotro.android.ui.animation.feature.requirement.ResetPositionRequirementFulfillingListener
import com.galrotro.android.ui.animation.feature.requirement.ResetTranslationRequirementFulfillingListener
import com.galrotro.kotlin.extensions.exhaustive

/**
 * Combination of [ValueAnimator] + [AnimatorFeature]s
 *
 * Not Thread Safe
 *
 * @property respondentAnimators Additional [FeatureAnimator]s that will be updated when this one is
 */
class FeatureAnimator private constructor(
    private val features: Set<AnimatorFeature>,
    @IntegerRes
    private val duration: Int,
    interpolator: Interpolator,
) : ValueAnimator() {

    /**
     * Flattened with duplicates kept, so two of this animator's own features that need the same
     * fatal prerequisite are still caught by validateAndMergePrerequisites.
     */
    private val localPrerequisites: List<FeatureAnimatorPrerequisite> =
        features.flatMap { it.prerequisites }

    /**
     * Per-frame requirements of this Animator's own [features]
     */
    private val localPostUpdateRequirements: List<FeatureAnimatorPostUpdateRequirement> =
        features.flatMap { it.postUpdateRequirements }

    /**
     * Bound and Applied UpdateListeners
     */
    private var featureAnimatorListeners: List<AnimatorUpdateListener> = emptyList()

    /**
     * Fixing the values to 0..1 means every feature listener maps one fraction to its own
     * start/end range; the interpolator only shapes that progress.
     */
    init {
        setFloatValues(0f, 1f)
        setInterpolator(interpolator)
    }

    /**
     * Only a primary Animator drives its [respondentAnimators], and thus, the coupling must only be set to one of the Animators
     */
    @VisibleForTesting
    internal var isPrimaryAnimator: Boolean = false

    /**
     * Null is treated as an empty set in bindViews. Respondents' features also count towards this
     * animator's duplicate validation.
     */
    @VisibleForTesting
    internal var respondentAnimators: Set<FeatureAnimator>? = null

    /**
     * Apply [features] to every [View] within [views]
     *
     * Replaces any listeners bound by a previous call
     */
    fun bindViews(views: Set<View>) {
        // Enforce that we support only one binding at a time
        removeAllUpdateListeners()
        // After any rebind, respondents are not driven until isPrimaryAnimator is set to true
        // again.
        isPrimaryAnimator = false

        // With no views the animator keeps no update listeners and the duration resource is not
        // resolved.
        if (views.isEmpty()) return

        // Resolve the duration resource against the first View's resources
        setDuration(views.first().resources.getInteger(duration).toLong())

        // Respondents are read once per bind, so changing respondentAnimators later has no effect
        // until bindViews runs again.
        val secondaries = respondentAnimators.orEmpty()

        // The merged set, including respondents' prerequisites, is applied to this animator's
        // views. For example, if this animator and a respondent both yield LOCK_WIDTH, the second
        // add fails and error() throws IllegalStateException. Two RESET_POSITION entries just
        // collapse into one.
        val prerequisites: Set<FeatureAnimatorPrerequisite> =
            validateAndMergePrerequisites(secondaries)
        // Same merge as above. INVALIDATE is not duplicate-fatal, so several sources yield a
        // single INVALIDATE per view.
        val postUpdateRequirements =
            validateAndMergePostUpdateRequirements(secondaries)

        // Collects only feature listeners across all views, so a primary forwarding to this
        // animator never reaches its prerequisite, forwarding or post-update listeners.
        val allListeners = mutableListOf<AnimatorUpdateListener>()

        for (view in views) {
            // Bind all features to this View
            val listeners = features.mapTo(ArrayList(features.size)) { f: AnimatorFeature ->
                when (f) {
                    // Each feature yields exactly one listener bound to the current View, so N
                    // views give N listeners per feature.
                    AnimatorFeature.GoneAtZero -> GoneAtZeroAnimatorListener(
                        view
                    )

                    is AnimatorFeature.Alpha -> AlphaAnimatorListener(
                        view,
                        f.start,
                        f.end
                    )

                    is AnimatorFeature.Resize -> ResizeAnimatorListener(
                        view = view,
                        axis = f.axis,
                        startValue = f.startValue,
                        endValue = f.endValue,
                    )

                    is AnimatorFeature.Translate -> TranslateAnimatorListener(
                        view = view,
                        axis = f.axis,
                        sizeStartValue = f.start,
                        sizeEndValue = f.end,
                    )

                    is AnimatorFeature.TintBackground -> TintBackgroundAnimatorListener(
                        view,
                        f.startColor,
                        f.endColor
                    )

                    is AnimatorFeature.ScaleByValue -> ScaleByValueAnimatorListener(
                        view = view,
                        scaleType = f.scaleType,
                        startValue = f.startValue,
                        endValue = f.endValue,
                    )

                    is AnimatorFeature.Elevate -> ElevateAnimatorListener(
                        view = view,
                        start = f.start,
                        end = f.end
                    )

                    is AnimatorFeature.Custom -> CustomAnimatorListener(f.animator)
                }
            }

            // Apply main feature handling
            applyPrerequisites(view, prerequisites)
            // Listeners run in the order they were added, so per-frame resets run before features
            // apply values and invalidation comes last. Groups repeat per View: view1's full
            // group, then view2's.
            for (listener in listeners) {
                addUpdateListener(listener)
            }
            // Apply secondary animation handling
            addUpdateListener { valueAnimator ->
                if (!isPrimaryAnimator) return@addUpdateListener

                // The forwarding listener is added once per View, so with two bound views each
                // respondent listener runs twice per frame.
                for (animatorInSet in secondaries) {
                    for (listenerInSet in animatorInSet.featureAnimatorListeners) {
                        // Respondents receive this animator, so their listeners read this
                        // animator's current value and fraction.
                        listenerInSet.onAnimationUpdate(valueAnimator)
                    }
                }
            }
            // Added after the forwarding listener, so this View is invalidated after both its own
            // and the respondents' updates for the frame.
            applyPostUpdateRequirements(view, postUpdateRequirements)

            allListeners.addAll(listeners)
        }

        // Assigned last, so a respondent's list is complete only once its bindViews finishes;
        // primaries read it on each frame.
        featureAnimatorListeners = allListeners
    }

    /**
     * Validate and merge [FeatureAnimatorPrerequisite]s of the [coupledAnimators]
     *
     * Throws if at least one prerequisite is duplicated & duplicateFatal
     */
    private fun validateAndMergePrerequisites(coupledAnimators: Set<FeatureAnimator>): Set<FeatureAnimatorPrerequisite> {
        // Prerequisites of coupled animators are recomputed from their features, which gives the
        // same content as their localPrerequisites.
        val allFeatures = coupledAnimators.flatMap { it.features }
        val allPrerequisites: List<FeatureAnimatorPrerequisite> =
            localPrerequisites + allFeatures.flatMap { it.prerequisites }

        // Set.add returns false on a repeat; only repeats marked isDuplicateFatal throw, and the
        // first occurrence never does.
        return mutableSetOf<FeatureAnimatorPrerequisite>().also { set ->
            allPrerequisites.forEach { prerequisite ->
                if (!set.add(prerequisite) && prerequisite.isDuplicateFatal) {
                    error("Cannot apply more than one feature that requires $prerequisite.")
                }
            }
        }
    }

    /**
     * Validate and merge [FeatureAnimatorPostUpdateRequirement]s of the [coupledAnimators]
     *
     * Throws if at least one requirement is duplicated & duplicateFatal
     */
    private fun validateAndMergePostUpdateRequirements(coupledAnimators: Set<FeatureAnimator>): Set<FeatureAnimatorPostUpdateRequirement> {
        // Mirrors validateAndMergePrerequisites for per-frame requirements.
        val allFeatures = coupledAnimators.flatMap { it.features }
        val allPostUpdateRequirements: List<FeatureAnimatorPostUpdateRequirement> =
            localPostUpdateRequirements + allFeatures.flatMap { it.postUpdateRequirements }

        return mutableSetOf<FeatureAnimatorPostUpdateRequirement>().also { set ->
            allPostUpdateRequirements.forEach { postUpdateRequirement ->
                if (!set.add(postUpdateRequirement) && postUpdateRequirement.isDuplicateFatal) {
                    error("Cannot apply more than one feature that requires $postUpdateRequirement.")
                }
            }
        }
    }

    /**
     * Called once per View with the merged set, so each RESET_* entry adds one listener per View.
     */
    private fun applyPrerequisites(
        view: View,
        prerequisites: Iterable<FeatureAnimatorPrerequisite>,
    ) {
        prerequisites.forEach { prerequisite ->
            when (prerequisite) {
                // The LOCK_* values add no listener here; they only take part in duplicate
                // validation.
                FeatureAnimatorPrerequisite.LOCK_HEIGHT -> Unit
                FeatureAnimatorPrerequisite.LOCK_WIDTH -> Unit
                FeatureAnimatorPrerequisite.LOCK_SCALE_X -> Unit
                FeatureAnimatorPrerequisite.LOCK_SCALE_Y -> Unit

                // Added before the feature listeners of the same View, so the position reset runs
                // first on every frame.
                FeatureAnimatorPrerequisite.RESET_POSITION -> {
                    addUpdateListener(
                        ResetPositionRequirementFulfillingListener(
                            view
                        )
                    )
                }

                // Same ordering as RESET_POSITION, applied to translation.
                FeatureAnimatorPrerequisite.RESET_TRANSLATION -> {
                    addUpdateListener(
                        ResetTranslationRequirementFulfillingListener(
                            view
                        )
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Called after the feature and forwarding listeners of the same View are added, fixing its
     * place last in that View's group.
     */
    private fun applyPostUpdateRequirements(
        view: View,
        requirements: Iterable<FeatureAnimatorPostUpdateRequirement>,
    ) {
        requirements.forEach { postUpdateRequirement ->
            when (postUpdateRequirement) {
                // One invalidate listener per View, since the merged set holds at most one
                // INVALIDATE.
                FeatureAnimatorPostUpdateRequirement.INVALIDATE -> {
                    addUpdateListener(
                        InvalidateRequirementFulfillingListener(
                            view
                        )
                    )
                }
            }.exhaustive
        }
    }

    /**
     * These factories are the only way to construct, as the constructor is private.
     */
    companion object {
        /**
         * Create a new [FeatureAnimator]
         */
        @JvmStatic
        fun createAnimator(
            features: Set<AnimatorFeature>,
            @IntegerRes duration: Int = R.integer.sg_animation_duration_fast,
            interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        ): FeatureAnimator {
            // The duration is kept as a resource id and resolved to milliseconds only in
            // bindViews, where a View's resources are available.
            return FeatureAnimator(
                features = features,
                duration = duration,
                interpolator = interpolator,
            )
        }

        /**
         * Create a new [ReentrantAnimatorController] wrapping a new [FeatureAnimator]
         */
        @JvmStatic
        fun createController(
            animatorFeatures: Set<AnimatorFeature>,
            @IntegerRes duration: Int = R.integer.sg_animation_duration_fast,
            interpolator: Interpolator = AccelerateDecelerateInterpolator(),
            configure: ReentrantAnimatorController.() -> Unit = {},
        ): ReentrantAnimatorController {
            // configure runs on the controller after the animator is built, before it is returned
            // to the caller.
            return ReentrantAnimatorController(
                animator = FeatureAnimator(
                    features = animatorFeatures,
                    duration = duration,
                    interpolator = interpolator,
                )
            ).also { it.configure() }
        }
    }
}
