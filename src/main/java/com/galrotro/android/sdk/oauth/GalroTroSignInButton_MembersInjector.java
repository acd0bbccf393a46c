/*
 * Sets the oAuthClient field of a GalroTroSignInButton from a stored provider when injectMembers
 * runs; injectOAuthClient is the single assignment and can be called alone.
 */
package com.galrotro.android.sdk.oauth;

import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for GalroTroSignInButton, which must expose oAuthClient as a non-private field.
 */
public final class GalroTroSignInButton_MembersInjector implements MembersInjector<GalroTroSignInButton> {
  private final Provider<OAuthClient> oAuthClientProvider;

  public GalroTroSignInButton_MembersInjector(Provider<OAuthClient> oAuthClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
  }

  public static MembersInjector<GalroTroSignInButton> create(
      Provider<OAuthClient> oAuthClientProvider) {
    return new GalroTroSignInButton_MembersInjector(oAuthClientProvider);
  }

  @Override
  public void injectMembers(GalroTroSignInButton instance) {
    // A new provider lookup happens on every injectMembers call, so injecting the same button
    // twice can replace its client with another instance.
    injectOAuthClient(instance, oAuthClientProvider.get());
  }

  public static void injectOAuthClient(GalroTroSignInButton instance, OAuthClient oAuthClient) {
    instance.oAuthClient = oAuthClient;
  }
}
