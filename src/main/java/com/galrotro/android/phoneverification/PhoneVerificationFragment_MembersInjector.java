/*
 * Dagger members injector for PhoneVerificationFragment. It keeps one Provider per injected field,
 * and injectMembers pulls a value from each Provider and writes it into the fragment. The logger
 * goes through the base fragment's injector, because that injector owns the logger field. The
 * other six fields are set by static inject methods, which generated components may also call
 * directly. create is the factory Dagger uses to build an injector from the seven providers.
 */
package com.galrotro.android.phoneverification;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.users.AccountRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps the usual code-inspection warning about qualifiers on type uses out of generated code.
 */
@SuppressWarnings("QualifierWithTypeUse")
public final class PhoneVerificationFragment_MembersInjector implements MembersInjector<PhoneVerificationFragment> {
  /**
   * Each field is filled through the matching inject call in injectMembers. Provider.get runs once
   * per injection, so whether a fresh or shared instance arrives depends on the binding's scope.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> logoutControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxBinder> rxBinderProvider;

  public PhoneVerificationFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<RxBinder> rxBinderProvider) {
    this.loggerProvider = loggerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.logoutControllerProvider = logoutControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rxBinderProvider = rxBinderProvider;
  }

  /**
   * Static factory matching the constructor's argument order; callers must pass the providers in
   * exactly this sequence.
   */
  public static MembersInjector<PhoneVerificationFragment> create(
      Provider<Logger> loggerProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<RxBinder> rxBinderProvider) {
    return new PhoneVerificationFragment_MembersInjector(loggerProvider, accountRepositoryProvider, authControllerProvider, logoutControllerProvider, rxSchedProvider, crashReporterProvider, rxBinderProvider);
  }

  /**
   * Runs after the fragment is constructed and needs a non-null instance. It fills the base-class
   * logger first, then this class's six fields in declaration order.
   */
  @Override
  public void injectMembers(PhoneVerificationFragment instance) {
    // The logger field is declared on the base fragment, so its injector does the assignment
    // rather than a method here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectLogoutController(instance, logoutControllerProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
  }

  /**
   * The annotation records which field this method fills, so Dagger's processing can match the
   * method to it. The direct assignment requires the field to be reachable from this package.
   */
  @InjectedFieldSignature("com.galrotro.android.phoneverification.PhoneVerificationFragment.accountRepository")
  public static void injectAccountRepository(PhoneVerificationFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.galrotro.android.phoneverification.PhoneVerificationFragment.authController")
  public static void injectAuthController(PhoneVerificationFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.phoneverification.PhoneVerificationFragment.logoutController")
  public static void injectLogoutController(PhoneVerificationFragment instance,
      AuthLogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  @InjectedFieldSignature("com.galrotro.android.phoneverification.PhoneVerificationFragment.rxSched")
  public static void injectRxSched(PhoneVerificationFragment instance,
      RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  @InjectedFieldSignature("com.galrotro.android.phoneverification.PhoneVerificationFragment.crashReporter")
  public static void injectCrashReporter(PhoneVerificationFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.galrotro.android.phoneverification.PhoneVerificationFragment.rxBinder")
  public static void injectRxBinder(PhoneVerificationFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }
}
