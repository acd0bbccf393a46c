/*
 * Lets a component fill the injected fields of the transaction history fragment; the screen's
 * subcomponent extends this interface.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.TransactionsFragment

/**
 * Injects the transaction history screen.
 */
interface TransactionsFragmentInjector {
    fun inject(transactionsFragment: TransactionsFragment)
}
