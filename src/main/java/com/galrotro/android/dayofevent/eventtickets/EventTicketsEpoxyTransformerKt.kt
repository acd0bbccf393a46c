@file:JvmName("EventTicketsEpoxyTransformerKt")

package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * @param position 0 based index of the item
 * @return [Position.ONLY] The item is the only item in the list
 * or [Position.TOP] The item is first in the list
 * or [Position.BOTTOM] The item is last in the list
 * or [Position.MIDDLE] The item is in the middle of the list
 */
fun <T> List<T>.getPosition(position: Int): Position {
  // Checks run in order, so an index past the list or negative falls through to MIDDLE. For size
  // 3: 0 TOP, 1 MIDDLE, 2 BOTTOM.
  return when {
    // The item is the only item in the list
    position == 0 && size == 1 -> Position.ONLY
    // The item is first in the list
    position == 0 -> Position.TOP
    // The item is last in the list
    position == lastIndex -> Position.BOTTOM
    // The item is in the middle of the list
    else -> Position.MIDDLE
  }
}

/**
 * A null list maps to an empty list rather than null.
 */
fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R): List<R> {
  return this?.map(transform) ?: emptyList()
}

/**
 * Special handling for listings of only 3 "Section Row Seat" allows listing to look like event page
 */
internal fun List<TicketMeta>.onlySectionRowSeat(): Boolean {
  // Exactly three entries, one of each type, each value at most three characters: "A", "12", "5"
  // passes, "101A" fails.
  return size == 3 &&
    map { it.type }.containsAll(listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)) &&
    map { it.value }.all { it.length <= 3 }
}
