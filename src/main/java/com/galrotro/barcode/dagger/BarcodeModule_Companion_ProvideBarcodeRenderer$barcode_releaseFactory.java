/*
 * Dagger factory that builds a BarcodeRenderer by passing a Rect and a CrashReporter to
 * BarcodeModule.Companion's provider method. Each get() asks both providers again and makes a new
 * call to the module method.
 */
package com.galrotro.barcode.dagger;

import android.graphics.Rect;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory implements Factory<BarcodeRenderer> {
  private final Provider<Rect> rectProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    this.rectProvider = rectProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public BarcodeRenderer get() {
    // Dependencies are taken from the providers when get() is called, not when the factory is
    // constructed.
    return provideBarcodeRenderer$barcode_release(rectProvider.get(), crashReporterProvider.get());
  }

  public static BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory create(
      Provider<Rect> rectProvider, Provider<CrashReporter> crashReporterProvider) {
    return new BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory(rectProvider, crashReporterProvider);
  }

  public static BarcodeRenderer provideBarcodeRenderer$barcode_release(Rect rect,
      CrashReporter crashReporter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeRenderer$barcode_release(rect, crashReporter));
  }
}
