/*
 * Fills MembershipCardHeaderView's picasso and resourcesHelper fields by direct assignment,
 * through Dagger's MembersInjector contract. injectMembers calls get() on each provider every time
 * it runs, picasso first, so each view receives whatever the providers supply at that moment. The
 * static inject methods let other code assign one field at a time without an injector instance.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipCardHeaderView_MembersInjector implements MembersInjector<MembershipCardHeaderView> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public MembershipCardHeaderView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  /**
   * Factory that wraps the two providers without calling them.
   */
  public static MembersInjector<MembershipCardHeaderView> create(
      Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new MembershipCardHeaderView_MembersInjector(picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(MembershipCardHeaderView instance) {
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  /**
   * Writes the field directly, so the view's picasso field must be visible from this package.
   */
  @DayOfEventImage
  public static void injectPicasso(MembershipCardHeaderView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(MembershipCardHeaderView instance,
      ResourcesHelper resourcesHelper) {
    // Direct field write.
    instance.resourcesHelper = resourcesHelper;
  }
}
