/*
 * Dagger factory that returns the HelpCenterNavigator produced by SdkDummyCxModule on each get.
 */
package com.galrotro.android.support.sdk;

import com.galrotro.android.support.platform.HelpCenterNavigator;

import dagger.internal.Factory;

/** Used internally by Dagger */
public final class
    SdkDummyCxModule_ProvideHelpCenterNavigator$support_sdk_releaseFactory
    implements Factory<HelpCenterNavigator> {
  private final SdkDummyCxModule module;

  public SdkDummyCxModule_ProvideHelpCenterNavigator$support_sdk_releaseFactory(
      SdkDummyCxModule module) {
    this.module = module;
  }

  @Override
  public HelpCenterNavigator get() {
    return provideHelpCenterNavigator$support_sdk_release(module);
  }

  public static
      SdkDummyCxModule_ProvideHelpCenterNavigator$support_sdk_releaseFactory
      create(SdkDummyCxModule module) {
    return new SdkDummyCxModule_ProvideHelpCenterNavigator$support_sdk_releaseFactory(
        module);
  }

  public static HelpCenterNavigator provideHelpCenterNavigator$support_sdk_release(
      SdkDummyCxModule instance) {
    // The module's result is returned as is, without a null check, so a null navigator would pass
    // straight to the injection site.
    return instance.provideHelpCenterNavigator$support_sdk_release();
  }
}
