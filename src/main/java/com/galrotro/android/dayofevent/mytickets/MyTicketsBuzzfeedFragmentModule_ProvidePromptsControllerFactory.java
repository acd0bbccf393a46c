/*
 * Supplies a MyTicketsPromptController for Dagger by passing prompt analytics and a
 * DayOfEventCompatPromptClient into MyTicketsBuzzfeedFragmentModule. get() reads both providers on
 * each call and delegates to the static provide method, which rejects a null result from the
 * module.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory implements Factory<MyTicketsPromptController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<MyTicketsPromptControllerAnalytics> analyticsProvider;

  private final Provider<DayOfEventCompatPromptClient> promptClientProvider;

  /**
   * Holding providers rather than values delays creating the analytics and the prompt client until
   * get() is called.
   */
  public MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.promptClientProvider = promptClientProvider;
  }

  /**
   * Fetches analytics before the prompt client, matching the module method's parameter order; no
   * result is kept.
   */
  @Override
  public MyTicketsPromptController get() {
    return providePromptsController(module, analyticsProvider.get(), promptClientProvider.get());
  }

  public static MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory(module, analyticsProvider, promptClientProvider);
  }

  /**
   * Can be used without a factory instance. checkNotNullFromProvides throws if the module returns
   * null.
   */
  public static MyTicketsPromptController providePromptsController(
      MyTicketsBuzzfeedFragmentModule instance,
      MyTicketsPromptControllerAnalytics analytics, DayOfEventCompatPromptClient promptClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePromptsController(analytics, promptClient));
  }
}
