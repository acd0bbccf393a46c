/*
 * Supplies a MyTicketsBuzzfeedController by combining a MyTicketsBuzzfeedApi and an AuthController
 * through the module. Each get asks both providers for a value, passes the two to
 * provideMyTicketsBuzzfeedController and checks that the result is not null. The factory holds no
 * result between calls, so scoping and reuse are left to whatever wraps it.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory implements Factory<MyTicketsBuzzfeedController> {
  private final MyTicketsApiModule module;

  // The API provider is resolved on every get, so any chain of factories behind it is rebuilt
  // unless that provider caches.
  private final Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider;

  private final Provider<AuthController> authControllerProvider;

  public MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(MyTicketsApiModule module,
      Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.myTicketsBuzzfeedApiProvider = myTicketsBuzzfeedApiProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsBuzzfeedController get() {
    // Java evaluates arguments left to right, so the API provider runs before the auth provider,
    // and both run before the module. If the first provider throws, the second is never called.
    return provideMyTicketsBuzzfeedController(module, myTicketsBuzzfeedApiProvider.get(), authControllerProvider.get());
  }

  public static MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory create(
      MyTicketsApiModule module,
      Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(module, myTicketsBuzzfeedApiProvider, authControllerProvider);
  }

  public static MyTicketsBuzzfeedController provideMyTicketsBuzzfeedController(
      MyTicketsApiModule instance, MyTicketsBuzzfeedApi myTicketsBuzzfeedApi,
      AuthController authController) {
    // A null from the module's method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsBuzzfeedController(myTicketsBuzzfeedApi, authController));
  }
}
