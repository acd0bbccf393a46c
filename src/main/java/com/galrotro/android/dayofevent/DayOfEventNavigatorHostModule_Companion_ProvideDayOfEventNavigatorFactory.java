/*
 * Dagger factory that builds a DayOfEventNavigator from six dependencies: the router container,
 * the help center navigator, the chat feature delegate, and the three support email transformers
 * for address, subject and body. A component creates it through create with one provider per
 * dependency, then each get() call resolves all six providers and hands the values to the
 * companion module's provideDayOfEventNavigator. The static provide method can also be called
 * directly with ready values, bypassing the providers.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.support.platform.ChatFeatureDelegate;
import com.galrotro.android.support.platform.HelpCenterNavigator;
import com.galrotro.android.support.platform.SupportEmailAddressTransformer;
import com.galrotro.android.support.platform.SupportEmailBodyTransformer;
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory implements Factory<DayOfEventNavigator> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at get() time,
   * not when the factory is built; whether repeated get() calls share objects depends on each
   * provider's scoping.
   */
  private final Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider;

  private final Provider<HelpCenterNavigator> helpCenterNavigatorProvider;

  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  private final Provider<SupportEmailAddressTransformer> supportEmailAddressTransformerProvider;

  private final Provider<SupportEmailSubjectTransformer> supportEmailSubjectTransformerProvider;

  private final Provider<SupportEmailBodyTransformer> supportEmailBodyTransformerProvider;

  /**
   * Providers are only stored here; none is called, so building the factory creates no dependency.
   */
  public DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory(
      Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider,
      Provider<HelpCenterNavigator> helpCenterNavigatorProvider,
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<SupportEmailAddressTransformer> supportEmailAddressTransformerProvider,
      Provider<SupportEmailSubjectTransformer> supportEmailSubjectTransformerProvider,
      Provider<SupportEmailBodyTransformer> supportEmailBodyTransformerProvider) {
    this.dayOfEventRouterContainerProvider = dayOfEventRouterContainerProvider;
    this.helpCenterNavigatorProvider = helpCenterNavigatorProvider;
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
    this.supportEmailAddressTransformerProvider = supportEmailAddressTransformerProvider;
    this.supportEmailSubjectTransformerProvider = supportEmailSubjectTransformerProvider;
    this.supportEmailBodyTransformerProvider = supportEmailBodyTransformerProvider;
  }

  @Override
  public DayOfEventNavigator get() {
    // Providers are resolved left to right in the module method's parameter order, and an
    // exception from any one of them propagates before the navigator is built.
    return provideDayOfEventNavigator(dayOfEventRouterContainerProvider.get(), helpCenterNavigatorProvider.get(), chatFeatureDelegateProvider.get(), supportEmailAddressTransformerProvider.get(), supportEmailSubjectTransformerProvider.get(), supportEmailBodyTransformerProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory create(
      Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider,
      Provider<HelpCenterNavigator> helpCenterNavigatorProvider,
      Provider<ChatFeatureDelegate> chatFeatureDelegateProvider,
      Provider<SupportEmailAddressTransformer> supportEmailAddressTransformerProvider,
      Provider<SupportEmailSubjectTransformer> supportEmailSubjectTransformerProvider,
      Provider<SupportEmailBodyTransformer> supportEmailBodyTransformerProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory(dayOfEventRouterContainerProvider, helpCenterNavigatorProvider, chatFeatureDelegateProvider, supportEmailAddressTransformerProvider, supportEmailSubjectTransformerProvider, supportEmailBodyTransformerProvider);
  }

  public static DayOfEventNavigator provideDayOfEventNavigator(
      DayOfEventRouterContainer dayOfEventRouterContainer, HelpCenterNavigator helpCenterNavigator,
      ChatFeatureDelegate chatFeatureDelegate,
      SupportEmailAddressTransformer supportEmailAddressTransformer,
      SupportEmailSubjectTransformer supportEmailSubjectTransformer,
      SupportEmailBodyTransformer supportEmailBodyTransformer) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null navigator fails here instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideDayOfEventNavigator(dayOfEventRouterContainer, helpCenterNavigator, chatFeatureDelegate, supportEmailAddressTransformer, supportEmailSubjectTransformer, supportEmailBodyTransformer));
  }
}
