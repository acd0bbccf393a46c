/*
 * A Dagger members injector that fills the picasso field of MyTicketsBuzzfeedPromptNormalView.
 * injectMembers asks the provider for a PicassoCompat on each call and hands it to the static
 * injectPicasso, which assigns the field directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedPromptNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedPromptNormalView> {
    private final Provider<PicassoCompat> picassoProvider;

    public MyTicketsBuzzfeedPromptNormalView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<MyTicketsBuzzfeedPromptNormalView> create(
            Provider<PicassoCompat> picassoProvider) {
        return new MyTicketsBuzzfeedPromptNormalView_MembersInjector(picassoProvider);
    }

    @Override
    public void injectMembers(MyTicketsBuzzfeedPromptNormalView instance) {
        injectPicasso(instance, picassoProvider.get());
    }

    public static void injectPicasso(MyTicketsBuzzfeedPromptNormalView instance,
            PicassoCompat picasso) {
        // Writes the field without any check, so a null picasso is stored as given.
        instance.picasso = picasso;
    }
}
