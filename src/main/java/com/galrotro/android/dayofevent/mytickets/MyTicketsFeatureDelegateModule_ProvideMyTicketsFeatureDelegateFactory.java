/*
 * Supplies a MyTicketsFeatureDelegate by calling the module's provideMyTicketsFeatureDelegate and
 * rejecting a null result. get runs the static helper on every call and keeps nothing, so each
 * request goes back to the module.
 */
package com.galrotro.android.dayofevent.mytickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory implements Factory<MyTicketsFeatureDelegate> {
  private final MyTicketsFeatureDelegateModule module;

  public MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(
      MyTicketsFeatureDelegateModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsFeatureDelegate get() {
    return provideMyTicketsFeatureDelegate(module);
  }

  public static MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory create(
      MyTicketsFeatureDelegateModule module) {
    return new MyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(module);
  }

  public static MyTicketsFeatureDelegate provideMyTicketsFeatureDelegate(
      MyTicketsFeatureDelegateModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsFeatureDelegate());
  }
}
