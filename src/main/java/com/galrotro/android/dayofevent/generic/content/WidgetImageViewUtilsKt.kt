/*
 * Loads the item's image url into this ImageView with the day-of-event Picasso from the view
 * injector; a null value passes a null url.
 */
package com.galrotro.android.dayofevent.generic.content

import android.widget.ImageView
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.domain.common.model.content.GenericContent

internal fun ImageView.loadWidgetImage(itemImage: GenericContent.Item.ItemImage) {
    val picasso = context.getViewInjector().dayOfEventPicasso()
    loadBlankSafe(picasso, itemImage.value?.url)
}
