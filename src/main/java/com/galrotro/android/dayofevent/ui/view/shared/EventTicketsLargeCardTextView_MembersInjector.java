/*
 * Supplies an EventTicketsLargeCardTextView with its PicassoCompat: injectMembers takes a fresh
 * value from the stored Dagger provider and hands it to injectPicasso.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsLargeCardTextView_MembersInjector implements MembersInjector<EventTicketsLargeCardTextView> {
  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsLargeCardTextView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsLargeCardTextView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsLargeCardTextView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsLargeCardTextView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a caller that already holds a PicassoCompat can assign it without a provider; it
   * writes the field directly, so the field cannot be private.
   */
  public static void injectPicasso(EventTicketsLargeCardTextView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
