package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

/**
 * The tickets carousel's component; one presenter per carousel.
 */
@MvpHostScope
@Subcomponent(modules = [TicketsCarouselMvpModule::class])
interface TicketsCarouselFragmentComponent {
    fun inject(fragment: TicketsCarouselFragment)

    /**
     * The builder takes no arguments, so everything the carousel needs comes from its module or
     * the parent component.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketsCarouselFragmentComponent
    }
}

/**
 * Implemented by the component of the screen that opens the tickets carousel.
 */
interface TicketsCarouselFragmentComponentProvider {
    fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Builder
}
