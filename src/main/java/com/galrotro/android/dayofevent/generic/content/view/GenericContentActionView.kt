/*
 * Contract shared by the clickable generic-content views: a view holds its content context and a
 * listener, and it reports a tap by passing that context along with the tapped item's action,
 * which may be null.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.domain.common.model.content.GenericContent

interface GenericContentActionView {

    var contentContext: GenericContentContext
    var listener: Listener

    fun interface Listener {
        fun onClick(
            contentContext: GenericContentContext,
            action: GenericContent.Item.ItemAction.Action?,
        )

        fun onTrackClick(
            contentContext: GenericContentContext,
            isTracking: Boolean,
        ) {
            // do nothing
        }
    }
}
