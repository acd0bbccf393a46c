/*
 * Fills the logger field of a BaseGalroTroFragment. injectMembers pulls one Logger from the
 * provider per call and assigns it through injectLogger, which writes the public field directly
 * with no null check. The fragment's onActivityResult logs through that field, so injection has to
 * run before that callback; the fragment's onCreate triggers it through injectSelf.
 */
package com.galrotro.android.ui;

import android.os.Parcelable;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGalroTroFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> {
  private final Provider<Logger> loggerProvider;

  public BaseGalroTroFragment_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static <FragmentState extends Parcelable, FragmentComponent> MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> create(
      Provider<Logger> loggerProvider) {
    // Generic so one injector serves every BaseGalroTroFragment subclass regardless of its type
    // parameters.
    return new BaseGalroTroFragment_MembersInjector<FragmentState, FragmentComponent>(loggerProvider);}

  @Override
  public void injectMembers(BaseGalroTroFragment<FragmentState, FragmentComponent> instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Can be called without an injector instance when a Logger is already in hand; it only assigns,
   * so calling it again replaces the earlier logger.
   */
  public static <FragmentState extends Parcelable, FragmentComponent> void injectLogger(
      BaseGalroTroFragment<FragmentState, FragmentComponent> instance, Logger logger) {
    instance.logger = logger;
  }
}
