/*
 * Binds an optional action to an image card button. A null action hides the button; otherwise the
 * button gets the action's text, a background tint when the meta color parses, and white text, and
 * its clicks are forwarded to the listener.
 */
@file:JvmName("GenericImageCardViewKt")

package com.galrotro.android.dayofevent.widgets.imagecard

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.view.extensions.withTint
import com.galrotro.java.util.toColorIntOrNull

internal fun GalroTroButton.bindTo(
    button: GenericContent.Item.ItemAction?,
    listener: GenericImageCardView.Listener
) {
    isVisible = button != null
    button?.let {
        val value = it.value
        text = value?.text
        value?.meta?.color?.toColorIntOrNull()?.let { intValue ->
            background = background.withTint(intValue)
        }
        setTextColor(ContextCompat.getColor(context, R.color.sg_palette_white))
        // Passes the action's value to the listener, even when that value is null.
        setOnClickListener { listener.onClick(value) }
    }
}
