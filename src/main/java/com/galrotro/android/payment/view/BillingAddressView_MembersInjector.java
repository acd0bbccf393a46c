/*
 * Injects a Logger into an existing BillingAddressView by assigning its logger field directly, so
 * that field must be visible from this package. injectMembers fetches a logger from the provider
 * on each call, while injectLogger assigns one the caller supplies.
 */
package com.galrotro.android.payment.view;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingAddressView_MembersInjector implements MembersInjector<BillingAddressView> {
  private final Provider<Logger> loggerProvider;

  public BillingAddressView_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BillingAddressView> create(Provider<Logger> loggerProvider) {
    return new BillingAddressView_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(BillingAddressView instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(BillingAddressView instance, Logger logger) {
    // Overwrites any logger already set, and a null logger is stored as is.
    instance.logger = logger;
  }
}
