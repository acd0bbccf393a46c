/*
 * Builds the Epoxy model for a weather widget, or returns null when validation fails. Validation
 * checks widget, but the view model is filled from weatherWidget. weatherWidget must be a Weather,
 * because otherwise the cast throws a ClassCastException that the catch does not handle. The model
 * id combines the literal "widget" with weatherWidget's id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class WeatherWidgetEpoxyModel(
    private val widget: WidgetsResponse.Widget,
    private val weatherWidget: WidgetsResponse.Widget,
    private val eventId: String?
) : SafeEpoxyModel<WeatherWidgetView> {

    override fun build(): EpoxyModel<WeatherWidgetView>? {
        return try {
            if (!widget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            WeatherWidgetViewModel_()
                .weather(weatherWidget as WidgetsResponse.Widget.Weather)
                .widgetData(WidgetView.Companion.WidgetData(weatherWidget, eventId))
                .id("widget", weatherWidget.id)
        } catch (e: IllegalArgumentException) {
            // An invalid widget is skipped unless errors are configured to surface
            if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
                // With SHOULD_THROW_ERRORS set, the failure is rethrown as an
                // IllegalStateException that names the view class and keeps the original exception
                // as its cause.
                throw IllegalStateException("Model ${WeatherWidgetView::class} cannot be built safely", e)
            }
            null
        }
    }
}
