/*
 * Sets the image loader on an EventTicketsImageBackgroundView. injectMembers takes one value from
 * the provider per call and writes it to the view's picasso field through the static
 * injectPicasso.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundView> {
  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsImageBackgroundView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsImageBackgroundView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsImageBackgroundView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a given loader can be assigned directly without going through the provider.
   */
  public static void injectPicasso(EventTicketsImageBackgroundView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
