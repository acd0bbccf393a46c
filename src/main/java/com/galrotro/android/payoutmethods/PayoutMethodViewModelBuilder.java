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
     * The id overloads give the model a stable identity across rebuilds, so two models in one list
     * should not share the same id values.
     */
    PayoutMethodViewModelBuilder id(long p0);

    PayoutMethodViewModelBuilder id(long p0, long p1);

    PayoutMethodViewModelBuilder id(CharSequence p0);

    PayoutMethodViewModelBuilder id(CharSequence p0, long p1);

    /**
     * The varargs parts are combined with the first value into one id, so the same sequence of
     * values always gives the same id.
     */
    PayoutMethodViewModelBuilder id(CharSequence p0, CharSequence... p1);

    PayoutMethodViewModelBuilder id(Number... p0);

    PayoutMethodViewModelBuilder onBind(OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> p0);

    PayoutMethodViewModelBuilder onUnbind(OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> p0);

    PayoutMethodViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> p0);

    PayoutMethodViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> p0);

    /**
     * Every setter returns the builder, so calls can be chained in any order before the model is
     * added.
     */
    PayoutMethodViewModelBuilder key(String p0);

    PayoutMethodViewModelBuilder title(String p0);

    PayoutMethodViewModelBuilder body(String p0);

    PayoutMethodViewModelBuilder imageUrl(String p0);

    PayoutMethodViewModelBuilder editable(boolean p0);

    PayoutMethodViewModelBuilder selectionEnabled(boolean p0);

    PayoutMethodViewModelBuilder selectedPayout(boolean p0);

    PayoutMethodViewModelBuilder picasso(PicassoCompat p0);

    PayoutMethodViewModelBuilder payoutMethod(PayoutMethod p0);

    PayoutMethodViewModelBuilder payoutMethodFundingType(PayoutMethodFundingType p0);

    /**
     * The edit and click callbacks each take the funding type, a String and the payout method, and
     * return Unit, so Java callers must return Unit.INSTANCE.
     */
    PayoutMethodViewModelBuilder editListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> p0);

    PayoutMethodViewModelBuilder clickListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> p0);

    /**
     * Lets this model take a different span size in a grid layout from the one the model would
     * otherwise use.
     */
    PayoutMethodViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
 }
