/*
 * Turns marketplace listing and payout statuses into localized display strings. It also picks the
 * default split option from a list and chooses which text a split option displays.
 */
package com.galrotro.android.ui.utilities;

import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.ui.R;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingStatus;
import com.galrotro.api.model.sales.Payout;
import com.galrotro.api.model.sales.PayoutStatus;
import com.galrotro.api.model.sales.SplitOption;
import com.galrotro.java.util.Lists;

import java.util.List;

public class MarketplaceUtils {

  private MarketplaceUtils() {
    throw new AssertionError("No new instances");
  }

  public static String getDisplayStatus(Resources resources, MarketplaceListing listing) {
    MarketplaceListingStatus status = listing.status;
    // A null status, or any value other than OPEN or CLOSED, falls through to the unknown-status
    // string.
    if (status != null) {
      switch (status) {
        case OPEN:
          return resources.getString(R.string.sg_marketplace_listing_status_open);
        case CLOSED:
          return resources.getString(R.string.sg_marketplace_listing_status_closed);
      }
    }

    return resources.getString(R.string.sg_status_unknown);
  }

  public static String getDisplayStatus(Resources resources, Payout payout) {
    // Unlike the listing overload, this one accepts a null payout and treats it like a null
    // status.
    PayoutStatus status = payout == null ? null : payout.status;
    if (status != null) {
      switch (status) {
        case PENDING:
          return resources.getString(R.string.sg_payout_status_pending);
        case ISSUED:
          return resources.getString(R.string.sg_payout_status_issued);
      }
    }

    return resources.getString(R.string.sg_status_unknown);
  }

  public static SplitOption getDefaultSplit(List<SplitOption> options) {
    if (Lists.isNullOrEmpty(options)) {
      return null;
    }

    // The first element is the fallback, and the loop returns the first option marked default.
    // Example: [A, B*, C*] gives B, [A, B] gives A, and a null or empty list gives null.
    SplitOption firstOption = options.get(0);
    SplitOption defaultOption = firstOption;

    for (SplitOption splitOption : options) {
      if (splitOption.isDefault()) {
        defaultOption = splitOption;
        break;
      }
    }

    return defaultOption;
  }

  public static String getDisplayDescription(SplitOption splitOption) {
    // The full description is returned whenever the short one is null or empty, whatever the full
    // description holds.
    if (!TextUtils.isEmpty(splitOption.getShortDescription())) {
      return splitOption.getShortDescription();
    }

    return splitOption.getDescription();
  }
}
