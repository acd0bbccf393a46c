package com.galrotro.android.counting

/**
 * Hands out increasing numbers, e.g. request codes and notification ids that must not collide.
 */
interface CountingRepository {
    /**
     * Returns the value from before the increment.
     */
    fun getAndIncrement(): Int
}
