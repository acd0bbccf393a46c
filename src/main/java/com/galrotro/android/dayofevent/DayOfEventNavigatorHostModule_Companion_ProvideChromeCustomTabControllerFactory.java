/*
 * Dagger factory that supplies a CustomTabsController built from a Context: get() pulls the
 * Context from its provider and passes it to the companion module method. The static provide
 * method wraps that call in checkNotNullFromProvides, which throws a NullPointerException if the
 * module returns null, so a null controller stops here instead of reaching injection sites.
 */
package com.galrotro.android.dayofevent;

import android.content.Context;

import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory implements Factory<CustomTabsController> {
  private final Provider<Context> contextProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomTabsController get() {
    return provideChromeCustomTabController(contextProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory create(
      Provider<Context> contextProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory(contextProvider);
  }

  public static CustomTabsController provideChromeCustomTabController(Context context) {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideChromeCustomTabController(context));
  }
}
