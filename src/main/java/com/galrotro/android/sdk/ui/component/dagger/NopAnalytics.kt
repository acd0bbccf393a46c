package com.galrotro.android.sdk.ui.component.dagger

import java.lang.reflect.Proxy

/**
 * Analytics for an SDK host that records none: every event method of [T] does nothing. Methods that
 * would have to give back a value throw, as the SDK tracks nothing that could answer them.
 */
internal inline fun <reified T : Any> nopAnalytics(): T = nopAnalytics(T::class.java)

internal fun <T : Any> nopAnalytics(type: Class<T>): T {
    val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        when {
            // equals, hashCode and toString answer by identity, so the proxy can sit in maps, sets
            // and logs without throwing. A null argument array never equals the proxy.
            method.name == "equals" && method.parameterCount == 1 -> self === args?.get(0)
            method.name == "hashCode" && method.parameterCount == 0 -> System.identityHashCode(self)
            method.name == "toString" && method.parameterCount == 0 -> "Nop${type.simpleName}"
            // Void.TYPE is the return type of void methods, and a proxy returns null for them.
            method.returnType == Void.TYPE -> null
            else -> throw UnsupportedOperationException("${type.simpleName}.${method.name} has no answer in the SDK")
        }
    }
    return type.cast(proxy)!!
}
