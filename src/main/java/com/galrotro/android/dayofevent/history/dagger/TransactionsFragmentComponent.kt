package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.TransactionsController
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl
import dagger.Binds
import dagger.Module
import dagger.Subcomponent

/**
 * The component of one transaction history screen, which pages through the transactions with its
 * own controller.
 */
@Subcomponent(modules = [TransactionsFragmentComponent.ControllerModule::class])
interface TransactionsFragmentComponent : TransactionsFragmentInjector {

    /**
     * Bindings here exist only inside this subcomponent.
     */
    @Module
    abstract class ControllerModule {
        /**
         * Requests for TransactionsController get TransactionsControllerImpl, which Dagger must be
         * able to construct itself.
         */
        @Binds
        abstract fun bindTransactionsController(controller: TransactionsControllerImpl): TransactionsController
    }
}
