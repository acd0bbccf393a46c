/*
 * Sets the view's picasso field using Dagger. injectMembers asks the provider for a PicassoCompat
 * instance on every call and passes it to the static injectPicasso. Callers that already have an
 * instance can call injectPicasso directly, and create wraps a provider in a new injector.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector
    implements MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector(
      Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(
      MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(
      MyTicketsBuzzfeedEventTicketsPointerCompactView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
