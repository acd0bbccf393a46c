package com.galrotro.android.ui.utilities

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property whose value is resolved from a [Context] on first read and then kept.
 *
 * The context is asked for only when the value is first needed; reading before a context exists
 * throws IllegalStateException, as does an extraction that yields null.
 */
abstract class PropertyDelegate<out T : Any>(
    private val contextProvider: () -> Context?,
    private val extractFun: (Context) -> T?,
) : ReadOnlyProperty<Any?, T> {

    /**
     * Only a non-null result is cached. A read that throws leaves the cache empty, so the next
     * read tries again.
     */
    private var cached: T? = null

    val value: T
        get() {
            cached?.let { return it }
            // The provider is asked on each read until a value is cached.
            val context = checkNotNull(contextProvider()) { "No context to resolve the resource from" }
            return checkNotNull(extractFun(context)) { "Resource could not be resolved" }
                .also { cached = it }
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
