package com.galrotro.kotlin.extensions

/**
 * Makes a `when` used as a statement an expression, so the compiler demands that it covers every
 * case: `when (state) { ... }.exhaustive`.
 */
val <T> T.exhaustive: T
    get() = this
