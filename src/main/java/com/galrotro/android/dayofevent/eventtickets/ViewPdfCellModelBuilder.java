/*
 * Declares the fluent builder for ViewPdfCellModel_ models that show an EventTicketGroup in a
 * ViewPdfCell. Every setter returns the builder, so callers chain identity, Epoxy lifecycle and
 * visibility listeners, span sizing, the ticket group and the click callback in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface that can build models of type {@link
 * ViewPdfCellModel_}.
 */
@EpoxyBuildScope
public interface ViewPdfCellModelBuilder {
  /**
   * These overloads give the model an identity from a long, a pair of longs, strings, a string
   * with a long, or several numbers.
   */
  ViewPdfCellModelBuilder id(long id);

  ViewPdfCellModelBuilder id(long id1, long id2);

  ViewPdfCellModelBuilder id(CharSequence key);

  ViewPdfCellModelBuilder id(CharSequence key1, long id1);

  ViewPdfCellModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ViewPdfCellModelBuilder id(Number... ids);

  ViewPdfCellModelBuilder onBind(
      OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> listener);

  ViewPdfCellModelBuilder onUnbind(
      OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> listener);

  ViewPdfCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewPdfCellModel_, ViewPdfCell> listener);

  ViewPdfCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewPdfCellModel_, ViewPdfCell> listener);

  ViewPdfCellModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ViewPdfCellModelBuilder ticketGroup(
      EventTicketGroup ticketGroup);

  /**
   * The callback is a Kotlin Function1 returning Unit, so Kotlin lambdas pass directly, while Java
   * lambdas must return Unit.INSTANCE.
   */
  ViewPdfCellModelBuilder onClick(
      Function1<? super EventTicketGroup, Unit> onClick);
}
