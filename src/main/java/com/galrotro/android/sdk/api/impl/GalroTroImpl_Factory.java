/*
 * Produces GalroTroImpl instances for Dagger from providers of the OAuth, user, ticket, transfer,
 * sale, payout and transactions clients. The providers are stored untouched, at construction or
 * through create(), so no client exists until get() runs. get() obtains one client per provider
 * and passes them through newInstance() to the GalroTroImpl constructor. newInstance() can also be
 * called on its own with clients already in hand, which skips the providers entirely.
 */
package com.galrotro.android.sdk.api.impl;

import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.ticket.TicketClient;
import com.galrotro.android.sdk.transfer.TransferClient;
import com.galrotro.android.sdk.user.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GalroTroImpl that wires the seven SDK clients together; each get() call
 * resolves every client provider.
 */
public final class GalroTroImpl_Factory implements Factory<GalroTroImpl> {
  /**
   * These are held as providers rather than clients, so each client is looked up only when get()
   * runs, not when this factory is built.
   */
  private final Provider<OAuthClient> oAuthClientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<TicketClient> ticketClientProvider;

  private final Provider<TransferClient> transferClientProvider;

  private final Provider<SaleClient> saleClientProvider;

  private final Provider<PayoutClient> payoutClientProvider;

  private final Provider<TransactionsClient> transactionsClientProvider;

  public GalroTroImpl_Factory(Provider<OAuthClient> oAuthClientProvider,
      Provider<UserClient> userClientProvider, Provider<TicketClient> ticketClientProvider,
      Provider<TransferClient> transferClientProvider, Provider<SaleClient> saleClientProvider,
      Provider<PayoutClient> payoutClientProvider,
      Provider<TransactionsClient> transactionsClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
    this.userClientProvider = userClientProvider;
    this.ticketClientProvider = ticketClientProvider;
    this.transferClientProvider = transferClientProvider;
    this.saleClientProvider = saleClientProvider;
    this.payoutClientProvider = payoutClientProvider;
    this.transactionsClientProvider = transactionsClientProvider;
  }

  @Override
  public GalroTroImpl get() {
    // The clients are requested in constructor order, OAuth first and transactions last. If one
    // provider throws, the remaining ones are not asked and no GalroTroImpl is made.
    return newInstance(oAuthClientProvider.get(), userClientProvider.get(), ticketClientProvider.get(), transferClientProvider.get(), saleClientProvider.get(), payoutClientProvider.get(), transactionsClientProvider.get());
  }

  public static GalroTroImpl_Factory create(Provider<OAuthClient> oAuthClientProvider,
      Provider<UserClient> userClientProvider, Provider<TicketClient> ticketClientProvider,
      Provider<TransferClient> transferClientProvider, Provider<SaleClient> saleClientProvider,
      Provider<PayoutClient> payoutClientProvider,
      Provider<TransactionsClient> transactionsClientProvider) {
    // create() does the same as the public constructor and looks up no client itself.
    return new GalroTroImpl_Factory(oAuthClientProvider, userClientProvider, ticketClientProvider, transferClientProvider, saleClientProvider, payoutClientProvider, transactionsClientProvider);
  }

  public static GalroTroImpl newInstance(OAuthClient oAuthClient, UserClient userClient,
      TicketClient ticketClient, TransferClient transferClient, SaleClient saleClient,
      PayoutClient payoutClient, TransactionsClient transactionsClient) {
    // The seven clients reach the GalroTroImpl constructor in the same order get() resolves them.
    return new GalroTroImpl(oAuthClient, userClient, ticketClient, transferClient, saleClient, payoutClient, transactionsClient);
  }
}
