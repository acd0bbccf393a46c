/*
 * Adds Intent helpers for detecting deeplinks, setting the class with chaining, and storing enums
 * by their ordinal.
 */
@file:JvmName("IntentUtils")

package com.galrotro.android.utilities.content

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass
import kotlin.jvm.java

fun Intent.isDeeplink(): Boolean {
    // ACTION_VIEW that does *not* have the xxextraxx in path
    return action == Intent.ACTION_VIEW && !(data?.path?.contains("xxextraxx") == true)
}

fun Intent.setClass(context: Context, kClass: KClass<*>): Intent {
    setClass(context, kClass.java)
    return this
}

inline fun <reified T : Enum<T>> Intent.getEnumExtra(name: String, defaultValue: T? = null): T? {
    val ordinal = getIntExtra(name, -1)
    // A missing extra reads as -1, and getOrNull returns null for any out-of-range ordinal, so
    // both cases return defaultValue.
    return enumValues<T>().getOrNull(ordinal) ?: defaultValue
}

fun <T : Enum<*>> Intent.putEnumExtra(name: String, value: T): Intent {
    putExtra(name, value.ordinal)
    return this
}
