package com.galrotro.android.dayofevent.api.model.core

import com.galrotro.domain.common.model.tickets.TicketMeta

/** Converts to a string of "primary [secondary]" if both exist, or returns primary if secondary is null */
public fun TitleMetadata?.prettyPrimarySecondary(): String {
    // A null receiver or null parts are dropped, so the result may be "" but never the text
    // "null".
    return listOfNotNull(this?.primary, this?.secondaryWithPrefix).joinToString(" ")
}


/**
 * List of TicketMetas into one Dot-Separated list.  Can select specific sub-regions
 *
 * ### Behaviors
 *   - Single Parameter:
 *     - indexStart is null && indexEnd is provided -> start to indexEnd
 *     - indexStart is provided && indexEnd is null -> indexStart to end
 *   - No Parameters - Return the full list dot separated
 *   - Both Parameters set
 *     - indexStart and indexEnd result in an empty list - return empty string
 */
public inline fun List<TicketMeta>.dotSeparated(
    indexStart: Int? = null,
    indexEnd: Int? = null,
): String {
    // subList throws IndexOutOfBoundsException if an index is negative, past size, or if start >
    // end. Equal indexes give an empty list and "".
    val workingList = when {
        indexStart != null && indexEnd != null -> subList(indexStart, indexEnd)
        // When only indexStart is set, the range runs to the end of the list, i.e. size.
        indexStart != null -> subList(indexStart, 0 + size)
        indexEnd != null -> subList(0, indexEnd)
        else -> this
    }

    // Each item adds a leading space, and every item except the last adds a trailing " ·". For
    // example, items (A,1),(B,2) give "A 1 · B 2" after trimStart.
    var final = ""
    workingList.forEachIndexed { idx, item ->
        final += " ${item.label} ${item.value}"
        if (idx != workingList.lastIndex) {
            final += " \u00B7"
        }
    }

    return final.trimStart()
}

/**
 * The list dot separated, leaving out the pass title entries when [excludePassTitle] is set, e.g.
 * when the title is already shown on its own.
 */
public fun List<TicketMeta>.dotSeparated(excludePassTitle: Boolean): String {
    return (if (excludePassTitle) filter { it.type != TicketMeta.Type.PASS_TITLE } else this).dotSeparated()
}
