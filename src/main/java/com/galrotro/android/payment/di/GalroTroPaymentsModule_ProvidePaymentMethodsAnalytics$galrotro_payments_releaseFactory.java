/*
 * Gives Dagger the PaymentMethodsAnalytics implementation by delegating to the payments module.
 * The module method takes no arguments, so this factory depends only on the module instance it is
 * given through the constructor or create.
 */
package com.galrotro.android.payment.di;

import com.galrotro.android.payment.PaymentMethodsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory
    implements Factory<PaymentMethodsAnalytics> {
  private final GalroTroPaymentsModule module;

  public GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodsAnalytics get() {
    return providePaymentMethodsAnalytics$galrotro_payments_release(module);
  }

  public static GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module) {
    return new GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory(
        module);
  }

  public static PaymentMethodsAnalytics providePaymentMethodsAnalytics$galrotro_payments_release(
      GalroTroPaymentsModule instance) {
    // checkNotNullFromProvides turns a null from the module into an immediate exception, so
    // consumers never get a null analytics object.
    return Preconditions.checkNotNullFromProvides(
        instance.providePaymentMethodsAnalytics$galrotro_payments_release());
  }
}
