/*
 * Works out a ticket's look from optional layout data: the layout comes from the layouts list,
 * then colors and images come from the style that matches that layout. Each derived value falls
 * back to a non-null default. The layout is UNKNOWN only when layouts is null, because
 * EventTicketLayout.primary yields NO_IMAGE otherwise.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.LAYERED_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.NO_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.PERFORMER_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.TWO_LOGO
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.UNKNOWN

public interface EventTicketDisplayInfoProvider : Parcelable {
    public val layoutStyles: EventTicketLayoutStyles?

    public val layouts: EventTicketLayout?

    public val shortTitle: TitleMetadata?
    public val title: TitleMetadata?

    public val meta: List<MetaItem>?

    public val layout: EventTicketDisplayInfoLayout
        get() = layouts?.primary ?: UNKNOWN

    /**
     * A missing style, missing colors or an UNKNOWN layout all give an all-null Colors. For
     * example, TWO_LOGO with twoLogo null returns Colors().
     */
    public val colors: Colors
        get() = when (layout) {
            PERFORMER_IMAGE -> layoutStyles?.performerImage?.colors
            LAYERED_IMAGE -> layoutStyles?.layeredImage?.colors
            TWO_LOGO -> layoutStyles?.twoLogo?.colors
            NO_IMAGE -> layoutStyles?.noImage?.colors
            UNKNOWN -> null
        } ?: Colors()

    public val images: Images
        get() = when (layout) {
            PERFORMER_IMAGE -> layoutStyles?.performerImage?.images
            LAYERED_IMAGE -> layoutStyles?.layeredImage?.images
            TWO_LOGO -> layoutStyles?.twoLogo?.images
            NO_IMAGE -> layoutStyles?.noImage?.images
            UNKNOWN -> null
        } ?: Images()
}
