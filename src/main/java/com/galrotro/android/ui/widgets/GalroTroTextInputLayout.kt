/*
 * Text input layout whose error row slides open and closed instead of appearing at once. setError
 * passes the text to the base layout, then finds its error label and animates the height of the
 * label's grandparent LinearLayout. Any failure there, including an unexpected view structure, is
 * logged rather than thrown. The logger is injected from the view component during construction.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.animation.AnimationUtils

import javax.inject.Inject

/**
 * Modify error behavior of TextInputLayout so it is animated
 */
class GalroTroTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyle) {

    private var lastError: CharSequence? = null

    @Inject
    lateinit var logger: Logger

    init {
        // The layout preview has no component chain, so injection is skipped there and the logger
        // stays unset.
        if (!isInEditMode) {
            val injector =
                GalroTroDaggerUtils.getViewComponent(context, GalroTroTextInputLayoutInjector.COMPONENT_NAME) as GalroTroTextInputLayoutInjector
            injector.inject(this)
        }
    }

    override fun setError(errorText: CharSequence?) {
        // Setting the same text again, or null twice, skips both the base call and a repeated
        // animation.
        if (errorText == lastError) {
            return
        }

        super.setError(errorText)

        try {
            val textErrorView = findViewById<View>(R.id.textinput_error)

            if (textErrorView !is AppCompatTextView) {
                throw IllegalArgumentException("R.id.textinput_error must be a AppCompatTextView, found ${textErrorView?.javaClass?.canonicalName}")
            } else if (textErrorView.parent?.parent is LinearLayout) {
                // Null or empty text collapses the row and hides the label once the collapse ends;
                // any other text expands it to the layout's current width.
                if (errorText.isNullOrEmpty()) {
                    AnimationUtils.animateCollapseHeight(
                        (textErrorView.parent.parent as View),
                        object : AnimationUtils.HeightCallback() {
                            override fun onComplete() {
                                textErrorView.visibility = View.GONE
                            }
                        }
                    )
                } else {
                    AnimationUtils.animateExpandHeight(
                        (textErrorView.parent.parent as View),
                        width,
                        null
                    )
                }
            } else {
                throw IllegalArgumentException("R.id.textinput_error's parent's parent must be a LinearLayout and not null, found ${textErrorView.parent?.parent?.javaClass?.canonicalName}")
            }
        } catch (e: Exception) {
            logger.e(TAG, "Error animating error views", e)
        }

        // This is stored even when the animation failed, so a repeat of the same text is still
        // skipped.
        lastError = errorText
    }

    companion object {
        private val TAG: String = GalroTroTextInputLayout::class.java.simpleName
    }
}
