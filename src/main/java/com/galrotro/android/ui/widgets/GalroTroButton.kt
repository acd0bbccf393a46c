package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

/**
 * Internal wrapper for material button which allows for customizing the overall appearance
 */
class GalroTroButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.buttonStyle,
) : MaterialButton(context, attrs, defStyle)
