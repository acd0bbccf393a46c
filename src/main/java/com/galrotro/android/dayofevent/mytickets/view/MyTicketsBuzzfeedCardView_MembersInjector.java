/*
 * Fills a MyTicketsBuzzfeedCardView's picasso and resourcesHelper fields from two providers.
 * injectMembers takes one fresh value from each provider per call, picasso first, and hands each
 * to a static helper that assigns the field directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedCardView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedCardView> {
  /**
   * Set once in the constructor and read on each injection.
   */
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public MyTicketsBuzzfeedCardView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedCardView> create(
      Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new MyTicketsBuzzfeedCardView_MembersInjector(picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedCardView instance) {
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  /**
   * The DayOfEventImage qualifier marks which PicassoCompat binding this field expects.
   */
  @DayOfEventImage
  public static void injectPicasso(MyTicketsBuzzfeedCardView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  /**
   * Can be called on its own to set only resourcesHelper without touching picasso.
   */
  public static void injectResourcesHelper(MyTicketsBuzzfeedCardView instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
