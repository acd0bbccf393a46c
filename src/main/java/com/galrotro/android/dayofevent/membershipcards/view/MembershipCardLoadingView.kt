package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.membershipcards.databinding.SgViewMembershipCardLoadingBinding
import com.galrotro.android.ui.utilities.layoutInflater

/**
 * The row shown while the membership card loads.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class MembershipCardLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaches the inflated layout to this view itself, with no extra wrapper.
        SgViewMembershipCardLoadingBinding.inflate(layoutInflater(), this)
    }

    /**
     * Params the model may set; unset (null), the row keeps the ones it was built with.
     */
    @set:ModelProp
    var layoutParams: LayoutParams? = null

    /**
     * Epoxy calls this once every prop of a bind is set. A null value never replaces the row's own
     * params.
     */
    @AfterPropsSet
    fun onChanged() {
        layoutParams?.let { setLayoutParams(it) }
    }
}
