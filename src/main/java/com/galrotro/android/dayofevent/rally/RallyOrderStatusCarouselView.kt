/*
 * A horizontal RecyclerView, inflated from its binding, that snaps one page at a time and shows
 * the Epoxy models held in orderModels. Assigning orderModels alone changes nothing on screen;
 * setData must be called after it to hand the list to the RecyclerView.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.rally.orderstatus.databinding.SgRallyOrderStatusCarouselViewBinding
import com.galrotro.android.ui.utilities.layoutInflater

/**
 * The horizontal row of VenueNext order cards, one page per order.
 */
class RallyOrderStatusCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SgRallyOrderStatusCarouselViewBinding.inflate(layoutInflater(), this)

    /**
     * Starts empty, so setData before any assignment shows no cards.
     */
    var orderModels: List<EpoxyModel<*>> = emptyList()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Each fling or drag settles on a single card.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    fun setData() {
        // Passes the models currently held; a later assignment needs another call to appear.
        binding.recyclerView.setModels(orderModels)
    }
}
