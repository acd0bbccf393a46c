/*
 * Row view for one saved payment card, in one of three modes. The mode fixed at construction picks
 * the layout, the card icon style, the popup menu and the rule for showing the default marker.
 * setData binds a SdkPaymentMethodViewModel and rebuilds the popup menu each time. Radio and menu
 * actions are forwarded to the registered PaymentMethodViewListener.
 */
package com.galrotro.android.sdk.ui.view.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupMenuCompat;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.utilities.PurchaseUtils;
import com.galrotro.android.ui.widgets.CheatSheet;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SdkPaymentMethodView extends RelativeLayout implements AdapterItemView<SdkPaymentMethodViewModel> {

  /**
   * MANAGEMENT and RECOUPMENT share one layout and icon style; they differ in the default-marker
   * rule and in the popup menu.
   */
  public enum ViewType {
    SELECTION,
    MANAGEMENT,
    RECOUPMENT
  }

  /**
   * Each callback receives this view, so the receiver can read the bound card through
   * getPaymentMethod or getData.
   */
  public interface PaymentMethodViewListener {

    void onEditClicked(
        SdkPaymentMethodView parent
    );

    void onDeleteClicked(
        SdkPaymentMethodView parent
    );

    void onCheckedChanged(
        SdkPaymentMethodView parent,
        boolean isChecked
    );

    void onSetAsDefaultClicked(
        SdkPaymentMethodView parent
    );
  }

  ImageView cardIcon;

  TextView cardLastFourDigits;

  TextView cardNameAndExpiration;

  View defaultIndicator;

  CompoundButton radio;

  View optionsMenu;

  View deleteProgress;

  private PopupMenu popupMenu;

  /**
   * Bound model set by setData; getData, getPaymentMethod and the menu setup read it, so they need
   * setData to have run first.
   */
  private SdkPaymentMethodViewModel paymentMethod;

  @Nullable
  private PaymentMethodViewListener paymentMethodViewListener;

  private final ViewType viewType;

  /**
   * True only while setSelfChecked updates the radio, so onCheckedChanged can tell a programmatic
   * change from a user tap.
   */
  private boolean isSelfSettingChecked;

  public SdkPaymentMethodView(
      Context context,
      ViewType viewType
  ) {
    super(context);
    this.viewType = viewType;
    init();
  }

  @SuppressWarnings("ConstantConditions")
  private void init() {
    final int layoutId;
    // The default branch sends any mode other than SELECTION to the management layout.
    switch (viewType) {
      case SELECTION:
        layoutId = R.layout.sge_view_payment_method_selection;
        break;
      case MANAGEMENT:
      case RECOUPMENT:
      default:
        layoutId = R.layout.sge_view_payment_method_management;
        break;
    }

    inflate(getContext(), layoutId, this);

    cardIcon = findViewById(R.id.card_icon);
    cardLastFourDigits = findViewById(R.id.card_last_four_digits);
    cardNameAndExpiration = findViewById(R.id.card_name_and_expiration);
    optionsMenu = findViewById(R.id.item_options);
    // The click listener shows the popup menu that setData creates.
    optionsMenu.setOnClickListener(this::onItemOptionsClicked);
    deleteProgress = findViewById(R.id.delete_progress);
    defaultIndicator = findViewById(R.id.is_default);
    radio = findViewById(R.id.radio);
    // Not every layout contains a radio, so it may be null and each use of it is guarded.
    if (radio != null) {
      radio.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged());
    }
  }

  @Override
  public void setData(SdkPaymentMethodViewModel paymentMethodViewModel) {
    paymentMethod = paymentMethodViewModel;

    // Sets the radio before the card fields are bound; the guard flag keeps this update from
    // reaching the listener.
    setSelfChecked(paymentMethodViewModel);

    final PaymentMethod paymentMethod = paymentMethodViewModel.paymentMethod;

    cardIcon.setImageResource(getCardDrawableResource(paymentMethod.cardType));
    final String cardNumber = paymentMethod.getLastFourDigits();
    cardLastFourDigits.setText(getResources().getString(R.string.sge_card_last_four_fmt, cardNumber));

    Calendar expirationDate = DateHelper.getCalendarInstance();
    // Pinning the day to the 1st before changing the month stops a date like the 31st from rolling
    // over, for example turning February into March.
    expirationDate.set(Calendar.DAY_OF_MONTH, 1);
    // Calendar months are zero-based: an expiration month of 12 becomes index 11, December.
    expirationDate.set(Calendar.MONTH, paymentMethod.expirationMonth - 1);
    expirationDate.set(Calendar.YEAR, paymentMethod.expirationYear);
    SimpleDateFormat expirationFormat = new SimpleDateFormat(getContext().getString(R.string
        .sge_card_expiration_format),
        Locale.US);
    // Formatted in the calendar's own time zone (UTC), so the first of the month stays in its
    // month whatever the device's time zone is.
    expirationFormat.setTimeZone(expirationDate.getTimeZone());
    String expirationDateString = expirationFormat.format(expirationDate.getTime());
    cardNameAndExpiration.setText(getResources().getString(R.string.sge_card_name_and_expiration_fmt,
        paymentMethod.firstName,
        paymentMethod.lastName,
        expirationDateString));

    // A new PopupMenu is created on each bind, so a reused row never keeps menu items inflated for
    // a previous card.
    popupMenu = new PopupMenu(getContext(), optionsMenu);
    optionsMenu.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu));

    // && binds tighter than ||: recoupment rows mark cards eligible for recoupment, management
    // rows mark the default card, and selection rows never show the marker.
    boolean showDefaultIcon = viewType == ViewType.RECOUPMENT && paymentMethod.eligibleForRecoupment ||
        viewType == ViewType.MANAGEMENT && paymentMethod.isDefault;
    defaultIndicator.setVisibility(showDefaultIcon ? View.VISIBLE : View.GONE);
    CheatSheet.setup(defaultIndicator);

    inflateMenu();
  }

  private void setSelfChecked(SdkPaymentMethodViewModel paymentMethodViewModel) {
    if (radio != null) {
      isSelfSettingChecked = true;
      radio.setChecked(paymentMethodViewModel.isSelected);
      isSelfSettingChecked = false;
    }
  }

  @SuppressWarnings("unused")
  public void onCheckedChanged() {
    // Ignores changes made by setSelfChecked, so only user taps reach the listener; the listener
    // is called without a null check, so it must be set by then.
    if (isSelfSettingChecked) {
      return;
    }

    paymentMethodViewListener.onCheckedChanged(this, radio.isChecked());
  }

  @Override
  public SdkPaymentMethodViewModel getData() {
    return paymentMethod;
  }

  @DrawableRes
  private int getCardDrawableResource(PaymentMethodCardType cardType) {
    switch (viewType) {
      case SELECTION:
        return PurchaseUtils.getCardDrawableResourceSmall(cardType);
      case MANAGEMENT:
      case RECOUPMENT:
      default:
        return PurchaseUtils.getCardDrawableResourceSquare(cardType);
    }
  }

  @SuppressWarnings("unused")
  public void onItemOptionsClicked(
      @NonNull
          View view
  ) {
    popupMenu.show();
  }

  @SuppressLint("RestrictedApi")
  private void inflateMenu() {
    // Recoupment rows get their own menu, while the other two modes share the checkout menu.
    int menuLayout = viewType == ViewType.RECOUPMENT ?
        R.menu.sge_popup_menu_recoupment_item_settings :
        R.menu.sge_popup_menu_checkout_item_settings;
    popupMenu.getMenuInflater().inflate(menuLayout, popupMenu.getMenu());

    // Hides the set-as-default item for a card that already is the default; the null check covers
    // menus that lack that item.
    if (paymentMethod.paymentMethod.isDefault) {
      MenuItem defaultMenuItem = popupMenu.getMenu().findItem(R.id.menu_set_as_default);
      if (defaultMenuItem != null) {
        defaultMenuItem.setVisible(false);
      }
    }

    // Returns true for handled items so the menu consumes the click, and false for any other id.
    popupMenu.setOnMenuItemClickListener(menuItem -> {
      final int id = menuItem.getItemId();
      if (id == R.id.menu_delete) {
        paymentMethodViewListener.onDeleteClicked(this);
        return true;
      } else if (id == R.id.menu_set_as_default) {
        paymentMethodViewListener.onSetAsDefaultClicked(this);
        return true;
      } else if (id == R.id.menu_edit) {
        paymentMethodViewListener.onEditClicked(this);
        return true;
      }
      return false;
    });
  }

  /**
   * Shows or hides the delete progress. While shown, the options menu is hidden.
   *
   * @param showDeleteProgress true if delete progress should be shown
   */
  public void setShowDeleteProgress(boolean showDeleteProgress) {
    optionsMenu.setVisibility(showDeleteProgress ? GONE : VISIBLE);
    deleteProgress.setVisibility(showDeleteProgress ? VISIBLE : GONE);
  }

  public void setPaymentMethodViewListener(
      @Nullable
          PaymentMethodViewListener paymentMethodViewListener
  ) {
    this.paymentMethodViewListener = paymentMethodViewListener;
  }

  /**
   * Unwraps the bound model, so setData must have been called first.
   */
  public PaymentMethod getPaymentMethod() {
    return paymentMethod.paymentMethod;
  }
}
