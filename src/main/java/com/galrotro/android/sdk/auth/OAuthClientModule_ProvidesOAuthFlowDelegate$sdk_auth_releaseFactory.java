/*
 * Supplies the OAuthFlowDelegate binding as a Dagger Factory; it needs only the module, because
 * the module method takes no dependencies.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory implements Factory<OAuthFlowDelegate> {
  private final OAuthClientModule module;

  public OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory(
      OAuthClientModule module) {
    this.module = module;
  }

  @Override
  public OAuthFlowDelegate get() {
    // Each call asks the module again, so any caching must happen inside the module method.
    return providesOAuthFlowDelegate$sdk_auth_release(module);
  }

  public static OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory create(
      OAuthClientModule module) {
    return new OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory(module);
  }

  public static OAuthFlowDelegate providesOAuthFlowDelegate$sdk_auth_release(
      OAuthClientModule instance) {
    // A null result from the module method fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthFlowDelegate$sdk_auth_release());
  }
}
