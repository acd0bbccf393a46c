package com.galrotro.android.ui.widgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * If its a completely transparent CoordinatorLayout you can use this implementation to
 * dispatch the insets to all children
 */
open class DispatchingFitsSystemCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Holds a WindowInsets copy; stays null when the layout does not fit system windows or is
     * below Lollipop.
     */
    private var baseInsets: Any? = null

    init {
        // Checked once at construction, so changing fitsSystemWindows later does not add the
        // listener.
        if (ViewCompat.getFitsSystemWindows(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keep a copy of the insets so they can be dispatched to the children in onMeasure
            setOnApplyWindowInsetsListener { _, insets ->
                baseInsets = WindowInsets(insets)
                // consume the system window insets so this layout itself doesn't apply them
                insets.consumeSystemWindowInsets()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Insets are sent after super.onMeasure, to each visible child that fits system windows.
        if (baseInsets == null || !ViewCompat.getFitsSystemWindows(this)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (0 until childCount)
                .map { getChildAt(it) }
                .filter { it.visibility != View.GONE }
                .forEach { view ->
                    if (ViewCompat.getFitsSystemWindows(view)) {
                        view.dispatchApplyWindowInsets(baseInsets as WindowInsets)
                    }
                }
        }
    }
}
