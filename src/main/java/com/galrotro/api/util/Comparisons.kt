package com.galrotro.api.util

/**
 * Natural order, with nulls after every value.
 */
fun <T : Comparable<T>> compareToSortNullLast(lhs: T?, rhs: T?): Int = when {
    // Two nulls tie. For example, sorting [3, null, 1] gives [1, 3, null].
    lhs == null && rhs == null -> 0
    lhs == null -> 1
    rhs == null -> -1
    else -> lhs.compareTo(rhs)
}
