/*
 * Names where a piece of generic content is shown; only `Widgets` carries data, namely the widget
 * and an optional event id.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

sealed class GenericContentContext {
    data class Widgets(val widget: WidgetsResponse.Widget, val eventId: String?) : GenericContentContext()
    class OrderStatusHeader : GenericContentContext()
    class OrderStatusDetails : GenericContentContext()
    class AdditionalInfo : GenericContentContext()
    class PickupDetails : GenericContentContext()
    class GenericListRow : GenericContentContext()

    /**
     * The plain subclasses compare by identity, so two separately created `OrderStatusHeader`
     * instances are unequal. `Widgets`, as a data class, still generates structural equality
     * because these overrides are not final.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun equals(other: Any?): Boolean = this === other
}
