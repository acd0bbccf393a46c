/*
 * Keeps no state. Each static method takes the builder as its first argument, here named
 * myTicketsBuzzfeedPromptNormalViewModelBuilder, and makes one call to the instance method with
 * the same parameters, returning that call's result. Because the call goes through the interface
 * type, the implementing object's own override is the one that runs. No argument is checked: a
 * null builder throws NullPointerException at the call, and other nulls are handed on.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static forwarders for the builder's default methods. Each passes its arguments to the same-named
 * method on the given builder and returns the result as MyTicketsBuzzfeedViewModel_.
 */
public final class MyTicketsBuzzfeedPromptNormalViewModelBuilderDefaults {
    /**
     * Forwards to listener(...) on the builder, so behaviour depends entirely on the builder's own
     * implementation.
     */
    public static MyTicketsBuzzfeedViewModel_ listener(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            MyTicketsEpoxyTransformer.Listener listener) {
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.listener(listener);
    }

    /**
     * The varargs ids arrive here as an array and are passed on unchanged.
     */
    public static MyTicketsBuzzfeedViewModel_ id(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            Number[] ids) {
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.id(ids);
    }

    public static MyTicketsBuzzfeedViewModel_ id(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            long id) {
        // A single long goes to id(long) directly, with no Number array built.
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.id(id);
    }

    public static MyTicketsBuzzfeedViewModel_ id(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            long id1, 
            long id2) {
        // id1 and id2 are forwarded in their given order; nothing here combines them.
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.id(id1, id2);
    }

    public static MyTicketsBuzzfeedViewModel_ id(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            CharSequence key) {
        // The key is forwarded as given, so a null key reaches id(CharSequence) unchanged.
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.id(key);
    }

    /**
     * otherKeys is an array here and is forwarded as the varargs argument of id(key, otherKeys).
     */
    public static MyTicketsBuzzfeedViewModel_ id(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            CharSequence key, 
            CharSequence[] otherKeys) {
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.id(key, otherKeys);
    }

    public static MyTicketsBuzzfeedViewModel_ id(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            CharSequence key, 
            long id) {
        // A key and a long go to the id(CharSequence, long) form as two separate arguments.
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.id(key, id);
    }

    /**
     * The callback is handed over untouched. A null value is passed through as is.
     */
    public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
            MyTicketsBuzzfeedPromptNormalViewModelBuilder myTicketsBuzzfeedPromptNormalViewModelBuilder, 
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        return myTicketsBuzzfeedPromptNormalViewModelBuilder.spanSizeOverride(spanSizeOverrideCallback);
    }
}
