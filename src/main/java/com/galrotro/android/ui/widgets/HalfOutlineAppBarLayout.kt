/*
 * An AppBarLayout whose outline, on API 21 and later, is limited to a 4dp strip along its bottom
 * edge. Both constructors run the same setup, and the outline is recomputed from the view's
 * current size whenever the platform asks for it.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.ui.utilities.ViewUtils

open class HalfOutlineAppBarLayout : AppBarLayout, CoordinatorLayout.AttachedBehavior {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    /**
     * Below API 21 no outline provider is set, so the framework default applies.
     */
    private fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only the bottom 4dp of the bar casts the outline
            outlineProvider = object : ViewOutlineProvider() {
                // Worked example: with a 168px-tall bar and dpToPx giving 12px for 4dp, the rect
                // spans top 156 to bottom 168 across the full width.
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRect(
                        0,
                        (view.height - ViewUtils.dpToPx(this@HalfOutlineAppBarLayout.context, 4f)).toInt(),
                        view.width,
                        view.height
                    )
                }
            }
        }
    }
}
