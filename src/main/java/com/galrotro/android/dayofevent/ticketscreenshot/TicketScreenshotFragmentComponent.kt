package com.galrotro.android.dayofevent.ticketscreenshot

import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

/**
 * The ticket screenshot screen's component; one presenter per screen.
 */
@MvpHostScope
@Subcomponent(modules = [TicketScreenshotMvpModule::class])
interface TicketScreenshotFragmentComponent {
    fun inject(fragment: TicketScreenshotFragment)

    /**
     * The builder takes no arguments, and the presenter, scoped to this component, lives as long
     * as the component does.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketScreenshotFragmentComponent
    }
}

/**
 * Implemented by the component of the screen that opens ticket screenshots.
 */
interface TicketScreenshotFragmentComponentProvider {
    fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Builder
}
