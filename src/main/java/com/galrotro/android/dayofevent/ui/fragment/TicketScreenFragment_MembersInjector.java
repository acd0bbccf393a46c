/*
 * Fills the injected fields of a TicketScreenFragment of any SubState and Injector type.
 * injectMembers takes a Logger and an AuthLogoutController from their providers and stores them on
 * the fragment. The logger goes through the base fragment's injector first, so the base-class
 * field is set before this fragment's own field.
 */
package com.galrotro.android.dayofevent.ui.fragment;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketScreenFragment_MembersInjector<SubState extends TicketScreenFragment.State, Injector> implements MembersInjector<TicketScreenFragment<SubState, Injector>> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthLogoutController> authControllerProvider;

  public TicketScreenFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static <SubState extends TicketScreenFragment.State, Injector> MembersInjector<TicketScreenFragment<SubState, Injector>> create(
      Provider<Logger> loggerProvider, Provider<AuthLogoutController> authControllerProvider) {
    return new TicketScreenFragment_MembersInjector<SubState, Injector>(loggerProvider, authControllerProvider);
  }

  @Override
  public void injectMembers(TicketScreenFragment<SubState, Injector> instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each call to injectMembers asks the provider again, so whether fragments share one
    // controller depends on how that provider is scoped.
    injectAuthController(instance, authControllerProvider.get());
  }

  public static <SubState extends TicketScreenFragment.State, Injector> void injectAuthController(
      TicketScreenFragment<SubState, Injector> instance, AuthLogoutController authController) {
    // This is a direct field write, so authController must stay visible to this package; making
    // the field private would break this method.
    instance.authController = authController;
  }
}
