/*
 * Image-card click listener that forwards the clicked action, which may be null, to the factory's
 * listener. It adds the widget context captured at construction so the handler knows which widget
 * was tapped.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.domain.common.model.content.GenericContent

internal class WidgetImageCardListener constructor(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets
) : GenericImageCardView.Listener {
  override fun onClick(action: GenericContent.Item.ItemAction.Action?) {
    factory.listener.onClick(
      widgetContext,
      action
    )
  }
}
