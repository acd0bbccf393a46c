/*
 * Formats event schedule and meta data into display strings for day-of-event views. The schedule
 * extension picks one of four string shapes from the date and time TBD flags, and the list
 * extensions join label/value pairs with a localized dot separator.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.content.res.Resources
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.tickets.TicketMeta

fun Schedule.getFormattedLocalDatetime(context: Context): String? {
  // Without a local start time the result is null, even when both TBD flags are set.
  val eventStartDateTime = this.eventStartLocal ?: return null
  val calendar = DateHelper.getCalendarInstance(eventStartDateTime)

  // Both-TBD is checked first so the single-flag branches below each see exactly one flag set.
  if (eventDateTbd && eventTimeTbd) {
    return context.getString(R.string.sg_date_time_tbd)
  } else if (eventDateTbd) {
    val time = DateHelper.getTime(context, calendar.timeInMillis, true)
    return context.getString(R.string.sg_date_tbd_time_set, time)
  } else if (eventTimeTbd) {
    val date = DateHelper.getDayDate(context, calendar.timeInMillis, true)
    return context.getString(R.string.sg_date_set_time_tbd, date)
  }

  return DateHelper.getDayDateTime(context, calendar.timeInMillis, true)
}

fun List<MetaItem>.toDisplayText(resources: Resources): String {
  val separator = resources.getString(R.string.sge_dot_separator_space_padded)
  // An empty list yields an empty string.
  return joinToString(separator = separator) { metaItem ->
    DayOfEventUiUtils.formatLabelValue(metaItem.label, metaItem.value).toString()
  }
}


fun List<TicketMeta>.toTicketMetaDisplayText(resources: Resources): String {
  val separator = resources.getString(R.string.sge_dot_separator_space_padded)
  return joinToString(separator = separator) { ticketMeta ->
    DayOfEventUiUtils.formatLabelValue(ticketMeta.label, ticketMeta.value).toString()
  }
}
