/*
 * A blank view whose minimum height is the top/bottom keyline margin. onChanged copies idName into
 * the view's tag.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dayofevent.widgets.genericlist.R

internal class GenericListSpacerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        minimumHeight = resources.getDimensionPixelSize(R.dimen.sg_doe_keyline_top_bottom_margin)
    }

    var idName: String? = null

    fun onChanged() {
        tag = idName
    }
}
