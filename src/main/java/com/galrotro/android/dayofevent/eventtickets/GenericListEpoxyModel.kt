/*
 * Builds the Epoxy model for a generic list widget, or returns null when the widget fails
 * validation. Validation runs on widget, while every value set on the view model comes from
 * genericListWidget cast to GenericList. The list items are converted by
 * GenericListContentEpoxyTransformer with the factory's listener and the widget context. The
 * view-more click is wired to the same factory and context. genericListWidget must be a
 * GenericList, because otherwise the cast throws a ClassCastException that the catch does not
 * handle.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class GenericListEpoxyModel(
    private val widget: WidgetsResponse.Widget,
    private val genericListWidget: WidgetsResponse.Widget,
    private val factory: EventTicketsEpoxyModelFactory,
    private val widgetContext: GenericContentContext.Widgets,
    private val eventId: String?
) : SafeEpoxyModel<GenericListView> {

    override fun build(): EpoxyModel<GenericListView>? {
        return try {
            if (!widget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            // Any IllegalArgumentException raised while this chain runs, including one from the
            // transformer, leads to the same null-or-rethrow handling as a validation failure.
            GenericListViewModel_()
                .bannerData((genericListWidget as WidgetsResponse.Widget.GenericList).banner.value)
                .viewModel(
                    GenericListContentEpoxyTransformer.convert(
                        (genericListWidget as WidgetsResponse.Widget.GenericList).items,
                        factory.listener,
                        widgetContext
                    )
                )
                .viewMoreListener(WidgetViewMoreClick(factory, widgetContext, genericListWidget))
                .widgetData(WidgetView.Companion.WidgetData(genericListWidget, eventId))
                .id("widget", genericListWidget.id)
        } catch (e: IllegalArgumentException) {
            // An invalid widget is skipped unless errors are configured to surface
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                // The rethrown exception names the view class and keeps the original exception as
                // its cause.
                throw IllegalStateException("Model ${GenericListView::class} cannot be built safely", e)
            }
            // Null means no model is built for this widget.
            null
        }
    }
}
