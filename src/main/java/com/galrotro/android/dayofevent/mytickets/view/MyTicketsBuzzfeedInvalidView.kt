/*
 * A bare View that draws no content and whose onChanged does nothing. It still holds the data and
 * listener required by MyTicketsBuzzfeedView.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent

class MyTicketsBuzzfeedInvalidView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContent> {

    override lateinit var data: MyTicketsBuzzfeedContent
    override var listener: MyTicketsEpoxyTransformer.Listener? = null
    // Data changes have no effect here, because no child views exist to update.
    override fun onChanged() {}
}
