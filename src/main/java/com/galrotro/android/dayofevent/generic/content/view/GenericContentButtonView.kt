/*
 * Epoxy row with a single button bound to one action item. Epoxy sets data and calls onChanged,
 * which binds the item to the button. A tap sends the content context and the item's action to the
 * GenericContentActionView listener.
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
class GenericContentButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    override lateinit var contentContext: GenericContentContext
    override lateinit var listener: GenericContentActionView.Listener

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    lateinit var data: GenericContent.Item.ItemAction

    /**
     * The handler reads contentContext, listener and data when tapped, so all three lateinit
     * properties must be set first, or the tap throws.
     */
    init {
        initializeCustomView(R.layout.sg_generic_content_button)

        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            listener.onClick(contentContext, data.action)
        }
    }

    /**
     * Runs after every prop update, so a rebound row shows the new item.
     */
    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).setGenericContent(data)
    }

    fun interface Listener {
        fun onClick(
            context: GenericContentContext,
            data: GenericContent.Item,
        )
    }
}
