/*
 * Extension helpers that turn ticket data into display values. `formatLabelValue` is the shared
 * step: each TicketMeta becomes "label value", and lists of them are joined with the padded-dot
 * string resource. The file also checks for the LAYERED_IMAGE layout on nullable receivers and
 * maps banner icon types to drawables.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Uses only the first entry of the given type. The result is null when no entry matches, and ""
 * when the matching entry's label and value are both blank.
 */
fun List<TicketMeta>.displayValue(type: TicketMeta.Type): String? {
    return firstOrNull { it.type == type }?.displayValue()
}

fun TicketMeta.displayValue(): String {
    return DayOfEventUiUtils.formatLabelValue(label, value)
}

/**
 * An empty list gives "". An entry with a blank label and value still adds an empty piece, so two
 * separators can end up side by side.
 */
fun List<TicketMeta>.toDisplayText(resources: Resources): String {
    val separator = resources.getString(R.string.sge_dot_separator_space_padded)

    return joinToString(separator = separator) {
        DayOfEventUiUtils.formatLabelValue(it.label, it.value)
    }
}

/**
 * WARNING and INFO share one drawable, and any other type gives null, so callers must handle the
 * case of no icon.
 */
@DrawableRes
fun EventTicketGroup.Banner.IconType.toResource() =
    when (this) {
        EventTicketGroup.Banner.IconType.WARNING,
        EventTicketGroup.Banner.IconType.INFO -> {
            R.drawable.sg_ic_info_outline_24dp
        }
        else -> {
            null
        }
    }

/**
 * A null receiver gives false, because null never equals LAYERED_IMAGE.
 */
val EventTicketDisplayInfoProvider?.isCustomTicket: Boolean
    get() = this?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE

/**
 * Any null link in the chain gives false.
 */
val MyTicketsBuzzfeedContentEventTicketsPointer?.isCustomTicket: Boolean
    get() = this?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE

object DayOfEventUiUtils {
    /**
     * "Section" and "101" give "Section 101"; a missing or blank part is left out.
     */
    fun formatLabelValue(label: String?, value: String?): String =
        listOfNotNull(label, value).filter { it.isNotBlank() }.joinToString(" ")

    /**
     * Joins the given values with a padded dot; missing or blank values are left out, so none gives "".
     */
    fun formatDotSeparated(resources: Resources, vararg values: String?): String =
        values.filterNotNull().filter { it.isNotBlank() }
            .joinToString(separator = resources.getString(R.string.sge_dot_separator_space_padded))
}
