package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

import com.google.android.material.textfield.TextInputEditText

/**
 * Custom edittext base class that keeps the keyboard out of fullscreen mode for all instances of this class
 */
open class GalroTroEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyle) {

    /**
     * ORed with existing IME options so flags set in XML are kept.
     */
    init {
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
