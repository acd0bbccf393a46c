/*
 * Dagger members injector for BrandToolbarHeaderView. It holds providers for a PicassoCompat and a
 * ResourcesHelper. On injectMembers it pulls one value from each provider and writes it into the
 * view's picasso and resourcesHelper fields. The static inject methods each set a single field, so
 * a ready value can be assigned directly.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.common.ResourcesHelper;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandToolbarHeaderView_MembersInjector implements MembersInjector<BrandToolbarHeaderView> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public BrandToolbarHeaderView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<BrandToolbarHeaderView> create(
      Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new BrandToolbarHeaderView_MembersInjector(picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(BrandToolbarHeaderView instance) {
    // get() is called on every injection, so whether views share one instance depends on how each
    // provider is scoped.
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  public static void injectPicasso(
      BrandToolbarHeaderView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(
      BrandToolbarHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
