/*
 * Provides an abstract rounded card base for My Tickets pointer items, where each subclass must
 * call initPriv() from its constructor before it is ever bound. initPriv() adds the ripple, the 16
 * dp corners and a click handler that passes the bound data's isCustomTicket flag to the listener.
 * onChanged() is the only entry point for binding. It checks that initPriv() ran, sets the header
 * transition name from the event id, and then hands off to the subclass's onChangedInternal().
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import javax.inject.Inject

/**
 * Extend this class for views that need to setup listeners on the root view
 */
abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

    @Inject lateinit var crashReporter: CrashReporter
    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer
    // Set only by initPriv(); onChanged() checks it, so a subclass that never calls initPriv()
    // throws on its first bind.
    private var initPrivCalled = false
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    protected fun initPriv() {
        initPrivCalled = true

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // The click handler reads data when the click happens, not when it is registered, so it
        // always reports the item bound at that moment.
        setDebounceAndDelayedWhileViewAttachedOnClickListener {
            listener?.onClick(this, data.isCustomTicket)
        }
        radius = 16f.dpToPx(context).toFloat()
        preventCornerOverlap = false
        useCompatPadding = false
    }

    // This method is final so that no subclass can skip the init check or the transition name;
    // subclass binding goes in onChangedInternal(). The data field must already be set, because it
    // is read here.
    final override fun onChanged() {
        if (!initPrivCalled) {
            throw IllegalStateException("initPriv() must be called from the constructor")
        }

        val eventId = data.data.eventId
        setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(eventId))
        onChangedInternal()
    }

    abstract fun onChangedInternal()
}
