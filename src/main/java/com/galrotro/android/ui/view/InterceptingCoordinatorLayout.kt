package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A CoordinatorLayout that shows every touch event to a listener before its children see it; a listener
 * that returns true consumes the event.
 */
open class InterceptingCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var dispatchOnTouchListener: View.OnTouchListener? = null

    fun setDispatchOnTouchListener(listener: View.OnTouchListener?) {
        dispatchOnTouchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only true consumes the event. With false or no listener, the event goes to the children
        // unchanged, so the listener sees every event.
        if (dispatchOnTouchListener?.onTouch(this, ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
