/*
 * Wraps feed items that can be prefetched and works out, for each one, the id a fetch worker needs
 * and whether to fetch it. Cards take their id from a route path, while event-tickets pointers
 * always use their eventId and leave the choice to the pointer's prefetch flag.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.domain.common.model.content.GenericContent

sealed class Prefetchable {
    abstract fun prefetchId(): PrefetchId
    abstract fun shouldPrefetch(): Boolean

    class MembershipCardPrefetchable(val membershipCard: MyTicketsCard) : Prefetchable() {
        override fun prefetchId(): PrefetchId {
            val action = membershipCard.data.action as? GenericContent.Item.ItemAction.Action.Route ?: return PrefetchId.Unknown
            val uri = Uri.parse(action.meta?.path ?: return PrefetchId.Unknown)
            // A Route action whose path has the MEMBERSHIP_CARD authority and ends in the segment
            // abc gives Valid(abc). A non-Route action, a missing path, another authority or no
            // path segment gives Unknown.
            return if (uri.authority == Constants.GalroTroUris.MEMBERSHIP_CARD.authority) uri.lastPathSegment?.run { PrefetchId.Valid(this) } ?: PrefetchId.Unknown
            else PrefetchId.Unknown
        }

        override fun shouldPrefetch(): Boolean {
            // Calls prefetchId again, so the path is parsed a second time.
            return prefetchId() !is PrefetchId.Unknown
        }
    }

    class EventTicketsPrefetchable(val pointer: MyTicketsBuzzfeedContentEventTicketsPointer) : Prefetchable() {
        override fun prefetchId() = PrefetchId.Valid(pointer.data.eventId)
        override fun shouldPrefetch() = pointer.data.prefetch
    }

    sealed class PrefetchId {
        data class Valid(val value: String) : PrefetchId()
        object Unknown : PrefetchId()
    }
}
