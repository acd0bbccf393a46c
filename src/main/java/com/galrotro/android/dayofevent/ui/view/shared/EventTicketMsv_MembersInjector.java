/*
 * Sets the three injected fields of an EventTicketMsv view. injectMembers takes a
 * BarcodeImageLoader, a SecureEntryFeatureProvider and a CrashReporter from their providers, in
 * that order, and writes each one straight onto the view through its own static inject method. The
 * static methods can also be called alone to set a single field without the others.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketMsv_MembersInjector implements MembersInjector<EventTicketMsv> {
  private final Provider<BarcodeImageLoader> barcodeRequestHandlerProvider;

  /**
   * Despite its name, this field is the Provider that supplies the SecureEntryFeatureProvider,
   * which ends up in the view's secureEntryFeature field.
   */
  private final Provider<SecureEntryFeatureProvider> secureEntryFeatureProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public EventTicketMsv_MembersInjector(
      Provider<BarcodeImageLoader> barcodeRequestHandlerProvider,
      Provider<SecureEntryFeatureProvider> secureEntryFeatureProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.barcodeRequestHandlerProvider = barcodeRequestHandlerProvider;
    this.secureEntryFeatureProvider = secureEntryFeatureProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<EventTicketMsv> create(
      Provider<BarcodeImageLoader> barcodeRequestHandlerProvider,
      Provider<SecureEntryFeatureProvider> secureEntryFeatureProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new EventTicketMsv_MembersInjector(barcodeRequestHandlerProvider, secureEntryFeatureProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(EventTicketMsv instance) {
    // The providers are asked on every call to injectMembers. If one of them throws, the fields
    // after it are left unset.
    injectBarcodeRequestHandler(instance, barcodeRequestHandlerProvider.get());
    injectSecureEntryFeature(instance, secureEntryFeatureProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectBarcodeRequestHandler(EventTicketMsv instance,
      BarcodeImageLoader barcodeRequestHandler) {
    instance.barcodeRequestHandler = barcodeRequestHandler;
  }

  public static void injectSecureEntryFeature(EventTicketMsv instance,
      SecureEntryFeatureProvider secureEntryFeature) {
    instance.secureEntryFeature = secureEntryFeature;
  }

  public static void injectCrashReporter(EventTicketMsv instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
