/*
 * Puts a PicassoCompat into a MapWidgetLyftView by assigning its picasso field directly. For that
 * reason the field must be non-private and visible from this package. injectMembers reads the
 * provider once per call.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapWidgetLyftView_MembersInjector implements MembersInjector<MapWidgetLyftView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MapWidgetLyftView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MapWidgetLyftView> create(Provider<PicassoCompat> picassoProvider) {
    return new MapWidgetLyftView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MapWidgetLyftView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MapWidgetLyftView instance, PicassoCompat picasso) {
    // Overwrites any value the view already holds, and a null argument is stored as given.
    instance.picasso = picasso;
  }
}
