package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.ui.utilities.dpToPx

/**
 * A fixed gap between widget blocks. Its idName is kept as the tag so the gap can be found.
 */
internal class GenericListGutterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        minimumHeight = 16.dpToPx(context)
    }

    var idName: String? = null

    /**
     * Copies idName into the tag. A later change to idName leaves the tag as it was until this is
     * called again.
     */
    fun onChanged() {
        tag = idName
    }
}
