package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus

/**
 * Analytics of the order details and additional notes sheets.
 */
interface OrderStatusAnalytics {
    /**
     * Only the event id is required. The other values may be null.
     */
    fun onOrderDetailsShow(eventId: String, orderId: String?, orderStatus: OrderStatus.Status?)
    fun onAdditionalNotesShown(eventId: String, ticketGroupId: String?, ticketGroupDisplayType: String?)
}
