/*
 * Supplies the Spreedly instance to Dagger through the payments module. It has no dependencies of
 * its own, so it is the first link in the chain that builds the card vault, the Rx vault and the
 * payment methods store.
 */
package com.galrotro.android.payment.di;

import com.galrotro.spreedly.Spreedly;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory
    implements Factory<Spreedly> {
  private final GalroTroPaymentsModule module;

  public GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module) {
    this.module = module;
  }

  @Override
  public Spreedly get() {
    return provideSpreedly$galrotro_payments_release(module);
  }

  public static GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory create(
      GalroTroPaymentsModule module) {
    return new GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory(module);
  }

  public static Spreedly provideSpreedly$galrotro_payments_release(
      GalroTroPaymentsModule instance) {
    // A null from the module throws here, before any vault factory can receive it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSpreedly$galrotro_payments_release());
  }
}
