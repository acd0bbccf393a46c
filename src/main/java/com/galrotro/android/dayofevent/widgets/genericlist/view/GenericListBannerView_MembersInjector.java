/*
 * Gives a GenericListBannerView its PicassoCompat image loader through Dagger's MembersInjector
 * contract. create wraps a Provider, and injectMembers takes one instance from that Provider and
 * passes it to injectPicasso, which writes it into the view's picasso field.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListBannerView_MembersInjector implements MembersInjector<GenericListBannerView> {
  private final Provider<PicassoCompat> picassoProvider;

  public GenericListBannerView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GenericListBannerView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new GenericListBannerView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(GenericListBannerView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(GenericListBannerView instance, PicassoCompat picasso) {
    // This is a plain field write, so picasso must be visible to this class and not private.
    instance.picasso = picasso;
  }
}
