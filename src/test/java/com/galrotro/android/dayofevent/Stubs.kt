package com.galrotro.android.dayofevent

import java.lang.reflect.Proxy

/**
 * A stand-in for an interface whose calls go to [answer] with the method name and arguments;
 * calls the test does not expect answer null.
 */
inline fun <reified T> stub(noinline answer: (method: String, args: Array<out Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "stub ${T::class.java.simpleName}"
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
