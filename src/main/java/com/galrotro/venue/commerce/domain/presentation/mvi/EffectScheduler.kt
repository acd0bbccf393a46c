package com.galrotro.venue.commerce.domain.presentation.mvi

/**
 * Queues an effect to run outside the reducer.
 */
interface EffectScheduler<Effect> {
    /**
     * Called from inside the reducer; the effect runs later, not here.
     */
    fun schedule(effect: Effect)
}
