/*
 * Has no fields. Every static method takes the builder as its first argument and calls the
 * same-named method on it with the rest, so the object's own implementation produces the returned
 * value. No check happens first: a null builder throws NullPointerException at the call, and the
 * other arguments are passed on exactly as given.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Companion of static default-method bodies for the card builder interface; each method forwards
 * to the matching interface method on the given instance.
 */
public final class MyTicketsBuzzfeedCardViewModelBuilderDefaults {
    /**
     * Each forwarder returns the parent type because the call goes through the interface; the
     * concrete builder still returns itself.
     */
    public static MyTicketsBuzzfeedViewModel_ id(MyTicketsBuzzfeedCardViewModelBuilder builder, long id) {
        return builder.id(id);
    }

    public static MyTicketsBuzzfeedViewModel_ id(MyTicketsBuzzfeedCardViewModelBuilder builder, long id, long id2) {
        // Both longs keep their given order.
        return builder.id(id, id2);
    }

    public static MyTicketsBuzzfeedViewModel_ id(MyTicketsBuzzfeedCardViewModelBuilder builder, CharSequence key) {
        return builder.id(key);
    }

    public static MyTicketsBuzzfeedViewModel_ id(MyTicketsBuzzfeedCardViewModelBuilder builder, CharSequence key, long id) {
        return builder.id(key, id);
    }

    public static MyTicketsBuzzfeedViewModel_ id(MyTicketsBuzzfeedCardViewModelBuilder builder, CharSequence key, CharSequence[] otherKeys) {
        // otherKeys is already an array, so Java passes it as the varargs array itself; a null
        // array arrives as null.
        return builder.id(key, otherKeys);
    }

    public static MyTicketsBuzzfeedViewModel_ id(MyTicketsBuzzfeedCardViewModelBuilder builder, Number[] ids) {
        // ids likewise goes through as the array itself.
        return builder.id(ids);
    }

    /**
     * Forwards the listener setter unchanged, so a null listener is passed through as is.
     */
    public static MyTicketsBuzzfeedViewModel_ listener(MyTicketsBuzzfeedCardViewModelBuilder builder, MyTicketsEpoxyTransformer.Listener listener) {
        return builder.listener(listener);
    }

    public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(MyTicketsBuzzfeedCardViewModelBuilder builder, EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // The callback is forwarded unchecked, null included.
        return builder.spanSizeOverride(spanSizeOverrideCallback);
    }
}
