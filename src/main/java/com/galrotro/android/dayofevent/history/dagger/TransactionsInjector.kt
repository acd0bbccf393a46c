/*
 * Lets a component fill the injected fields of the transaction history's rows, with one overload
 * for history rows and one for ticket group rows.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory

/**
 * Injects the rows of the transaction history.
 */
interface TransactionsInjector {
    fun inject(viewHolder: ViewHolderHistory)

    fun inject(viewHolder: ViewHolderTicketGroup)
}
