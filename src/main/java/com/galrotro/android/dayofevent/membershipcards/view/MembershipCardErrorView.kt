/*
 * Shows a network error layout as an Epoxy model view with a tap-to-retry action. Epoxy sets the
 * retry callback and layout params as props, then onChanged wires the click and applies the
 * params.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.databinding.SgMsvErrorNetworkBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MembershipCardErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * As a callback prop this may be null, and a tap with no listener set does nothing.
     */
    @set:CallbackProp
    var retryListener: RetryListener? = null

    /**
     * Inflates the shared error layout and attaches it to this view during construction.
     */
    private val binding = SgMsvErrorNetworkBinding.inflate(layoutInflater(), this, true)

    @set:ModelProp
    var layoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    init {
        (24.dpToPx(context)).let {
            setPadding(0, it, 0, it)
        }
    }

    /**
     * Runs after Epoxy has bound every prop for the model, so the params applied here are the
     * current ones.
     */
    @AfterPropsSet
    fun onChanged() {
        binding.tapToRetry.setOnClickListener {
            retryListener?.retry()
        }

        // Applies the configured params through the View setter
        setLayoutParams(layoutParams)
    }

    interface RetryListener {
        fun retry()
    }
}
