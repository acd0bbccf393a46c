/*
 * Exposes the module's provideGalroTroTransitions method as a Dagger Factory. get calls the module
 * on every request, and the static helper turns a null result into a NullPointerException. A
 * provider method that returns null therefore fails at this point rather than in the code that
 * uses the value.
 */
package com.galrotro.android.transitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory implements Factory<GalroTroTransitions> {
  private final GalroTroTransitionsModule module;

  public GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(GalroTroTransitionsModule module) {
    this.module = module;
  }

  @Override
  public GalroTroTransitions get() {
    return provideGalroTroTransitions(module);
  }

  public static GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory create(
      GalroTroTransitionsModule module) {
    return new GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(module);
  }

  public static GalroTroTransitions provideGalroTroTransitions(GalroTroTransitionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalroTroTransitions());
  }
}
