/*
 * View-more callback for a widget list. The widget must be a GenericList, or the cast in invoke
 * throws ClassCastException. After the cast, its banner value and items go to the listener with
 * the widget context.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext

internal class WidgetViewMoreClick constructor(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets,
  private val widget: WidgetsResponse.Widget
) : () -> Unit {
  override fun invoke() {
    factory.listener.onGenericListViewMoreClick(
      widgetContext,
      (widget as WidgetsResponse.Widget.GenericList).banner.value,
      widget.items
    )
  }
}
