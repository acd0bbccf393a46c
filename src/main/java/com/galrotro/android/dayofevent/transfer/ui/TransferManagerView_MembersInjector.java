/*
 * Dagger member injector that fills TransferManagerView's viewAnalytics field. The provider is
 * kept at construction and asked for a value on each injectMembers call. That value goes to the
 * static injectViewAnalytics, which writes the field directly.
 */
package com.galrotro.android.dayofevent.transfer.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferManagerView_MembersInjector implements MembersInjector<TransferManagerView> {
  private final Provider<TransferManagerView.TransferManagerViewAnalytics> viewAnalyticsProvider;

  public TransferManagerView_MembersInjector(
      Provider<TransferManagerView.TransferManagerViewAnalytics> viewAnalyticsProvider) {
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  public static MembersInjector<TransferManagerView> create(
      Provider<TransferManagerView.TransferManagerViewAnalytics> viewAnalyticsProvider) {
    return new TransferManagerView_MembersInjector(viewAnalyticsProvider);
  }

  @Override
  public void injectMembers(TransferManagerView instance) {
    injectViewAnalytics(instance, viewAnalyticsProvider.get());
  }

  public static void injectViewAnalytics(TransferManagerView instance,
      TransferManagerView.TransferManagerViewAnalytics viewAnalytics) {
    // A direct field write, so viewAnalytics must not be private and must be reachable from this
    // package.
    instance.viewAnalytics = viewAnalytics;
  }
}
