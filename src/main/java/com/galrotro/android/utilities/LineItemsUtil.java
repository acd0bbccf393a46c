/*
 * Returns the first line item whose role equals the requested role, or null when the list is null,
 * empty or has no match; role.equals is called on the requested role, so items with a null role
 * are simply skipped.
 */
package com.galrotro.android.utilities;

import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.java.util.Lists;

import java.util.List;

public final class LineItemsUtil {

    private LineItemsUtil() {
        throw new AssertionError("No Instances.");
    }

    public static LineItem getByRole(final List<LineItem> itemList, final LineItemRole role) {

        LineItem item = null;

        if (!Lists.isNullOrEmpty(itemList)) {

            for (LineItem candidate : itemList) {
                if (role.equals(candidate.getRole())) {
                    item = candidate;
                    break;
                }
            }

        }

        return item;
    }

}
