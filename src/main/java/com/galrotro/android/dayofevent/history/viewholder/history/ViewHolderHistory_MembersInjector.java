/*
 * Fills the picasso and crashReporter fields of a ViewHolderHistory from their providers, calling
 * get on each provider once per injectMembers call, picasso first. The static injectors assign the
 * fields directly, which works because those fields are package-private and this class is in the
 * same package. A caller can also use them to set one dependency alone without touching the other.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderHistory_MembersInjector implements MembersInjector<ViewHolderHistory> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ViewHolderHistory_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.picassoProvider = picassoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<ViewHolderHistory> create(Provider<PicassoCompat> picassoProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ViewHolderHistory_MembersInjector(picassoProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(ViewHolderHistory instance) {
    injectPicasso(instance, picassoProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectPicasso(ViewHolderHistory instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectCrashReporter(ViewHolderHistory instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
