/*
 * Supplies a WeatherAttribution by forwarding each get call to the SdkWidgetModule held since
 * construction. The static provide method makes the module call and rejects a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory implements Factory<WeatherAttribution> {
  private final SdkWidgetModule module;

  public SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory(SdkWidgetModule module) {
    this.module = module;
  }

  @Override
  public WeatherAttribution get() {
    return provideWeatherAttribution$sdk_release(module);
  }

  public static SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory create(
      SdkWidgetModule module) {
    return new SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory(module);
  }

  public static WeatherAttribution provideWeatherAttribution$sdk_release(SdkWidgetModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the object being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherAttribution$sdk_release());
  }
}
