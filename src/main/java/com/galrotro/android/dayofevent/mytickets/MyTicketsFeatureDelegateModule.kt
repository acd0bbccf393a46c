package com.galrotro.android.dayofevent.mytickets

/**
 * Implemented by the host's module that provides its [MyTicketsFeatureDelegate].
 */
interface MyTicketsFeatureDelegateModule {
    /**
     * Returns the host's delegate for the My Tickets screen.
     */
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate
}
