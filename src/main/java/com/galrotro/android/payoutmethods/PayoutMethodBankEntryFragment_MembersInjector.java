/*
 * Sets the logger and UI analytics fields of a PayoutMethodBankEntryFragment from two providers.
 * The constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. That method first hands the logger to the base fragment's injector, then writes the
 * analytics field through injectAnalytics.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodBankEntryFragment_MembersInjector implements MembersInjector<PayoutMethodBankEntryFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  public PayoutMethodBankEntryFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PayoutMethodBankEntryFragment> create(
      Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodBankEntryFragment_MembersInjector(loggerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodBankEntryFragment instance) {
    // The base-class member is set before the subclass field. A null provider shows up here as a
    // NullPointerException, not when the injector is built.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PayoutMethodBankEntryFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}
