/*
 * Epoxy row that shows one generic item as bulleted text. After Epoxy sets data, onChanged turns
 * the item into a display string according to its subtype and puts that string in bulletedText.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_ABBREV_ALL
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.text.format.DateUtils.FORMAT_SHOW_TIME
import android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
import android.text.format.DateUtils.FORMAT_SHOW_YEAR
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.databinding.SgGenericContentBulletedItemBinding
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericContentBulletedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SgGenericContentBulletedItemBinding.inflate(layoutInflater(), this)

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    lateinit var data: GenericContent.Item.ItemGeneric

    @AfterPropsSet
    fun onChanged() {
        // Copying data into a local lets the when smart-cast it to each subtype. With no else
        // branch, any new ItemGeneric subtype needs a branch here. Dates are formatted with
        // weekday, date, year and time, all abbreviated.
        val value = when (val data = data) {
            is GenericContent.Item.ItemGeneric.ItemCarousel -> null
            is GenericContent.Item.ItemGeneric.ItemLocation -> null
            is GenericContent.Item.ItemGeneric.ItemDate -> data.value?.let { value ->
                DateUtils.formatDateTime(
                    context,
                    value.time,
                    FORMAT_SHOW_TIME or FORMAT_SHOW_WEEKDAY or FORMAT_SHOW_YEAR or FORMAT_SHOW_DATE or FORMAT_ABBREV_ALL
                )
            }

            is GenericContent.Item.ItemGeneric.ItemString -> data.value
            is GenericContent.Item.ItemGeneric.ItemTicketMeta -> data.value?.toTicketMetaDisplayText(resources)
            is GenericContent.Item.ItemGeneric.ItemDefault -> null
        }

        // Any null from the when falls back to rawValue. Carousel, location and default items
        // always fall back; date, string and ticket-meta items fall back when their value is null.
        // For example, an ItemString with a null value shows its rawValue.
        binding.bulletedText.setText(value ?: data.rawValue)
    }
}
