/*
 * Holds a view at the x and y it had when first laid out, reapplying them on each update the base
 * listener passes on. This undoes movement made by other animations on the same view.
 */
package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat

class ResetPositionRequirementFulfillingListener(private val view: View) : RequirementFulfillingListener() {
    private var originX: Float? = null
    private var originY: Float? = null

    init {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            originX = view.x
            originY = view.y
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    originX = view.x
                    originY = view.y
                }
            })
        }
    }

    override fun onUpdate(animator: ValueAnimator) {
        // Until a position has been recorded, both values are null and the frame leaves the view
        // untouched.
        view.x = originX ?: return
        view.y = originY ?: return
    }
}
