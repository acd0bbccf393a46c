/*
 * Builds the Epoxy model for a generic widget. After checking a widget, it converts the generic
 * widget's items into child models with GenericContentEpoxyTransformer and wraps them in a
 * GenericWidgetViewModel_. The factory supplies the listener and context for that conversion. A
 * failed check is rethrown or turned into null, as SafeEpoxyModel.SHOULD_THROW_ERRORS decides.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.GenericWidgetView
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

/**
 * [widget] is validated before building; [genericWidget] supplies the model's content.
 */
internal class EventTicketsGenericWidgetModel(
  private val widget: Widget,
  private val widgetContext: GenericContentContext.Widgets,
  private val genericWidget: Widget,
  private val factory: EventTicketsEpoxyModelFactory,
  private val eventId: String?
) : SafeEpoxyModel<GenericWidgetView> {

  override fun build(): EpoxyModel<GenericWidgetView>? = try {
    require(widget.validate()) { "Tried to build invalid model" }

    // genericWidget must be a Widget.Generic. Any other subtype throws ClassCastException, which
    // the IllegalArgumentException handler does not catch.
    val genericModels = GenericContentEpoxyTransformer.convert(
      widgetContext,
      (genericWidget as Widget.Generic).items,
      factory.listener,
      factory.context,
      eventId = eventId
    )

    // The id joins "widget" with the widget's id, so models for widgets with different ids get
    // different Epoxy ids.
    GenericWidgetViewModel_()
      .models(genericModels)
      .widgetData(
        WidgetView.Companion.WidgetData(
          genericWidget,
          eventId
        )
      )
      .id("widget", genericWidget.id)
  } catch (e: IllegalArgumentException) {
    if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
      throw IllegalStateException("Model ${GenericWidgetView::class} cannot be built safely", e)
    } else {
      null
    }
  }
}
