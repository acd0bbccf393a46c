/*
 * Shows a list widget made of a banner, a vertical list of Epoxy models and a "view more" button.
 * The init block inflates the layout and wires the button and RecyclerView once. Callers then set
 * bannerData, viewModel and viewMoreListener before calling onChanged, which pushes all three into
 * the views. These lateinit fields are read only in onChanged and the click handler, so calling
 * either before assignment throws.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

class GenericListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {

    override var shouldSetBottomMargin: Boolean = false

    override val shouldSetPadding: Boolean = false

    override lateinit var widgetData: WidgetData

    lateinit var bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData

    /**
     * Acts as the RecyclerView's adapter source; each setModels call in onChanged replaces the
     * shown rows with the view model's models.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * Invoked on every view-more click; it must be assigned before the button is tapped, since the
     * click handler reads it directly.
     */
    lateinit var viewMoreListener: () -> Unit

    lateinit var viewModel: GenericListViewModel

    // Lazy lookups must exist before the init block touches them
    private val bannerView: GenericListBannerView by findViewLazy(R.id.banner_view)
    private val viewMore: GalroTroButton by findViewLazy(R.id.view_more)
    private val events: RecyclerView by findViewLazy(R.id.events)

    init {
        ConstraintLayout.inflate(context, R.layout.sg_generic_list_view, this)
        setTransitionGroupCompat(true)

        viewMore.setOnClickListener {
            viewMoreListener()
        }

        events.apply {
            // With nested scrolling off, the list does not take part in nested scrolling with an
            // enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        bannerView.setData(bannerData)
        epoxyController.setModels(viewModel.models)

        // The button appears only when the view model asks for it; otherwise isVisible = false
        // sets it to GONE.
        viewMore.isVisible = viewModel.showViewMore
    }

    companion object {
        const val NUM_EVENTS_TO_SHOW = 3

        data class GenericListViewModel(
            val models: List<EpoxyModel<*>>,
            val showViewMore: Boolean
        )

        interface Listener {
            fun onGenericListViewMoreClick(
                contentContext: GenericContentContext,
                bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
                items: List<WidgetsResponse.Widget.GenericList.Item>
            )
        }
    }
}
