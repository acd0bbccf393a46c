package com.galrotro.android.gson

/**
 * Marks a Retrofit method whose bodies are read with [LenientTypeAdapterFactory]: a value that
 * does not fit its field becomes null instead of failing the whole call.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Lenient
