package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

/**
 * Injects the accept screen; its payment methods presenter lives as long as the component.
 */
@MvpHostScope
@Subcomponent(modules = [TransferAcceptFragmentModule::class])
interface TransferAcceptFragmentComponent {
    fun inject(fragment: TransferAcceptFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferAcceptFragmentComponent
    }
}

/**
 * Implemented by the component that the accept screen's component is built from.
 */
interface TransferAcceptFragmentComponentProvider {
    /**
     * The accept fragment gets its component from whichever parent component implements this.
     */
    fun transferAcceptFragmentComponentBuilder(): TransferAcceptFragmentComponent.Builder
}
