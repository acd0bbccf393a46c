/*
 * Binds the SDK router as the TransactionsFragmentRouter; @Binds creates nothing, so the router's
 * @Inject constructor builds it.
 */
package com.galrotro.android.sdk.transaction

import com.galrotro.android.dayofevent.history.TransactionsFragmentRouter
import dagger.Binds
import dagger.Module

@Module
internal abstract class SdkTransactionsRoutingModule {
    @Binds
    abstract fun bindTransactionsFragmentRouter(router: SdkTransactionsFragmentRouter): TransactionsFragmentRouter
}
