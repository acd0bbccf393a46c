/*
 * Hosts a horizontally paging list of Epoxy models inside one carousel item. The outer list passes
 * the models in as an attribute. After each bind they go to a private controller whose adapter
 * drives the inner RecyclerView, which is configured once at construction.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.findViewLazy

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
)
class GenericContentCarouselView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.sg_generic_content_carousel, this)
    }

    @EpoxyAttribute
    var models: List<EpoxyModel<*>> = emptyList()

    /**
     * Looked up lazily and first used in the second init block, which runs after the first init
     * block has inflated the layout, because init blocks run in declaration order.
     */
    private val recyclerView: RecyclerView by findViewLazy(R.id.recycler_view)

    private val controller = NoDuplicateSimpleEpoxyController()

    init {
        recyclerView.addItemDecoration(HorizontalPagingItemDecoration())
        recyclerView.adapter = controller.adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Makes scrolling settle on one item at a time.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    @AfterPropsSet
    fun setData() {
        // Runs on every bind and replaces the inner list with the current models; the default
        // empty list shows no items.
        controller.setModels(models)
    }
}
