/*
 * Shows a bottom sheet header title. The layout is inflated into this FrameLayout at construction,
 * and the text reaches the view only when onChanged is called.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.galrotro.android.support.ui.databinding.ViewBottomSheetTitleBinding
import com.galrotro.android.ui.utilities.layoutInflater

class BottomSheetTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomSheetTitleBinding.inflate(layoutInflater(), this)

    /**
     * Must be assigned before onChanged runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleText: String

    // Pushes the current title text into the title view
    fun onChanged() {
        binding.titleView.text = titleText
    }
}
