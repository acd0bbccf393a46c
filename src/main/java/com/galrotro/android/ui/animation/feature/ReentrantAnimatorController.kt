/*
 * Drives a FeatureAnimator by hand from Choreographer frame callbacks, moving a nanosecond
 * progress counter forward or backward by each frame's elapsed time, so playback can change
 * direction from wherever it stands. resume posts a timing reset and then this controller as a
 * frame callback, and each doFrame reposts itself while postCallback is true and pushes a 0..1
 * ratio into the animator. Respondents must be added before bindViews, and playing or setting
 * progress first checks that every respondent bound the same views. Start and end listener calls
 * are posted to the next frame rather than made inline.
 */
package com.galrotro.android.ui.animation.feature

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Looper
import android.view.Choreographer
import android.view.View
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.animation.NoopAnimatorListener
import com.galrotro.android.ui.animation.animationProgress

class ReentrantAnimatorController(
    val animator: FeatureAnimator,
) : Choreographer.FrameCallback {

    init {
        assertUiThread()
    }

    companion object {
        /**
         * Makes each controller a respondent of every other one, so three controllers get two
         * respondents each; it must run before any of them calls bindViews, since addRespondent
         * throws after that.
         */
        fun coordinate(vararg controllers: ReentrantAnimatorController) {
            controllers.forEachIndexed { controllerIndex, controller ->
                controllers.forEachIndexed { index, coordinatedController ->
                    if (index != controllerIndex) {
                        controller.addRespondent(coordinatedController)
                    }
                }
            }
        }
    }

    val choreographer: Choreographer = Choreographer.getInstance()

    var isReversed: Boolean = false
        private set

    var isStarted: Boolean = false
        private set

    private var progressNanos = 0L
    /**
     * animator.duration is in milliseconds, so 300 ms becomes 300,000,000 ns.
     */
    val totalDurationNanos = animator.duration * 1_000_000
    private var lastFrameNanos = 0L
    /**
     * True while the frame loop runs; doFrame reposts itself only while this holds, and stop
     * clears it.
     */
    private var postCallback = false

    var progress: Float
        get() = animator.animationProgress
        set(value) {
            assertUiThread()
            validateChecksum()

            stop()

            // Playback is stopped first, and the jump lands on the next frame; with a 300 ms
            // duration, a value of 0.5 gives 150,000,000 ns, and values outside 0..1 are clamped.
            choreographer.postFrameCallback {
                animator.isPrimaryAnimator = true
                setProgressNanos((totalDurationNanos * value.coerceIn(0f..1f)).toLong())
            }
        }

    private val respondentControllers = mutableSetOf<ReentrantAnimatorController>()
    private var isApplied: Boolean = false
    private var boundViewsChecksum: Int = 0

    private fun invalidate() {
        choreographer.postFrameCallback(this)
    }

    private fun resetTiming() {
        // resume posts this before invalidate, so lastFrameNanos is refreshed before the first
        // doFrame measures its delta and a stale time cannot cause a jump.
        choreographer.postFrameCallback { frameTimeNanos ->
            lastFrameNanos = frameTimeNanos
        }
    }

    private fun setProgressNanos(newValue: Long) {
        // An overshooting step ends the run before clamping; at 290 ms plus a 20 ms delta on a 300
        // ms animation, end fires and progress settles at 300 ms.
        if (isStarted && (newValue > totalDurationNanos || newValue < 0L)) {
            end()
        }

        progressNanos = newValue.coerceIn(0L..totalDurationNanos)
        val progressRatio = progressNanos.toFloat() / totalDurationNanos
        animator.animationProgress = progressRatio
    }

    override fun doFrame(frameTimeNanos: Long) {
        // The repost happens before the step; if the step calls end, stop removes this
        // already-posted callback and the loop halts.
        if (postCallback) { invalidate() }

        if (isReversed) {
            setProgressNanos(progressNanos - (frameTimeNanos - lastFrameNanos))
        } else {
            setProgressNanos(progressNanos + (frameTimeNanos - lastFrameNanos))
        }

        lastFrameNanos = frameTimeNanos

        // Once the loop has halted during this frame, the animator gives up its primary role.
        if (!postCallback) {
            animator.isPrimaryAnimator = false
        }
    }

    fun bindViews(vararg views: View) {
        assertUiThread()
        isApplied = true
        // Respondent animators are copied here once, which is why addRespondent is refused after
        // binding.
        animator.respondentAnimators = respondentControllers.map { it.animator }.toSet()
        val viewsSet = views.toSet()
        // The hash of the bound view set is what validateChecksum compares across controllers.
        boundViewsChecksum = viewsSet.hashCode()
        animator.bindViews(viewsSet)
    }

    fun playForwardFromCurrentPosition() {
        assertUiThread()
        isReversed = false
        resume()
    }

    fun playBackwardFromCurrentPosition() {
        assertUiThread()
        isReversed = true
        resume()
    }

    fun stop() {
        postCallback = false
        choreographer.removeFrameCallback(this)
    }

    fun end() {
        // The guard lets end notify listeners only when a run is active, so repeated calls post
        // nothing.
        if (isStarted || postCallback) {
            isStarted = false
            stop()

            choreographer.postFrameCallback {
                animator.listeners?.forEach {
                    it.onAnimationEnd(animator)
                }
            }
        }
    }

    fun addRespondent(controller: ReentrantAnimatorController) {
        if (isApplied) {
            throw IllegalStateException("addRespondent must be done before bindViews is called")
        }

        respondentControllers.add(controller)
    }

    fun addUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) {
        animator.addUpdateListener(listener)
    }

    fun removeUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) {
        animator.removeUpdateListener(listener)
    }

    /**
     * The created listener is returned so the caller can later hand it to removeListener.
     */
    fun addStartListener(listener: (Animator) -> Unit) = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            listener(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }.also {
        animator.addListener(it)
    }

    fun addEndListener(listener: (Animator) -> Unit) = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            listener(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }.also {
        animator.addListener(it)
    }

    fun removeListener(listener: Animator.AnimatorListener) {
        animator.removeListener(listener)
    }

    /**
     * Registers a one-shot end listener that also receives the direction the run had when it
     * ended.
     */
    fun onNextAnimationEndedListener(block: (ValueAnimator, Boolean) -> Unit) {
        assertUiThread()

        animator.addListener(object : NoopAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                block(animation as ValueAnimator, isReversed)

                val listener = this

                // Removal waits a frame so the listener collection is not changed while end is
                // iterating it.
                choreographer.postFrameCallback {
                    animator.removeListener(listener)
                }
            }
        })
    }

    private fun resume() {
        validateChecksum()

        // If the loop is already running, only the new isReversed takes effect; timing is not
        // reset, and the next frame continues in the other direction.
        if (!postCallback) {
            postCallback = true
            animator.isPrimaryAnimator = true

            // Start listeners fire once per run; a direction change mid-run does not repeat them.
            if (!isStarted) {
                isStarted = true
                postToListeners {
                    it.onAnimationStart(animator)
                }
            }

            resetTiming()
            invalidate()
        }
    }

    private fun postToListeners(block: (Animator.AnimatorListener) -> Unit) {
        choreographer.postFrameCallback {
            animator.listeners?.forEach { block.invoke(it) }
        }
    }

    private fun assertUiThread() {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            CrashReporter.crashReporter.failsafe(IllegalStateException("ReentrantAnimatorController must be accessed only on the main UI thread."))
        }
    }

    // Every respondent must have been bound to the same set of views as this controller.
    private fun validateChecksum() {
        if (respondentControllers.any { boundViewsChecksum != it.boundViewsChecksum }) {
            throw IllegalStateException("All respondent controllers from coordinate or addRespondent must bind the same views.")
        }
    }
}
