/*
 * Fills the picasso field of a MyTicketsBuzzfeedTransferIncomingNormalView from a Dagger Provider.
 * injectMembers fetches a PicassoCompat on each call and passes it to injectPicasso.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedTransferIncomingNormalView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector(
      Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedTransferIncomingNormalView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    // The provider is asked on every injection, so which instance a view gets depends on how the
    // binding is scoped.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MyTicketsBuzzfeedTransferIncomingNormalView instance,
      PicassoCompat picasso) {
    // Writes the field directly, so picasso must stay visible to this package.
    instance.picasso = picasso;
  }
}
