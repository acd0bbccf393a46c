/*
 * Fills a PayoutMethodSelectFragment with a logger for its base class, UI analytics and a
 * PicassoCompat image loader. All three are taken from providers only when injectMembers runs. The
 * static setters write package-visible fields, so they also work without the providers.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodSelectFragment_MembersInjector implements MembersInjector<PayoutMethodSelectFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  private final Provider<PicassoCompat> picassoProvider;

  public PayoutMethodSelectFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<PicassoCompat> picassoProvider) {
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PayoutMethodSelectFragment> create(Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<PicassoCompat> picassoProvider) {
    return new PayoutMethodSelectFragment_MembersInjector(loggerProvider, analyticsProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PayoutMethodSelectFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAnalytics(PayoutMethodSelectFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Among the fragment injectors in this package, this is the only setter that hands a fragment a
   * PicassoCompat.
   */
  public static void injectPicasso(PayoutMethodSelectFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
