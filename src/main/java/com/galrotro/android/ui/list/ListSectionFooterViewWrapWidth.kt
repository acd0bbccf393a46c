package com.galrotro.android.ui.list

import android.content.Context
import android.util.AttributeSet

/**
 * The list section footer for horizontal lists, where it is as wide as its content and as tall as
 * the list.
 */
public class ListSectionFooterViewWrapWidth @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListSectionFooterView(context, attrs, defStyleAttr)
