/*
 * Builds the Epoxy model for a generic image card. It first checks a widget, then fills a
 * GenericImageCardViewModel_ from the card data, up to two buttons, and a listener built from the
 * factory and widget context. A failed check either becomes an IllegalStateException or gives a
 * null result, as SafeEpoxyModel.SHOULD_THROW_ERRORS decides.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

/**
 * [widget] is validated before building; [cardWidget] supplies the widget data and id.
 */
internal class EventTicketsGenericImageCardModel(
  private val widget: Widget,
  private val data: Widget.GenericImageCard.Data,
  private val buttons: List<GenericContent.Item.ItemAction>,
  private val cardWidget: Widget,
  private val eventId: String?,
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets
) : SafeEpoxyModel<GenericImageCardView> {

  override fun build(): EpoxyModel<GenericImageCardView>? = try {
    // A false validate() makes require throw IllegalArgumentException, which the catch below
    // handles like any other thrown from this block.
    require(widget.validate()) { "Tried to build invalid model" }

    // Only the first two buttons are kept, as a pair, and getOrNull fills missing ones with null:
    // an empty list gives (null, null), and a third button is dropped.
    GenericImageCardViewModel_()
      .background(data.background)
      .headerText(data.header)
      .descriptionText(data.description)
      .buttons(buttons.getOrNull(0) to buttons.getOrNull(1))
      .listener(WidgetImageCardListener(factory, widgetContext))
      .widgetData(
        WidgetView.Companion.WidgetData(cardWidget, eventId)
      )
      .logo(data.logo)
      .id("widget", cardWidget.id)
  } catch (e: IllegalArgumentException) {
    if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
      throw IllegalStateException("Model ${GenericImageCardView::class} cannot be built safely", e)
    } else {
      // With the flag off, a failed check yields null instead of a model.
      null
    }
  }
}
