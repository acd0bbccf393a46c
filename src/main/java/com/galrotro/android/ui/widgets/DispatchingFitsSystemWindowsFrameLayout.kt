/*
 * Keeps the latest system insets and consumes them at this level. It then dispatches them itself
 * to every child before each measure and whenever a child is added. Newer platforms deliver
 * WindowInsets through onApplyWindowInsets; older ones deliver a Rect through fitSystemWindows.
 * applyInsets reads back whichever type was stored.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.util.ObjectsCompat

open class DispatchingFitsSystemWindowsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds either WindowInsets or a Rect, depending on which callback delivered the insets.
     */
    private var baseInsets: Any? = null

    init {
        // re-apply the stored insets whenever a child is added
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                applyInsets()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
            }
        })
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Equal insets skip requestLayout, so redelivering the same insets does not trigger
        // another layout pass.
        if (!ObjectsCompat.equals(baseInsets, insets)) {
            baseInsets = insets
            requestLayout()
        }
        // Consuming the insets stops the default dispatch to children; the children get them from
        // applyInsets instead.
        return insets.consumeSystemWindowInsets()
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        if (!ObjectsCompat.equals(baseInsets, insets)) {
            if (baseInsets == null) {
                // The values are copied into a Rect this layout owns, so later changes to the
                // caller's Rect do not affect it.
                baseInsets = Rect(insets)
            } else {
                (baseInsets as Rect).set(insets)
            }
            requestLayout()
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (baseInsets != null) {
            // The insets are applied before super.onMeasure, so the children measure with them.
            applyInsets()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun applyInsets() {
        // dispatchApplyWindowInsets exists from KITKAT_WATCH (API 20). If the stored value is not
        // of the type expected for this level, nothing is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val insets = baseInsets as? WindowInsets ?: return

            var i = 0
            val childCount: Int = childCount
            while (i < childCount) {
                getChildAt(i).dispatchApplyWindowInsets(insets)
                i++
            }
        } else {
            val rect = baseInsets as? Rect ?: return
            // A fresh copy is passed so the call cannot change the stored Rect.
            super.fitSystemWindows(Rect(rect))
        }
    }
}
