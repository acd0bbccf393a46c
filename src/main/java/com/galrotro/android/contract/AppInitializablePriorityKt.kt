/*
 * Sorts items by their class's AppInitializablePriority value, lowest first.
 */
package com.galrotro.android.contract

import java.util.Comparator

public fun <T : Any> Iterable<T>.sortedByPriority(): List<T> {
    return sortedWith(object : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
            val aP =
                a::class.annotations.find { it is AppInitializablePriority } as? AppInitializablePriority
            // A missing annotation counts as Int.MAX_VALUE, so unannotated items go last; values
            // 1, none and 0 come out as 0, 1, none, and sortedWith keeps ties in input order.
            val aPOrd = aP?.value ?: Int.MAX_VALUE

            val bP =
                b::class.annotations.find { it is AppInitializablePriority } as? AppInitializablePriority
            val bPOrd = bP?.value ?: Int.MAX_VALUE

            return aPOrd.compareTo(bPOrd)
        }
    })
}
