/*
 * Injects a ChatFeatureDelegate and an RxSchedulerFactory2 into an existing LiveChatBar by reading
 * two Dagger providers and assigning the instance's fields directly. The RxSchedulerFactory2
 * provider fills the field named rxSchedulerFactory.
 */
package com.galrotro.android.dayofevent.chat;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.support.platform.ChatFeatureDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatBar_MembersInjector implements MembersInjector<LiveChatBar> {
  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public LiveChatBar_MembersInjector(Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  public static MembersInjector<LiveChatBar> create(
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new LiveChatBar_MembersInjector(chatFeatureDelegateProvider, rxSchedulerFactoryProvider);
  }

  /**
   * The delegate is set before the scheduler factory, so if the delegate provider throws, the
   * scheduler field is left untouched.
   */
  @Override
  public void injectMembers(LiveChatBar instance) {
    injectChatFeatureDelegate(instance, chatFeatureDelegateProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectChatFeatureDelegate(LiveChatBar instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }

  /**
   * Static so callers can set this single field with a value they already hold, without going
   * through the providers.
   */
  public static void injectRxSchedulerFactory(LiveChatBar instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
