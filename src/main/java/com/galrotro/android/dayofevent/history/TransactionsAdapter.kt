/*
 * Shows a list of transactions as full-width rows, with a different row layout for each
 * transaction type. setData replaces the list together with the market list and signed-in user,
 * then redraws every row. For each position the type is mapped to an integer view-type code,
 * onCreateViewHolderInternal turns that code into the matching holder, and binding passes the
 * transaction plus the market list to it. Typed holders receive whatever authUser is stored when
 * they are created, so setData should run before rows are built.
 */
package com.galrotro.android.dayofevent.history

import android.view.ViewGroup
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransaction
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionDefault
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionListing
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionPurchase
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionSale
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionThirdParty
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionUserIngestion
import com.galrotro.android.ui.adapter.PaginatedAdapter
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.markets.LegacyMarket
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionType

internal class TransactionsAdapter : PaginatedAdapter<ViewHolderTransaction>() {
  /**
   * Owned by the adapter: setData copies into it rather than keeping the caller's list.
   */
  private val transactions = ArrayList<Transaction>()
  private var authUser: AuthUser? = null
  private var markets: List<LegacyMarket>? = null

  /**
   * Clearing before addAll stops a second call from appending to the old rows.
   * notifyDataSetChanged then rebinds every visible row.
   */
  fun setData(markets: List<LegacyMarket>, authUser: AuthUser, transactions: List<Transaction>) {
    this.markets = markets
    this.authUser = authUser
    this.transactions.clear()
    this.transactions.addAll(transactions)
    notifyDataSetChanged()
  }

  override fun getItemCountInternal(): Int {
    return transactions.size
  }

  /**
   * Example: a LISTING transaction returns 7. Any type not listed, including a new enum value,
   * falls through to the default code 3.
   */
  override fun getItemViewTypeInternal(position: Int): Int {
    val item = transactions[position]

    // The else branch does nothing, so unmatched types reach the default return below.
    when (item.type) {
      TransactionType.PURCHASE -> return TYPE_TRANSACTION_PURCHASE
      TransactionType.TRANSFER -> return TYPE_TRANSACTION_TRANSFER
      TransactionType.SALE -> return TYPE_TRANSACTION_SALE
      TransactionType.LISTING -> return TYPE_TRANSACTION_LISTING
      TransactionType.USER_INGESTION -> return TYPE_TRANSACTION_USER_INGESTION
      TransactionType.THIRD_PARTY_FULFILLMENT -> return TYPE_TRANSACTION_THIRD_PARTY
      else -> Unit
    }

    return TYPE_TRANSACTION_DEFAULT
  }

  /**
   * Turns a code from getItemViewTypeInternal back into a holder. Unknown codes get the default
   * holder, which is the only one built without authUser.
   */
  override fun onCreateViewHolderInternal(parent: ViewGroup, viewType: Int): ViewHolderTransaction {
    return when (viewType) {
      TYPE_TRANSACTION_PURCHASE -> ViewHolderTransactionPurchase(parent, authUser)
      TYPE_TRANSACTION_TRANSFER -> ViewHolderTransactionTransfer(parent, authUser)
      TYPE_TRANSACTION_SALE -> ViewHolderTransactionSale(parent, authUser)
      TYPE_TRANSACTION_LISTING -> ViewHolderTransactionListing(parent, authUser)
      TYPE_TRANSACTION_USER_INGESTION -> ViewHolderTransactionUserIngestion(parent, authUser)
      TYPE_TRANSACTION_THIRD_PARTY -> ViewHolderTransactionThirdParty(parent, authUser)
      else -> ViewHolderTransactionDefault(parent)
    }
  }

  /**
   * Markets is still null here if setData has not been called yet.
   */
  override fun onBindViewHolderInternal(holder: ViewHolderTransaction, position: Int) {
    val transaction = transactions[position]
    holder.bindData(transaction, markets)
  }

  /**
   * Returning max makes each row span every column of the grid.
   */
  override fun getSpanCountForPosition(position: Int, max: Int): Int {
    // Always full width
    return max
  }

  companion object {
    /**
     * These codes link getItemViewTypeInternal to onCreateViewHolderInternal. Both must change
     * together and each value must stay distinct.
     */
    private const val TYPE_TRANSACTION_DEFAULT = 3
    private const val TYPE_TRANSACTION_PURCHASE = 4
    private const val TYPE_TRANSACTION_TRANSFER = 5
    private const val TYPE_TRANSACTION_SALE = 6
    private const val TYPE_TRANSACTION_LISTING = 7
    private const val TYPE_TRANSACTION_USER_INGESTION = 8
    private const val TYPE_TRANSACTION_THIRD_PARTY = 9
  }
}
