/*
 * Converts a list of GenericContent items into a flat list of Epoxy models, with ids built from
 * ID_PREFIX and each item's position in the input. convert walks the data once, choosing a model
 * by the item's subclass and Type. Auxiliary buttons are collected before the walk because their
 * count decides the layout: two or fewer share one paired model, three or more each get their own
 * row. Line items expand into one model per entry plus a bottom space, carousels are built through
 * toContentModels, and an 8dp space closes the list when there is more than one model and a
 * Context is given.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentAuxiliaryButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentBulletedItemViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphViewModel_
import com.galrotro.android.dayofevent.generic.content.view.GenericContentRowButtonViewModel_
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardViewModel_
import com.galrotro.android.dayofevent.generic.content.view.carousel.GenericContentCarouselViewModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemCarousel
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem
import com.galrotro.domain.common.model.content.GenericContent.Type

object GenericContentEpoxyTransformer {
    /**
     * Joined with the item's index, and for line items also the inner index, to form each model
     * id, so the ids come from position in the data.
     */
    private const val ID_PREFIX = "orderStatusDetailItem"

    interface Listener : GenericContentActionView.Listener {
        /**
         * Re-declares onTrackClick by calling the default in GenericContentActionView.Listener, so
         * implementers get that behaviour unless they override it.
         */
        override fun onTrackClick(contentContext: GenericContentContext, auto: Boolean) = super.onTrackClick(contentContext, auto)
    }

    /**
     * context is needed only for the trailing space, so passing null leaves it out; eventId is
     * passed only to image models.
     */
    fun convert(
        genericContentContext: GenericContentContext,
        data: List<GenericContent.Item>,
        listener: Listener,
        context: Context? = null,
        eventId: String? = null
    ): List<EpoxyModel<*>> {
        val models: MutableList<EpoxyModel<*>> = mutableListOf()

        // Only BUTTON-typed auxiliary actions are counted here, so the count is fixed before the
        // walk decides between paired and row layouts.
        val auxiliaryButtons = mutableListOf<ItemAction>().apply {
            data.filterIsInstance<ItemAction>()
                .filter { it.type == Type.BUTTON }
                .filter { it.action?.meta?.buttonType == ItemAction.Action.Meta.ButtonType.AUXILIARY }
                .forEach { add(it) }
        }
        // Makes sure the paired model is added once, at the first auxiliary action reached. Later
        // auxiliary actions add no button model, though they can still add a manual keyline.
        var firstAuxiliaryButtonModelCreated = false

        data.forEachIndexed { index, item ->
            when (item) {
                is GenericContent.Item.ItemAction -> {
                    if (item.action?.meta?.buttonType == ItemAction.Action.Meta.ButtonType.AUXILIARY) {
                        // At index 0 getOrNull returns null, so an auxiliary button at the top
                        // never gets a keyline. For [PARAGRAPH, auxiliary], a keyline with id part
                        // "0" goes in before the button.
                        val previousItem = data.getOrNull(index - 1)
                        if (previousItem != null && previousItem.type != Type.BUTTON && previousItem.type != Type.KEYLINE) {
                            // Manually add a keyline unless the auxiliary button row follows a button or a keyline
                            models.add(GenericContentKeylineViewModel_().id(ID_PREFIX, "manual_keyline", (index - 1).toString()))
                        }
                        // Example: three auxiliary buttons give three row models. Two give one
                        // paired model holding both. One gives a pair of (button, null).
                        if (auxiliaryButtons.size > 2) {
                            models.add(GenericContentRowButtonViewModel_().data(item).listener(listener).contentContext(genericContentContext).id(ID_PREFIX, index.toLong()))
                        } else if (firstAuxiliaryButtonModelCreated.not()) {
                            models.add(
                                GenericContentAuxiliaryButtonViewModel_()
                                    .data(Pair(auxiliaryButtons.getOrNull(0), auxiliaryButtons.getOrNull(1)))
                                    .listener(listener)
                                    .contentContext(genericContentContext)
                                    .id(ID_PREFIX, index.toLong())
                            )
                            firstAuxiliaryButtonModelCreated = true
                        }
                    } else {
                        // Covers every action that is not auxiliary, including those whose action
                        // or meta is null.
                        models.add(GenericContentButtonViewModel_().data(item).listener(listener).contentContext(genericContentContext).id(ID_PREFIX, index.toLong()))
                    }
                }
                is GenericContent.Item.ItemImage -> {
                    models.add(
                        GenericContentImageViewModel_()
                            .data(item)
                            .eventId(eventId)
                            .listener(listener)
                            .contentContext(genericContentContext)
                            .id(ID_PREFIX, index.toLong())
                    )
                }
                is GenericContent.Item.ItemLineItems -> {
                    // When value is null, only this item is skipped; the labelled return acts like
                    // continue for the outer loop.
                    val lineItems = item.value ?: return@forEachIndexed

                    lineItems.forEachIndexed { innerIndex, lineItem ->
                        models.add(
                            when (lineItem.type) {
                                GenericContent.Item.ItemLineItems.Type.TOTAL -> GenericContentLineItemTotalViewModel_().data(lineItem)
                                // A line item with no type is drawn as a normal line, not a total.
                                GenericContent.Item.ItemLineItems.Type.LINE_ITEM, null -> GenericContentLineItemNormalViewModel_().data(lineItem)
                            }.id(ID_PREFIX, index.toString(), innerIndex.toString())
                        )

                        // The space goes after the last entry only, so an empty list adds neither
                        // entries nor space.
                        if (innerIndex == lineItems.lastIndex) {
                            models.add(
                                SpaceEpoxyModel_()
                                    .heightDp(14)
                                    .id("line_items_bottom_padding", index.toString())
                            )
                        }
                    }
                }
                is GenericContent.Item.ItemGeneric -> {
                    // Types not listed here fall through to the label-value model.
                    when (item.type) {
                        Type.HEADLINE -> models.add(GenericContentHeadlineViewModel_().data(item).id(ID_PREFIX, index.toLong()))
                        Type.PARAGRAPH -> models.add(GenericContentParagraphViewModel_().data(item).id(ID_PREFIX, index.toLong()))
                        Type.LABEL_VALUE, Type.LABEL_VALUE_MULTILINE -> models.add(
                            GenericContentLabelValueViewModel_().data(item).listener(listener).contentContext(genericContentContext).id(ID_PREFIX, index.toLong())
                        )
                        Type.KEYLINE -> models.add(GenericContentKeylineViewModel_().id(ID_PREFIX, index.toLong()))
                        Type.LABEL -> models.add(GenericContentLabelViewModel_().data(item).id(ID_PREFIX, index.toLong()))
                        // Relies on every CAROUSEL generic item being an ItemCarousel; any other
                        // subtype throws ClassCastException at this cast.
                        Type.CAROUSEL -> models.add(
                            GenericContentCarouselViewModel_().models(
                                (item as GenericContent.Item.ItemGeneric.ItemCarousel).toContentModels(genericContentContext, listener)
                            ).id(ID_PREFIX, index.toLong())
                        )
                        Type.BULLETED_ITEM -> models.add(GenericContentBulletedItemViewModel_().data(item).id(ID_PREFIX, index.toLong()))
                        else -> models.add(GenericContentLabelValueViewModel_().data(item).listener(listener).contentContext(genericContentContext).id(ID_PREFIX, index.toLong()))
                    }
                }
            }
        }

        // The size counts every model added, including keylines and spaces, so a single model of
        // any kind gets no trailing space.
        if (models.size > 1 && context != null) {
            models.add(SpaceEpoxyModel_().height(8.dpToPx(context)).id("bottom_space"))
        }

        return models
    }

    private fun ItemCarousel.toContentModels(
        genericContentContext: GenericContentContext,
        listener: GenericContentEpoxyTransformer.Listener
    ): List<EpoxyModel<*>> {
        // Computed from the full list, including items dropped below. One featured card plus one
        // other item gives onlyItem false.
        val onlyItem = value.size == 1
        // Items that are not FeaturedCard are dropped. Ids keep the original positions, so they
        // can have gaps, for example 0 and 2.
        return value.mapIndexedNotNull { index, item ->
            when (item) {
                is CarouselItem.FeaturedCard -> {
                    CarouselItemFeaturedCardViewModel_().data(item).genericContentContext(genericContentContext).listener(listener).onlyItem(onlyItem).id(index)
                }
                else -> null
            }
        }
    }
}
