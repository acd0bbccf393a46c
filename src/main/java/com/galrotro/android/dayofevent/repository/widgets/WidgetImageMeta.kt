/*
 * Pairs an image item with an observable that emits its widget's Uri.
 */
package com.galrotro.android.dayofevent.repository.widgets

import android.net.Uri
import com.galrotro.domain.common.model.content.GenericContent
import io.reactivex.Observable

data class WidgetImageMeta(
    val widgetUri: Observable<Uri>,
    val itemImage: GenericContent.Item.ItemImage
)
