package com.galrotro.android.dayofevent.api.model.widgets

/**
 * Checks whether all elements of [List] instance belong to the non-nullable type [T], which type
 * was lost due to type erasure.
 */
fun <T> List<T>.hasNoAccidentalNulls(): Boolean {
    // Returns true for an empty list; checks at runtime because erased generics let Gson insert
    // nulls.
    return all { it != null }
}
