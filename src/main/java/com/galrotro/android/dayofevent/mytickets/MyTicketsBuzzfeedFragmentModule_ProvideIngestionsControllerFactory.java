/*
 * Supplies a MyTicketsIngestionsController for Dagger by asking MyTicketsBuzzfeedFragmentModule to
 * build one from the CoreGalroTroApi and CrashReporter providers. Each get() reads both providers
 * afresh and calls the module, so this factory keeps no instance of its own. The static helper
 * turns a null from the module into an exception.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory implements Factory<MyTicketsIngestionsController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * No result is cached here, so every call reaches the module again.
   */
  @Override
  public MyTicketsIngestionsController get() {
    return provideIngestionsController(module, coreGalroTroApiProvider.get(), crashReporterProvider.get());
  }

  public static MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory(module, coreGalroTroApiProvider, crashReporterProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws if the module method
   * returns null.
   */
  public static MyTicketsIngestionsController provideIngestionsController(
      MyTicketsBuzzfeedFragmentModule instance, CoreGalroTroApi coreGalroTroApi,
      CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideIngestionsController(coreGalroTroApi, crashReporter));
  }
}
