/*
 * Builds OAuthClientImpl objects for Dagger from seven providers: the flow delegate, the SDK auth
 * controller, the SDK API, the logger, the client id, the redirect Uri and the scope list. The
 * constructor and create() only store these providers. get() resolves each one and hands the
 * values to newInstance(), which calls the OAuthClientImpl constructor.
 */
package com.galrotro.android.sdk.auth;

import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OAuthClientImpl_Factory implements Factory<OAuthClientImpl> {
  private final Provider<OAuthFlowDelegate> authFlowDelegateProvider;

  private final Provider<SdkAuthController> authControllerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The client id, redirect Uri and scopes come through the same Provider mechanism as the
   * services. Each get() therefore reads them afresh instead of capturing them once.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<Uri> redirectUriProvider;

  private final Provider<List<String>> scopesProvider;

  public OAuthClientImpl_Factory(Provider<OAuthFlowDelegate> authFlowDelegateProvider,
      Provider<SdkAuthController> authControllerProvider, Provider<SdkApi> sdkApiProvider,
      Provider<Logger> loggerProvider, Provider<String> clientIdProvider,
      Provider<Uri> redirectUriProvider, Provider<List<String>> scopesProvider) {
    this.authFlowDelegateProvider = authFlowDelegateProvider;
    this.authControllerProvider = authControllerProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.loggerProvider = loggerProvider;
    this.clientIdProvider = clientIdProvider;
    this.redirectUriProvider = redirectUriProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public OAuthClientImpl get() {
    // Resolution runs in constructor order, from the flow delegate to the scopes. If one provider
    // throws, the later ones are not called and nothing is built.
    return newInstance(authFlowDelegateProvider.get(), authControllerProvider.get(), sdkApiProvider.get(), loggerProvider.get(), clientIdProvider.get(), redirectUriProvider.get(), scopesProvider.get());
  }

  public static OAuthClientImpl_Factory create(
      Provider<OAuthFlowDelegate> authFlowDelegateProvider,
      Provider<SdkAuthController> authControllerProvider, Provider<SdkApi> sdkApiProvider,
      Provider<Logger> loggerProvider, Provider<String> clientIdProvider,
      Provider<Uri> redirectUriProvider, Provider<List<String>> scopesProvider) {
    return new OAuthClientImpl_Factory(authFlowDelegateProvider, authControllerProvider, sdkApiProvider, loggerProvider, clientIdProvider, redirectUriProvider, scopesProvider);
  }

  public static OAuthClientImpl newInstance(OAuthFlowDelegate authFlowDelegate,
      SdkAuthController authController, SdkApi sdkApi, Logger logger, String clientId,
      Uri redirectUri, List<String> scopes) {
    // The seven values are passed unchanged, in the order get() resolves them, to the
    // OAuthClientImpl constructor.
    return new OAuthClientImpl(authFlowDelegate, authController, sdkApi, logger, clientId, redirectUri, scopes);
  }
}
