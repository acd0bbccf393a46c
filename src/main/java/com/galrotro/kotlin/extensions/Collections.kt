package com.galrotro.kotlin.extensions

/**
 * Returns true if [by] returns the same for each element in the collection.
 */
fun <T> Collection<T>.areAllEqual(by: (T) -> Any? = {}): Boolean {
    // An empty or single-element collection counts as all equal; with the default selector every
    // element maps to Unit, so the result is always true.
    return isEmpty() || size == 1 || by(first()).let { item ->
        all { item == by(it) }
    }
}

/**
 * Returns the first element matching the given [predicate], or `null` if the element was not found.
 */
inline fun <T> Collection<T>.firstIndexedOrNull(predicate: (index: Int, T) -> Boolean): T? {
    // Index counts every element visited, starting at 0, whether or not it matched.
    var index = 0
    for (element in this) {
        if (predicate(index++, element)) return element
    }
    return null
}
