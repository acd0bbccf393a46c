package com.galrotro.kotlin.extensions

/**
 * 1 for true, 0 for false.
 */
fun Boolean.toBit(): Int = if (this) 1 else 0
