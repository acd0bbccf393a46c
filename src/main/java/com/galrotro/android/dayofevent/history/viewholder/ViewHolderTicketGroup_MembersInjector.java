/*
 * Sets the picasso field of a ViewHolderTicketGroup from a provider, fetching one instance on each
 * injectMembers call. The static injectPicasso assigns the field directly, which works because the
 * field is protected and this class is in the same package.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderTicketGroup_MembersInjector implements MembersInjector<ViewHolderTicketGroup> {
  private final Provider<PicassoCompat> picassoProvider;

  public ViewHolderTicketGroup_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ViewHolderTicketGroup> create(Provider<PicassoCompat> picassoProvider) {
    return new ViewHolderTicketGroup_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ViewHolderTicketGroup instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ViewHolderTicketGroup instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
