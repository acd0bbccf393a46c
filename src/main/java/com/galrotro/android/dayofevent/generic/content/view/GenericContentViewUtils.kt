/*
 * Provides styling and text helpers for generic content action buttons. setGenericContent first
 * picks the background and text color from the button type, then sets the text through buttonText.
 * A null item is accepted throughout.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent

internal fun GalroTroButton.colorGenericContentButton(item: GenericContent.Item.ItemAction?) {
  // Background drawable and text color attribute per button type
  val (backgroundRes, textColorAttr) = when (item?.action?.meta?.buttonType ?: GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT) {
    GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT ->
      R.drawable.sg_brand_button_white to R.attr.sgColorTextPrimary
    // PRIMARY and AUXILIARY share the same style.
    GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
    GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY,
    -> R.drawable.sg_brand_button_primary to R.attr.sgColorTextAltPrimary
  }

  setBackgroundResource(backgroundRes)
  // The theme attribute is resolved against this button's own context, so it follows the theme
  // that applies to the view.
  setTextColor(MaterialColors.getColor(this, textColorAttr))
}

/**
 * The receiver is nullable, so this can be called on a missing item and then returns null.
 */
internal fun GenericContent.Item.ItemAction?.buttonText(): CharSequence? {
  return this?.action?.text
}

internal fun GalroTroButton.setGenericContent(item: GenericContent.Item.ItemAction?) {
  colorGenericContentButton(item)
  // Any null item or text reaches setTextOrGoneIfEmpty as null.
  setTextOrGoneIfEmpty(item.buttonText())
}
