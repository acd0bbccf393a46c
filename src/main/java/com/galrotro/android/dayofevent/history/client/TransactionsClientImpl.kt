/*
 * Loads one page of transactions by blocking on the API call and returning the list from its
 * response.
 */
package com.galrotro.android.dayofevent.history.client

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.TransactionsClient
import com.galrotro.api.model.transactions.Transaction

class TransactionsClientImpl(
  private val coreGalroTroApi: CoreGalroTroApi
) : TransactionsClient {

  override fun getTransactions(page: Int, perPage: Int): List<Transaction> {
    // The API takes perPage before page, the reverse of this method's parameters.
    return coreGalroTroApi.transactions(perPage, page)
            .toBlocking()
            .value()
            .transactions
  }
}
