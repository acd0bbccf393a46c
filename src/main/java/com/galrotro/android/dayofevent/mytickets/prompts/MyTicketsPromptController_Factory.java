/*
 * Builds MyTicketsPromptController instances through Dagger's Factory interface. It holds one
 * provider for the analytics object and one for the prompt client. Each get() call asks both
 * providers for a value and passes the two values to the controller constructor through
 * newInstance.
 */
package com.galrotro.android.dayofevent.mytickets.prompts;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsPromptController_Factory implements Factory<MyTicketsPromptController> {
  private final Provider<MyTicketsPromptControllerAnalytics> analyticsProvider;

  private final Provider<DayOfEventCompatPromptClient> promptClientProvider;

  public MyTicketsPromptController_Factory(
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.promptClientProvider = promptClientProvider;
  }

  @Override
  public MyTicketsPromptController get() {
    // Both dependencies are resolved again on every call, so whether controllers share an
    // analytics or client instance depends on how each provider is scoped.
    return newInstance(analyticsProvider.get(), promptClientProvider.get());
  }

  public static MyTicketsPromptController_Factory create(
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    return new MyTicketsPromptController_Factory(analyticsProvider, promptClientProvider);
  }

  public static MyTicketsPromptController newInstance(
      MyTicketsPromptControllerAnalytics analytics, DayOfEventCompatPromptClient promptClient) {
    return new MyTicketsPromptController(analytics, promptClient);
  }
}
