/*
 * Draws a rounded card that stacks a list of ready-made Epoxy models vertically inside a nested
 * RecyclerView. Epoxy sets data, then onChanged hands the list to the private controller, whose
 * adapter was attached in init. data is lateinit and must be set before onChanged runs.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.dayofevent.orderstatus.initializeCustomView
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import kotlinx.android.synthetic.main.sg_order_status_multiple_parent.view.*

class OrderStatusMultipleParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val epoxyController: NoDuplicateSimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var data: List<EpoxyModel<*>>

    init {
        // Gives an 8dp corner radius, converted to pixels for the current display density.
        radius = 8f.dpToPx(context).toFloat()

        initializeCustomView(R.layout.sg_order_status_multiple_parent)

        setTransitionGroupCompat(true)

        recycler_order_statuses.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler_order_statuses.adapter = epoxyController.adapter
        // Lets the outer scrolling container handle scrolling instead of this nested list.
        recycler_order_statuses.isNestedScrollingEnabled = false
    }

    @AfterPropsSet
    fun onChanged() {
        // Replaces the models the card shows with the current data list on every prop update.
        epoxyController.setModels(data)
    }
}
