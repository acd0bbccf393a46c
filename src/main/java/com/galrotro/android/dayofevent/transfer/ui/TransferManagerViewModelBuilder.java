/*
 * Declares a chained builder for TransferManagerViewModel_, an Epoxy model bound to a
 * TransferManagerView, used inside an Epoxy build scope. Every method returns the builder, so
 * calls chain. Callers give an id, the Event and ticket groups as data, click callbacks as Kotlin
 * functions, and bind, unbind and visibility listeners that receive the model and its view.
 */
package com.galrotro.android.dayofevent.transfer.ui;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A Epoxy model builder interface.
 */
@EpoxyBuildScope
public interface TransferManagerViewModelBuilder {

    TransferManagerViewModelBuilder id(long id);

    TransferManagerViewModelBuilder id(long id1, long id2);

    TransferManagerViewModelBuilder id(CharSequence key);

    /**
     * Several keys are merged into one id, so models stay distinct when a single key would repeat.
     */
    TransferManagerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TransferManagerViewModelBuilder id(CharSequence key1, long id2);

    /**
     * Any number of numeric values are merged into one id, as with the string keys.
     */
    TransferManagerViewModelBuilder id(Number... ids);

    TransferManagerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    TransferManagerViewModelBuilder event(Event event);

    TransferManagerViewModelBuilder ticketGroups(List<? extends TicketGroup> ticketGroups);

    /**
     * A no-argument callback returning Unit, so a Kotlin lambda can be passed directly.
     */
    TransferManagerViewModelBuilder viewAllClickListener(Function0<Unit> listener);

    /**
     * The callback gets the Event and the Ticket that was clicked.
     */
    TransferManagerViewModelBuilder itemClickListener(Function2<? super Event, ? super Ticket, Unit> listener);

    TransferManagerViewModelBuilder onBind(OnModelBoundListener<TransferManagerViewModel_, TransferManagerView> listener);

    TransferManagerViewModelBuilder onUnbind(OnModelUnboundListener<TransferManagerViewModel_, TransferManagerView> listener);

    /**
     * Gets Epoxy's visibility state codes, while onVisibilityChanged gets visible percentages and
     * sizes.
     */
    TransferManagerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferManagerViewModel_, TransferManagerView> listener);

    TransferManagerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferManagerViewModel_, TransferManagerView> listener);

}
