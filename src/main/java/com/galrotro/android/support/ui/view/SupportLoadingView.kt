/*
 * FrameLayout that inflates the support loading layout into itself when constructed; JvmOverloads
 * gives Java and XML inflation the usual view constructors.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galrotro.android.support.ui.databinding.ViewSupportLoadingBinding

/**
 * The row that shows while the support options load.
 */
class SupportLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot true adds the inflated views under this layout; the binding is not kept.
        ViewSupportLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
