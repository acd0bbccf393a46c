package com.galrotro.android.ui.animation.transitions

import android.view.View
import android.view.ViewGroup

/**
 * A transition that keeps its view on screen while it animates, even when the view is leaving
 * the hierarchy, in the way [overlayMode] says.
 */
abstract class GhostViewOverlay(private val overlayMode: OverlayMode) : GeneralizedTransition() {

    enum class OverlayMode {
        /**
         * A view that has been removed from the hierarchy is drawn in the scene root's overlay
         * until the transition ends.
         */
        GHOST,

        /**
         * The view is kept visible while the transition runs and gets its own visibility back at
         * the end.
         */
        SCENE_ROOT_VISIBILITY,

        /**
         * Visibility is left to the framework's own visibility transitions.
         */
        FRAMEWORK_VISIBILITY,
    }

    /**
     * Set for one view in onBeforeCreateAnimator, then taken and cleared by the next getListener
     * call. The two calls must come in pairs, one view at a time.
     */
    private var ghostView: View? = null
    private var visibilityView: View? = null
    private var originalVisibility: Int = View.VISIBLE

    override fun onBeforeCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ) {
        // The end view is preferred. With neither view there is nothing to keep on screen.
        val view = endView ?: startView ?: return
        when (overlayMode) {
            // Only a detached view goes into the overlay. A view still in the hierarchy is drawn
            // as usual.
            OverlayMode.GHOST -> if (view.parent == null) {
                sceneRoot.overlay.add(view)
                ghostView = view
            }
            OverlayMode.SCENE_ROOT_VISIBILITY -> {
                // Saved before forcing VISIBLE, so the listener can put the view's own visibility
                // back.
                originalVisibility = view.visibility
                visibilityView = view
                view.visibility = View.VISIBLE
            }
            OverlayMode.FRAMEWORK_VISIBILITY -> Unit
        }
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener {
        // Copied into locals, and the fields cleared, so this run's listener restores only its own
        // view, even if another view is prepared before it ends.
        val ghost = ghostView
        val visibility = visibilityView
        val restoredVisibility = originalVisibility
        ghostView = null
        visibilityView = null

        val restore = {
            ghost?.let { sceneRoot.overlay.remove(it) }
            visibility?.visibility = restoredVisibility
        }

        return object : GeneralizedTransitionListener(
            super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        ) {
            override fun onTransitionEnd() {
                restore()
                // Restore before passing on, so the view is back in place before the default
                // listener calls removeFunction.
                super.onTransitionEnd()
            }

            override fun onTransitionCancel() {
                restore()
                super.onTransitionCancel()
            }
        }
    }
}
