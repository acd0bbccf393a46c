package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Companion of static default-method bodies for the card builder interface; each method forwards
 * to the matching interface method on the given instance.
 */
public final class MyTicketsBuzzfeedCardViewModelBuilder$_CC {
    /**
     * Each forwarder returns the parent type because the call goes through the interface; the
     * concrete builder still returns itself.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder _this, long id) {
        return _this.id(id);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder _this, long id, long id2) {
        return _this.id(id, id2);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder _this, CharSequence key) {
        return _this.id(key);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder _this, CharSequence key, long id) {
        return _this.id(key, id);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder _this, CharSequence key, CharSequence[] otherKeys) {
        return _this.id(key, otherKeys);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedCardViewModelBuilder _this, Number[] ids) {
        return _this.id(ids);
    }

    /**
     * Forwards the listener setter unchanged, so a null listener is passed through as is.
     */
    public static MyTicketsBuzzfeedViewModel_ $default$listener(MyTicketsBuzzfeedCardViewModelBuilder _this, MyTicketsEpoxyTransformer.Listener listener) {
        return _this.listener(listener);
    }

    public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(MyTicketsBuzzfeedCardViewModelBuilder _this, EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        return _this.spanSizeOverride(spanSizeOverrideCallback);
    }
}
