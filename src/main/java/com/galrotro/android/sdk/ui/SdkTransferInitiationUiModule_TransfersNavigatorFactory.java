/*
 * Supplies the TransfersNavigator binding from SdkTransferInitiationUiModule. Each get takes one
 * DayOfEventNavigator from its provider and hands it to the module's INSTANCE as the navigation
 * delegate. The module's result must not be null.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.transfers.TransfersNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransferInitiationUiModule_TransfersNavigatorFactory implements Factory<TransfersNavigator> {
  private final Provider<DayOfEventNavigator> navigationDelegateProvider;

  public SdkTransferInitiationUiModule_TransfersNavigatorFactory(
      Provider<DayOfEventNavigator> navigationDelegateProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
  }

  @Override
  public TransfersNavigator get() {
    return transfersNavigator(navigationDelegateProvider.get());
  }

  public static SdkTransferInitiationUiModule_TransfersNavigatorFactory create(
      Provider<DayOfEventNavigator> navigationDelegateProvider) {
    return new SdkTransferInitiationUiModule_TransfersNavigatorFactory(navigationDelegateProvider);
  }

  public static TransfersNavigator transfersNavigator(DayOfEventNavigator navigationDelegate) {
    // A null result from the module throws right here. No null navigator can reach the classes
    // that inject it.
    return Preconditions.checkNotNullFromProvides(SdkTransferInitiationUiModule.INSTANCE.transfersNavigator(navigationDelegate));
  }
}
