package com.galrotro.kotlin.extensions

import java.util.concurrent.CountDownLatch
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

public inline fun repeat(times: Long, action: (Int) -> Unit) {
    // times is truncated by toInt(), so values above Int.MAX_VALUE wrap and may run zero times.
    for (index in 0 until times.toInt()) {
        action(index)
    }
}

/**
 * Null safe check for a [Collection] of items and the size of the items is greater than 0.
 */
@OptIn(ExperimentalContracts::class)
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return this != null && isNotEmpty()
}

/**
 * A [List.subList] that clamps indices past the end of the list
 * instead of throwing; an empty list is returned as is.
 *
 * @param fromIndex The items starting index.
 * @param toIndex The items ending index.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    // Both indices past the end are clamped to size; a negative index, or from still greater than
    // to after clamping, throws. Example: size 3, (5, 9) gives subList(3, 3), an empty list.
    val checkFrom = if (fromIndex > size) size else fromIndex
    val checkTo = if (toIndex > size) size else toIndex

    return if (isNotEmpty()) {
        subList(checkFrom, checkTo)
    } else {
        this
    }
}

/**
 * Null safe check for a [String].
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return this != null && isNotEmpty()
}

/**
 * Null safe check for a [String] and that it is not blank.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return this != null && isNotBlank()
}

/**
 * Updates this list in a non-mutating fashion by replacing or removing
 *   element.
 * @param item New item to replace or add.
 * @param shouldRemove Function to indicate whether this item is to be removed.
 * @param selector Function to retrieve matching item in this list.
 * @return New list with updated item replacement / removal / addition.
 */
fun <T> List<T>.copyWithUpdatedItem(
    item: T,
    shouldRemove: () -> Boolean = { false },
    selector: (T) -> Boolean
): List<T> {
    val list = toMutableList()
    // Only the first matching element is replaced or removed; later matches are left as they are.
    val idx = list.indexOfFirst(selector)
    if (idx > -1) {
        // shouldRemove is evaluated again on each branch, so it should return the same value every
        // call.
        if (shouldRemove()) {
            list.removeAt(idx)
        } else {
            list[idx] = item
        }
    } else if (!shouldRemove()) {
        list += item
    }
    return list
}

/**
 * Updates this list in a non-mutating fashion by replacing or removing
 *   elements.
 * @param items New items to replace or add.
 * @param shouldRemove Function to indicate whether items are to be removed.
 * @param selector Function to retrieve matching item in this list.
 * @return New list with updated items replacements / removals / additions.
 */
fun <T> List<T>.copyWithUpdatedItems(
    items: Set<T>,
    shouldRemove: () -> Boolean = { false },
    selector: (T, T) -> Boolean
): List<T> {
    val list = toMutableList()
    items.forEach { updatedItem ->
        val idx = list.indexOfFirst { selector(it, updatedItem) }
        if (idx > -1) {
            if (shouldRemove()) {
                list.removeAt(idx)
            } else {
                list[idx] = updatedItem
            }
        } else if (!shouldRemove()) {
            list += updatedItem
        }
    }
    return list
}

/**
 * Updates this set in a non-mutating fashion by replacing or removing
 *   element.
 * @param item New item to replace or add.
 * @param shouldRemove Function to indicate whether this item is to be removed.
 * @param selector Function to retrieve matching item in this set.
 * @return New set with updated item replacement / removal / addition.
 */
fun <T> Set<T>.copyWithUpdatedItem(
    item: T,
    shouldRemove: () -> Boolean = { false },
    selector: (T) -> Boolean
): Set<T> {
    // Round-trips through a list so replacement keeps position; toSet() then drops any duplicates
    // the update creates.
    return this.toList().copyWithUpdatedItem(item, shouldRemove, selector).toSet()
}

/**
 * Updates this set in a non-mutating fashion by replacing or removing
 *   elements.
 * @param items New items to replace or add.
 * @param shouldRemove Function to indicate whether items are to be removed.
 * @param selector Function to retrieve matching item in this set.
 * @return New set with updated items replacements / removals / additions.
 */
fun <T> Set<T>.copyWithUpdatedItems(
    items: Set<T>,
    shouldRemove: () -> Boolean = { false },
    selector: (T, T) -> Boolean
): Set<T> {
    return this.toList().copyWithUpdatedItems(items, shouldRemove, selector).toSet()
}

fun <T> Set<T>.makeCopy(): Set<T> {
    return toSet()
}

inline fun <reified T> Array<T>.last(): T {
    return this[lastIndex]
}

inline fun <reified T> Array<T>.first(): T {
    return this[0]
}

/**
 * Extension function to easily make a [countDown] on
 * a [CountDownLatch] in one line of code.
 */
fun CountDownLatch.release() {
    // Counts down once per remaining count so awaiting threads are released; a count above
    // Int.MAX_VALUE truncates.
    repeat(this.count.toInt()) {
        this.countDown()
    }
}

fun Int.roundUpToNearestMultiple(multipleOf: Long) = toLong().roundUpToNearestMultiple(multipleOf)
fun Int.roundDownToNearestMultiple(multipleOf: Long) = toLong().roundDownToNearestMultiple(multipleOf)

fun Long.roundUpToNearestMultiple(multipleOf: Long): Long {
    // Adding multipleOf - 1 before truncating division rounds positives up; negatives already
    // truncate toward zero, which is up. Example: 7 by 5 gives 11 / 5 * 5 = 10; -7 gives -5.
    var result = if (this >= 0) this + multipleOf - 1 else this
    result = result / multipleOf * multipleOf
    return result
}

fun Long.roundDownToNearestMultiple(multipleOf: Long): Long {
    // Mirrors rounding up: subtracting multipleOf - 1 makes truncation round negatives down.
    // Example: -7 by 5 gives -11 / 5 * 5 = -10; 7 gives 5.
    var result = if (this < 0) this - multipleOf + 1 else this
    result = result / multipleOf * multipleOf
    return result
}

/**
 * Number of characters in this number's string form.
 * @return The length of the digit string
 */
val Number.digitCount: Int
    get() = this.toString().length

fun Int.plusMinus(num: Int): IntRange {
    // Inclusive range; for example 10.plusMinus(2) is 8..12.
    return this - num..this + num
}

fun Any?.toStringOrNull(): String? = this?.toString()

/**
 * Builds an object from this object '[Source]', and any non-nullable object '[Dependency]'
 */
inline fun <Source, Dependency> Source.buildIfNotNull(
    dependency: Dependency?,
    apply: Source.(Dependency) -> Source
): Source = if (dependency != null) apply(dependency) else this

/**
 * Apply any non-nullable object '[Dependency]' to this object '[Source]'
 */
inline fun <Source, Dependency> Source.applyIfNotNull(
    dependency: Dependency?,
    applyDependency: Source.(Dependency) -> Unit
): Source = apply { if (dependency != null) applyDependency(dependency) }

/**
 * Apply any include/exclude nullable object '[Dependency]' to this object '[Source]'
 */
fun <Source, Dependency> Source.applyIfNotNull(
    dependency: Dependency?,
    fallback: () -> Dependency,
    applyDependency: Source.(Dependency) -> Unit
): Source = apply { applyDependency(dependency ?: fallback()) }
