/*
 * Declares the chainable setters for a payment-method list item model. Every method returns the
 * builder, so id, listener, lifecycle-callback and attribute calls can be strung together in one
 * expression. The lifecycle callbacks are typed to TransferAcceptPaymentMethodItemViewModel_ and
 * its view.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.checkout.PaymentMethod;

@EpoxyBuildScope
public interface TransferAcceptPaymentMethodItemViewModelBuilder {
  TransferAcceptPaymentMethodItemViewModelBuilder id(long id);

  TransferAcceptPaymentMethodItemViewModelBuilder id(long id1, long id2);

  TransferAcceptPaymentMethodItemViewModelBuilder id(CharSequence key);

  TransferAcceptPaymentMethodItemViewModelBuilder id(CharSequence key, long id);

  /**
   * The id overloads combine keys in different ways; whichever one is used must give each item a
   * distinct id within the list.
   */
  TransferAcceptPaymentMethodItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferAcceptPaymentMethodItemViewModelBuilder id(Number... ids);

  TransferAcceptPaymentMethodItemViewModelBuilder onBind(
      OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

  TransferAcceptPaymentMethodItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

  TransferAcceptPaymentMethodItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

  TransferAcceptPaymentMethodItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener);

  TransferAcceptPaymentMethodItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Item attributes are the payment method plus four boolean flags; this interface sets no
   * defaults for any of them.
   */
  TransferAcceptPaymentMethodItemViewModelBuilder paymentMethod(PaymentMethod paymentMethod);

  TransferAcceptPaymentMethodItemViewModelBuilder checked(boolean checked);

  TransferAcceptPaymentMethodItemViewModelBuilder recoupment(boolean recoupment);

  TransferAcceptPaymentMethodItemViewModelBuilder showLoading(boolean showLoading);

  TransferAcceptPaymentMethodItemViewModelBuilder showSelection(boolean showSelection);

  TransferAcceptPaymentMethodItemViewModelBuilder listener(
      TransferAcceptPaymentMethodItemView.Listener listener);
}
