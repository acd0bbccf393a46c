/*
 * Fills the injectable fields of an SdkPaymentMethodsAddEditFragment from three providers: a
 * logger, a presenter and an analytics callback. injectMembers resolves each provider once per
 * call and writes the results straight into the fragment's fields. The static inject methods let
 * other injection code set a single field from a ready value without a provider.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkPaymentMethodsAddEditFragment_MembersInjector implements MembersInjector<SdkPaymentMethodsAddEditFragment> {
  private final Provider<Logger> loggerProvider;

  /**
   * Each injectMembers call asks this provider again, so whether two fragments share a presenter
   * depends on what the provider returns.
   */
  private final Provider<PaymentMethodsAddEditPresenter> presenterProvider;

  private final Provider<PaymentMethodsAnalytics> analyticsCallbackProvider;

  public SdkPaymentMethodsAddEditFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PaymentMethodsAddEditPresenter> presenterProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  public static MembersInjector<SdkPaymentMethodsAddEditFragment> create(
      Provider<Logger> loggerProvider,
      Provider<PaymentMethodsAddEditPresenter> presenterProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    return new SdkPaymentMethodsAddEditFragment_MembersInjector(loggerProvider, presenterProvider, analyticsCallbackProvider);
  }

  @Override
  public void injectMembers(SdkPaymentMethodsAddEditFragment instance) {
    // The logger is set through the base fragment's injector because the field is declared on
    // BaseGalroTroFragment; it is set first so it is present before the subclass fields.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  public static void injectPresenter(SdkPaymentMethodsAddEditFragment instance,
      PaymentMethodsAddEditPresenter presenter) {
    // Plain field assignment with no null check; the fragment's presenter field must be visible to
    // this package for this to compile.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsCallback(SdkPaymentMethodsAddEditFragment instance,
      PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
