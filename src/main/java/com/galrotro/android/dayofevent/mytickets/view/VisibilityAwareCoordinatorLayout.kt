/*
 * A CoordinatorLayout that calls the onGone callback whenever its visibility is set to GONE, after
 * the superclass has applied the change. The callback fires on every such call, even if the view
 * was already gone.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Notifies when it becomes "gone".
 */
class VisibilityAwareCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so the layout works before any listener is assigned.
     */
    var onGone: () -> Unit = {}

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            onGone()
        }
    }
}
