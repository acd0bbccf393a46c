package com.galrotro.android.dayofevent.mytickets.view

import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer

/**
 * A view of one My Tickets item: the epoxy model sets [data] and [listener], then calls
 * [onChanged] to bind them.
 */
interface MyTicketsBuzzfeedView<T> {
    var data: T

    /**
     * Both are set before onChanged. listener may be null.
     */
    var listener: MyTicketsEpoxyTransformer.Listener?

    fun onChanged()
}
