/*
 * Dagger factory that returns the ChatFeatureDelegate produced by SdkDummyCxModule, and rejects a
 * null result.
 */
package com.galrotro.android.support.sdk;

import com.galrotro.android.support.platform.ChatFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Used internally by Dagger */
public final class
    SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory
    implements Factory<ChatFeatureDelegate> {
  private final SdkDummyCxModule module;

  public SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory(
      SdkDummyCxModule module) {
    this.module = module;
  }

  @Override
  public ChatFeatureDelegate get() {
    // The module method is called again on each get; whether the same delegate comes back is up to
    // the module.
    return provideChatFeatureDelegate$support_sdk_release(module);
  }

  public static
      SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory
      create(SdkDummyCxModule module) {
    return new SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory(
        module);
  }

  public static ChatFeatureDelegate provideChatFeatureDelegate$support_sdk_release(
      SdkDummyCxModule instance) {
    // A null from the module method raises an exception at this point rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideChatFeatureDelegate$support_sdk_release());
  }
}
