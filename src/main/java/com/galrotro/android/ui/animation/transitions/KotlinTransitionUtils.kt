package com.galrotro.android.ui.animation.transitions

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.environment.SGEnvironment
import java.lang.reflect.Method

/**
 * Sets all four bounds of this view.
 *
 * @param left New Left value for this view's bounds.
 * @param top New Top value for this view's bounds.
 * @param right New Right value for this view's bounds.
 * @param bottom New Bottom value for this view's bounds.
 */
internal fun View.setLeftTopRightBottomCompat(left: Int, top: Int, right: Int, bottom: Int) {
    this.left = left
    this.top = top
    this.right = right
    this.bottom = bottom
}

/**
 * Same as [View.setLeftTopRightBottomCompat], taking the bounds from [rect]
 */
internal fun View.setLeftTopRightBottom(rect: Rect) {
    setLeftTopRightBottomCompat(rect.left, rect.top, rect.right, rect.bottom)
}

/**
 * Cached after the first successful lookup so reflection runs once; stays null if the lookup
 * throws, so the lookup is retried on the next call.
 */
private var SUPPRESS_LAYOUT_METHOD: Method? = null

/**
 * Calls [ViewGroup.suppressLayout] for [Build.VERSION.SDK_INT] API >28, otherwise uses reflection
 */
internal fun ViewGroup.suppressLayoutCompat(suppress: Boolean) {
    // API 29 and above expose suppressLayout directly; older levels reach the method through
    // reflection.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        suppressLayout(suppress)
    } else {
        try {
            if (SUPPRESS_LAYOUT_METHOD == null) {
                SUPPRESS_LAYOUT_METHOD = ViewGroup::class.java.getDeclaredMethod("suppressLayout", Boolean::class.java)
            }

            SUPPRESS_LAYOUT_METHOD?.invoke(this, suppress)
        } catch (e: Exception) {
            // Dev builds rethrow reflection failures so they surface; other builds swallow them
            // and the call does nothing.
            if (SGEnvironment.isDevBuild()) {
                throw e
            }
        }
    }
}

/**
 * Cached like SUPPRESS_LAYOUT_METHOD: filled on the first successful lookup and retried while
 * null.
 */
private var SET_TRANSITION_ALPHA_METHOD: Method? = null

/**
 * Calls [View.setTransitionAlpha] for [Build.VERSION.SDK_INT] API >28, otherwise uses reflection
 */
internal fun View.setTransitionAlphaCompat(alpha: Float) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        setTransitionAlpha(alpha)
    } else {
        try {
            if (SET_TRANSITION_ALPHA_METHOD == null) {
                SET_TRANSITION_ALPHA_METHOD = View::class.java.getDeclaredMethod("setTransitionAlpha", Float::class.java)
            }
            SET_TRANSITION_ALPHA_METHOD?.invoke(this, alpha)
        } catch (e: Exception) {
            if (SGEnvironment.isDevBuild()) {
                throw e
            }
        }
    }
}

/**
 * This value cast to [T], or null when it is not one.
 */
internal inline fun <reified T> Any?.safeAs(): T? = this as? T

object KotlinTransitionUtils {
    /**
     * Wraps [listener] so that the layout of [view]'s parent is suppressed while the transition
     * runs (the transition moves the view by hand); null when the view has no parent group.
     */
    @Suppress("UNUSED_PARAMETER")
    fun makeParentLayoutSupressionTransitionListener(
        view: View?,
        listener: GeneralizedTransitionListener,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener? {
        val parent = view?.parent as? ViewGroup ?: return null

        return object : GeneralizedTransitionListener(listener) {
            override fun onTransitionStart() {
                parent.suppressLayoutCompat(true)
                super.onTransitionStart()
            }

            override fun onTransitionResume() {
                parent.suppressLayoutCompat(true)
                super.onTransitionResume()
            }

            override fun onTransitionPause() {
                parent.suppressLayoutCompat(false)
                super.onTransitionPause()
            }

            override fun onTransitionEnd() {
                parent.suppressLayoutCompat(false)
                super.onTransitionEnd()
            }

            override fun onTransitionCancel() {
                parent.suppressLayoutCompat(false)
                super.onTransitionCancel()
            }
        }
    }
}
