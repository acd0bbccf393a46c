/*
 * Declares the chained setters that configure an image card model inside an Epoxy model-building
 * block. Every method returns the builder, so the calls can be strung together. The implementing
 * model keeps each value and pushes it onto a GenericImageCardView when the card is bound.
 * Identity, span size and lifecycle listener setters come first, and the card's content and
 * behaviour setters follow.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;
import com.galrotro.domain.common.model.content.GenericContent;

import kotlin.Pair;

/**
 * Epoxy's build-scope annotation marks this interface as a receiver for its model-building blocks.
 */
@EpoxyBuildScope
public interface GenericImageCardViewModelBuilder {
    GenericImageCardViewModelBuilder id(long id);

    GenericImageCardViewModelBuilder id(long id, long id2);

    GenericImageCardViewModelBuilder id(CharSequence key);

    GenericImageCardViewModelBuilder id(CharSequence key, long id);

    /**
     * Builds one model id from a first key and any number of further string keys.
     */
    GenericImageCardViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    GenericImageCardViewModelBuilder id(Number... ids);

    GenericImageCardViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    GenericImageCardViewModelBuilder onBind(OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder onUnbind(OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericImageCardViewModel_, GenericImageCardView> listener);

    GenericImageCardViewModelBuilder background(WidgetsResponse.Widget.GenericImageCard.Data.Background background);

    GenericImageCardViewModelBuilder headerText(String headerText);

    GenericImageCardViewModelBuilder descriptionText(String descriptionText);

    GenericImageCardViewModelBuilder logo(GenericContent.Item.ItemImage logo);

    /**
     * Both card actions are passed together as one pair, and the model compares the whole pair
     * with equals when it decides whether to re-apply it.
     */
    GenericImageCardViewModelBuilder buttons(Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons);

    GenericImageCardViewModelBuilder listener(GenericImageCardView.Listener listener);

    GenericImageCardViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

    /**
     * Defaults to false in the model, just as header, description and logo start out null.
     */
    GenericImageCardViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);
}
