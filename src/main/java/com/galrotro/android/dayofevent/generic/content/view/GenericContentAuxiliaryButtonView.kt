/*
 * Epoxy row that shows two buttons from a pair of optional actions. Epoxy sets data and then calls
 * onChanged, which binds each half of the pair to its own button. A tap forwards the context and
 * that half's action to the listener.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericContentAuxiliaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    override lateinit var contentContext: GenericContentContext
    override lateinit var listener: GenericContentActionView.Listener

    /**
     * IgnoreRequireHashCode lets a Pair prop pass Epoxy's check that prop types implement
     * hashCode. contentContext, listener and data are lateinit, so all three must be set before
     * the first tap, or the tap throws.
     */
    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    lateinit var data: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>

    /**
     * The click handlers read data when the tap happens, so they act on the latest bound pair.
     */
    init {
        initializeCustomView(R.layout.sg_generic_content_auxiliary_button)

        findViewById<GalroTroButton>(R.id.button1).setOnClickListener {
            listener.onClick(contentContext, data.first!!.action)
        }

        findViewById<GalroTroButton>(R.id.button2).setOnClickListener {
            listener.onClick(contentContext, data.second!!.action)
        }
    }

    @AfterPropsSet
    fun onChanged() {
        val data = data
        findViewById<GalroTroButton>(R.id.button1).setGenericContent(data.first)
        findViewById<GalroTroButton>(R.id.button2).setGenericContent(data.second)
    }
}
