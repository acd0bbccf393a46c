/*
 * Hosts a vertical RecyclerView whose adapter comes from an Epoxy controller and renders whatever
 * list of models the caller supplies. Callers assign models first and then call onChanged to hand
 * them to the controller. Calling onChanged before models is assigned throws, because models is
 * lateinit.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class GenericWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WidgetView(context, attrs, defStyleAttr) {
    // base implementation
    override lateinit var widgetData: WidgetView.Companion.WidgetData
    override val shouldSetPadding: Boolean = false
    override var shouldSetBottomMargin: Boolean = false

    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()
    lateinit var models: List<EpoxyModel<*>>

    init {
        inflate(context, R.layout.sge_widgets_generic_view, this)

        setTransitionGroupCompat(true)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with an enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        epoxyController.setModels(models)
    }
}
