/*
 * A flexbox that checks after each measure pass whether its children have wrapped onto more than
 * one line. When they have, it sets every child's flex grow to 1 so they stretch across their
 * lines, and it sets it back to 0 when they fit on one line.
 */
package com.galrotro.android.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

class ButtonFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the line state from the last measure, so children are updated only when that state
     * changes.
     */
    private var multiline = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val isMultiline = getFlexLines().size > 1

        if (multiline != isMultiline) {
            multiline = isMultiline
            setFlexGrow(multiline)
        }
    }

    private fun setFlexGrow(isMultiline: Boolean) {
        val flexGrow = if (isMultiline) 1f else 0f

        var index = 0
        val count = childCount
        while (index < count) {
            val child = getChildAt(index)
            // Each child must have FlexboxLayout.LayoutParams, or this cast throws.
            val layoutParams = child.layoutParams as FlexboxLayout.LayoutParams
            layoutParams.setFlexGrow(flexGrow)

            index++
        }
    }
}
