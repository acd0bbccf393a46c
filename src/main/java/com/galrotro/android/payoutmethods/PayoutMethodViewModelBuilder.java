/*
 * Declares the fluent setters that describe a PayoutMethodViewModel_ row for an Epoxy list:
 * identity, lifecycle listeners, display text and image, selection flags, the payout method itself
 * and its callbacks. Each setter returns the builder, so calls can be chained. The build-scope
 * annotation stops nested builder lambdas from calling an outer builder by mistake.
 */
package com.galrotro.android.payoutmethods;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFundingType;
import com.sebchlan.picassocompat.PicassoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface to generate {@link PayoutMethodViewModel_} models.
 */
@EpoxyBuildScope
public interface PayoutMethodViewModelBuilder {

    /**
     * All the id overloads set the one identity Epoxy uses to tell models apart between builds, so
     * two rows in the same list must not share an id.
     */
    PayoutMethodViewModelBuilder id(long id);

    PayoutMethodViewModelBuilder id(long id1, long id2);

    PayoutMethodViewModelBuilder id(CharSequence key);

    PayoutMethodViewModelBuilder id(CharSequence key, long id);

    PayoutMethodViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PayoutMethodViewModelBuilder id(Number... ids);

    /**
     * The bind, unbind and visibility listeners receive both the model and the bound
     * PayoutMethodView.
     */
    PayoutMethodViewModelBuilder onBind(OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onUnbind(OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder key(String key);

    PayoutMethodViewModelBuilder title(String title);

    PayoutMethodViewModelBuilder body(String body);

    PayoutMethodViewModelBuilder imageUrl(String imageUrl);

    PayoutMethodViewModelBuilder editable(boolean editable);

    PayoutMethodViewModelBuilder selectionEnabled(boolean selectionEnabled);

    PayoutMethodViewModelBuilder selectedPayout(boolean selectedPayout);

    PayoutMethodViewModelBuilder picasso(PicassoCompat picasso);

    PayoutMethodViewModelBuilder payoutMethod(PayoutMethod payoutMethod);

    PayoutMethodViewModelBuilder payoutMethodFundingType(PayoutMethodFundingType payoutMethodFundingType);

    /**
     * The edit and click callbacks take a funding type, a string and a payout method and return
     * Unit, so Java callers must return Unit.INSTANCE.
     */
    PayoutMethodViewModelBuilder editListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener);

    PayoutMethodViewModelBuilder clickListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener);

    /**
     * Lets a grid layout decide how many spans this row takes instead of using the default.
     */
    PayoutMethodViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
 }
