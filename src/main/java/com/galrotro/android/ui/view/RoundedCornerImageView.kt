package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * An image view with rounded corners and a foreground; the same view as
 * [RoundedForegroundImageView], under the name the layouts use.
 */
open class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedForegroundImageView(context, attrs, defStyleAttr)
