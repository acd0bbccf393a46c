/*
 * Dagger members injector that assigns a PicassoCompat instance, taken from a provider, to the
 * picasso field of a GenericImageCardView.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericImageCardView_MembersInjector implements MembersInjector<GenericImageCardView> {
  private final Provider<PicassoCompat> picassoProvider;

  public GenericImageCardView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<GenericImageCardView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new GenericImageCardView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(GenericImageCardView instance) {
    // Asks the provider for an instance at each injection, then delegates to the static method.
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the field directly, so the view's picasso field must be visible from this package.
   */
  public static void injectPicasso(GenericImageCardView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
