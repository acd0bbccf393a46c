/*
 * Supplies a PdfApi by resolving a CoreGalroTroApi from its provider and handing it to the
 * module's providePdfApi. The constructor and create() store only references, and each get()
 * resolves the provider again before delegating to the static providePdfApi, which can also be
 * called directly with an existing CoreGalroTroApi.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsApiModule_ProvidePdfApiFactory implements Factory<PdfApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvidePdfApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PdfApi get() {
    return providePdfApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvidePdfApiFactory create(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvidePdfApiFactory(module, apiProvider);
  }

  public static PdfApi providePdfApi(EventTicketsApiModule instance, CoreGalroTroApi api) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null PdfApi is injected.
    return Preconditions.checkNotNullFromProvides(instance.providePdfApi(api));
  }
}
