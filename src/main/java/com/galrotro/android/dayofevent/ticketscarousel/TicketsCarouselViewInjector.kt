/*
 * Declares a Dagger injector for carousel item views, looked up by its class's canonical name.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView

interface TicketsCarouselViewInjector {
    companion object {
        @JvmField
        val COMPONENT_NAME: String = TicketsCarouselViewInjector::class.java.canonicalName!!
    }

    fun inject(view: TicketsCarouselItemView)
}
