/*
 * Shows one order's details in a dialog. On start it logs an analytics event, then listens to the
 * event's ticket data. Off the main thread it picks the order status whose orderId matches and
 * turns it into a header model followed by generic content models. The result is handed to the
 * Epoxy controller on the main thread, and AutoDispose ends the subscription with the fragment's
 * lifecycle.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.os.Bundle
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

class OrderStatusDetailsFragment : BaseOrderStatusDetailsDialogFragment() {

  override fun onStart() {
    super.onStart()

    analytics.onOrderDetailsShow(eventId, orderId, orderStatus)

    // Only Content emissions get through and other DayOfEventData states are skipped. Each new
    // Content emission rebuilds the whole model list.
    eventTicketsRepository
      .observeData(eventId)
      .ofType<DayOfEventData.Content<EventTicketsResponse>>()
      .observeOn(Schedulers.computation())
      .flatMapMaybe { data ->
        Maybe.fromCallable<OrderStatus> {
          // If orderStatuses is null or holds no matching orderId, the callable returns null, so
          // the Maybe completes empty and that emission is dropped instead of rendered.
          data.response.orderStatuses?.find { it.orderId == orderId }
        }
      }.map { orderStatus ->
        listOf(
          OrderStatusHeaderViewModel_()
            .id("header")
            .data(orderStatus)
            .itemsListener(itemsListener)
            .itemsToShow(emptyList())
            .showDetails(false)
            .showTitleAsMessage(false)
            .hideBottomKeyline(true)
        ) + GenericContentEpoxyTransformer.convert(GenericContentContext.OrderStatusDetails(), orderStatus.orderDetails, itemsListener)
      }.onErrorResumeNext(Observable.just(listOf()))
      .observeOn(AndroidSchedulers.mainThread())
      .autoDisposable(AndroidLifecycleScopeProvider.from(this))
      .subscribe(epoxyController::setModels)
  }

  companion object {

    /**
     * @param orderStatus The OrderStatus to show details for.
     */
    fun newInstance(eventId: String?, orderStatus: OrderStatus): OrderStatusDetailsFragment = OrderStatusDetailsFragment().apply {
      // Stores the event id, a null third value, and the order's id and status in the fragment's
      // arguments bundle.
      arguments = applyArguments(
        Bundle(),
        eventId,
        null,
        orderStatus.orderId,
        orderStatus.status
      )
    }
  }
}
