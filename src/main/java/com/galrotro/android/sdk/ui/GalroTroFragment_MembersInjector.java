/*
 * Writes the dependencies of a GalroTroFragment into its fields. The five providers are kept from
 * construction, and injectMembers reads each provider once per call. The logger goes through the
 * base fragment's injector and the other four go through the static setters here. Those setters
 * plainly assign fields, so they can also be called alone, for example in tests, and the target
 * fields must stay visible to this package.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for GalroTroFragment; each provider is queried once per injectMembers call.
 */
public final class GalroTroFragment_MembersInjector implements MembersInjector<GalroTroFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<GalroTroWorkManager> workManagerProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public GalroTroFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.workManagerProvider = workManagerProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<GalroTroFragment> create(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new GalroTroFragment_MembersInjector(loggerProvider, navigatorProvider, workManagerProvider, customTabsControllerProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(GalroTroFragment instance) {
    // The logger field belongs to the base fragment, so it is set through the base class's
    // injector rather than a setter here. Keeping that shared field injected in one place means a
    // change to it needs no edit to this class.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each provider is read at this point rather than in the constructor. A provider with no scope
    // therefore yields a fresh instance for every fragment that is injected.
    injectNavigator(instance, navigatorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectNavigator(GalroTroFragment instance, DayOfEventNavigator navigator) {
    // A plain field write with no null check, so a null navigator is stored as given and only
    // fails when the fragment uses it.
    instance.navigator = navigator;
  }

  public static void injectWorkManager(GalroTroFragment instance, GalroTroWorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectCustomTabsController(GalroTroFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectCrashReporter(GalroTroFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
