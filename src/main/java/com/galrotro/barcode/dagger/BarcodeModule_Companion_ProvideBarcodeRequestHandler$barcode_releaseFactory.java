/*
 * Dagger factory that supplies a BarcodeImageLoader by passing a BarcodeRenderer from its provider
 * to BarcodeModule.Companion's provider method. Each get() fetches the renderer again and calls
 * the module method anew.
 */
package com.galrotro.barcode.dagger;

import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory implements Factory<BarcodeImageLoader> {
  private final Provider<BarcodeRenderer> barcodeRendererProvider;

  public BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    this.barcodeRendererProvider = barcodeRendererProvider;
  }

  @Override
  public BarcodeImageLoader get() {
    return provideBarcodeRequestHandler$barcode_release(barcodeRendererProvider.get());
  }

  public static BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory create(
      Provider<BarcodeRenderer> barcodeRendererProvider) {
    return new BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory(barcodeRendererProvider);
  }

  public static BarcodeImageLoader provideBarcodeRequestHandler$barcode_release(
      BarcodeRenderer barcodeRenderer) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeRequestHandler$barcode_release(barcodeRenderer));
  }
}
